/*
 * Supplies a list-row composable that draws only a fixed 140dp vertical gap, with no content,
 * state or callbacks.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.detailGroupItem() {
    Spacer(modifier = Modifier.height(140.dp))
}
