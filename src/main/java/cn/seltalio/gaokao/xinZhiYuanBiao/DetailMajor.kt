/*
 * Provides a LazyItemScope row that renders nothing but a 140dp-tall Spacer, taking no parameters
 * and holding no state.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.detailMajorItem() {
    Spacer(modifier = Modifier.height(140.dp))
}
