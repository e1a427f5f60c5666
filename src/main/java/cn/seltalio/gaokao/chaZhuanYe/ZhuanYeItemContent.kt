/*
 * Renders one lazy-list cell as a grey 102dp square card showing a job name and its employment
 * share as a percentage. The whole list is given at construction, and each invoke call draws the
 * element at the given index. Tapping the card runs ZhuanYeGaiKuangAction with no visual feedback.
 */
package cn.seltalio.gaokao.chaZhuanYe

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.jobList

class ZhuanYeItemContent(private val items: List<*>) {
    @Composable
    operator fun invoke(`$this$items`: LazyItemScope, index: Int) {
        // The cast throws ClassCastException if the element is not a jobList, and an index outside
        // the list throws IndexOutOfBoundsException.
        val item = items[index] as jobList
        // Modifier order matters: the first padding lies outside the fixed square, so background
        // and click area cover only the 102dp card, while the last 15dp padding insets the content
        // inside it.
        Column(
            modifier = Modifier
                .padding(top = 20.dp, end = 10.dp)
                .width(102.dp)
                .height(102.dp)
                .background(Color(0xFFFAFAFA), RoundedCornerShape(8.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = ZhuanYeGaiKuangAction,
                )
                .padding(15.dp),
        ) {
            // Long names stop at two lines and end with an ellipsis.
            Text(
                text =item.jobName,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // The weighted spacer takes the leftover height, pushing the row down to the card's
            // bottom.
            Spacer(modifier = Modifier.weight(1f))
            Row(modifier = Modifier
                .height(28.dp)
                .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically){
                // The fixed 28dp width makes this label wrap instead of widening.
                Text(
                    text ="就业占比",
                    modifier = Modifier.width(28.dp),
                    color = Color(0xFF999999),
                    fontSize = 12.sp
                )
                // Pushes the figure and the percent sign to the right edge.
                Spacer(modifier = Modifier.weight(1f))
                // The ratio is shown through toString with no rounding or formatting.
                Text(
                    text =item.ratio.toString(),
                    fontSize = 22.sp
                )
                Text(
                    text ="%",
                    modifier = Modifier.padding(start = 2.dp),
                    fontSize = 14.sp,
                )
            }
        }
    }
}
