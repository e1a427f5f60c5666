/*
 * Holds fixed pieces with no data that are meant to be used as items of a lazy list: a heading row
 * with a grey subtitle, a second heading, and a bottom gap. They are extensions on LazyItemScope,
 * so they can only be called inside an item block. They take no parameters, so any list content
 * placed between them comes from the caller.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.content

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ProvinceContent {
    
    @Composable
    fun LazyItemScope.HotDestinations() {
        // The three texts share one vertically centred row. The title sits 4dp after the emoji and
        // the subtitle 8dp after the title.
        Row(
            modifier = Modifier.padding(top = 16.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("🔥", fontSize = 16.sp)
            Text(
                "热门去向",
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFF333333),
                modifier = Modifier.padding(start = 4.dp)
            )
            Text(
                "考生去向最多的省份", 
                fontSize = 12.sp, 
                color = Color(0xFF999999),
                modifier = Modifier.padding(start = 8.dp)
            )
        }
    }
    
    @Composable
    fun LazyItemScope.AllProvinces() {
        // Its 24dp top padding is larger than the 16dp used by the hot-destinations row, which
        // sets this heading further apart from whatever items come before it.
        Text(
            "全部省份",
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            color = Color(0xFF333333),
            modifier = Modifier.padding(top = 24.dp, bottom = 12.dp)
        )
    }
    
    @Composable
    fun LazyItemScope.BottomSpacer() {
        // The 16dp gap keeps the last item away from the list's bottom edge.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
