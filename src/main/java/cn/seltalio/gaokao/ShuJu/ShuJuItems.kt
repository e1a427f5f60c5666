/*
 * Provides one LazyColumn row, a centered notice that this year's data is being updated, as a
 * stored composable lambda.
 */
package cn.seltalio.gaokao.ShuJu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ShuJuItems {

    // 列表项：当前年份数据更新中的提示
    private val yearUpdatingLambda: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The 16dp padding around the text gives the centered notice some space inside the
            // full-width Box.
            Text(
                text = "当前年份数据更新中...",
                modifier = Modifier.padding(16.dp),
                fontSize = 15.sp
            )
        }
    }

// 总方法：返回该 lambda
    internal fun getYearUpdatingItem(): @Composable LazyItemScope.() -> Unit {
        // Each call returns the same lambda instance, which fits the LazyItemScope content
        // parameter of a LazyListScope item call.
        return yearUpdatingLambda
    }
}
