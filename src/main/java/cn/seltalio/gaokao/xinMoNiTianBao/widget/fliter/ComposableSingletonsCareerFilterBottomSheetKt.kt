/*
 * Holds fixed composable lambdas, each stored once as an object field, that draw the static parts
 * of the career filter list: a bold heading, two empty-state placeholders, a 16dp spacer and a
 * thin light divider. Each has LazyItemScope as its receiver, so it can only be invoked inside a
 * lazy list item. None takes parameters, so the same instance can be handed to the list every time
 * it is needed.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 职业筛选弹框 - 单例 Composable 函数
 */

internal object `ComposableSingletons$CareerFilterBottomSheetKt` {
    /** 单例 Composable：热门职业标题 */
    internal val `lambda$159764472`: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "热门职业",
            modifier = Modifier.padding(bottom = 12.dp),
            color = Color(0xFF333333),
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /** 单例 Composable：热门职业为空 */
    internal val `lambda$_787732461`: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().height(100.dp),
            contentAlignment = Alignment.Center
        ) {
            // Gray text centered in a full-width 100dp box gives the empty hot-careers list a
            // fixed visible height instead of collapsing to nothing.
            Text(
                text = "暂无热门职业",
                color = Color(0xFF999999),
                fontSize = 14.sp
            )
        }
    }

    /** 单例 Composable：搜索无结果 */
    internal val `lambda$_233214169`: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().height(100.dp),
            contentAlignment = Alignment.Center
        ) {
            // Uses the same 100dp box and gray style as the empty hot-careers placeholder, so both
            // empty states look alike; only the message differs, saying no related career was
            // found.
            Text(
                text = "未找到相关职业",
                color = Color(0xFF999999),
                fontSize = 14.sp
            )
        }
    }

    /** 单例 Composable：间距 */
    internal val `lambda$_1035495794`: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }

    /** 单例 Composable：分割线 */
    internal val `lambda$1580317319`: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 8.dp),
            thickness = 0.5.dp,
            color = Color(0xFFE5E5E5)
        )
    }
}
