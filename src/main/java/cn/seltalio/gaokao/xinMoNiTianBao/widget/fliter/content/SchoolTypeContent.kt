package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Each section item draws only its heading through SectionTitle; they differ just in the text.
 */
object SchoolTypeContent {
    
    @Composable
    fun LazyItemScope.SchoolLevel() {
        SectionTitle("院校层次")
    }
    
    @Composable
    fun LazyItemScope.SchoolType() {
        SectionTitle("院校类型")
    }
    
    @Composable
    fun LazyItemScope.SchoolNature() {
        SectionTitle("院校性质")
    }
    
    @Composable
    fun LazyItemScope.SchoolTag() {
        SectionTitle("院校标签")
    }
    
    @Composable
    fun LazyItemScope.BelongTo() {
        SectionTitle("所属部位")
    }
    
    @Composable
    fun LazyItemScope.BottomSpacer() {
        Spacer(modifier = Modifier.height(16.dp))
    }
    
    /**
     * Held as composable lambda values so they can be passed as slot content.
     */
    val SheetCloseButton: @Composable () -> Unit = {
        Icon(Icons.Default.Close, contentDescription = "关闭", tint = Color(0xFF999999))
    }
    
    /**
     * The RowScope receiver means this runs only inside a Row. The white text needs a coloured
     * background from that container.
     */
    val SheetConfirmButton: @Composable RowScope.() -> Unit = {
        Text("确定", color = Color.White, fontSize = 15.sp)
    }
}
