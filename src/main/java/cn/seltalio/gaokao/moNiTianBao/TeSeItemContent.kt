/*
 * Draws one selectable label cell of a lazy grid: the grid passes an index, and the label is
 * looked up in items. The cell's border, fill, text colour and corner badge all depend on whether
 * the shared MutableState list contains that label. A tap calls toggleTeSe on the same state, and
 * reading state.value during composition makes each visible cell recompose when the list changes.
 */
package cn.seltalio.gaokao.moNiTianBao

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.App
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Grid indices go straight into items, so items needs at least as many entries as the grid has
 * cells.
 */
class TeSeItemContent(
	private val items: List<Any>,
	private val tempSelectTeSeDelegate: MutableState<List<String>>,
) : @Composable (LazyGridItemScope, Int) -> Unit {

	@Composable
	override operator fun invoke(
		item: LazyGridItemScope,
		index: Int,
	) {
		// The cast throws ClassCastException for any entry that is not a String.
		with(item) {
			(items[index] as String).let { teSe ->
				Box(modifier = Modifier.padding(5.dp).height(40.dp).border(
					width = 1.dp,
					color =
						if (tempSelectTeSeDelegate.value.contains(teSe)) Color(0xFFFFC9C7)
						else Color(0xFFDBDBDB),
					shape = RoundedCornerShape(8.dp),
				).clickable(
					interactionSource = remember { MutableInteractionSource() },
					indication = null // 点击阴影
				) {
					// The tap area is the padded 40dp box. With indication null the press gets no
					// visual feedback, and the remembered interaction source keeps one instance
					// per cell across recompositions.
					tempSelectTeSeDelegate.toggleTeSe(teSe)
				}.background(
					color =
						if (tempSelectTeSeDelegate.value.contains(teSe)) Color(0xFFFFF7F7)
						else Color.White,
					shape = RoundedCornerShape(8.dp)
				), contentAlignment = Alignment.Center) {
					Text(
						text = teSe, fontSize = 14.sp, textAlign = TextAlign.Center, color =
							if (tempSelectTeSeDelegate.value.contains(teSe)) {
								Color(0xFFFF3830)
							} else {
								Color.DarkGray
							}
					)

					// The badge shows only while the label is selected. For example, with state
					// ["A","B"], cells A and B show it and every other cell does not.
					if (tempSelectTeSeDelegate.value.contains(teSe)) {
						AsyncImage(
							model = ImageRequest.Builder(App.context)
								.data("file:///android_asset/sc_detal/角标-选中.png")
								.build(),
							contentDescription = "已选",
							modifier = Modifier.align(Alignment.BottomEnd).size(16.dp)
						)
					}
				}
			}
		}
	}
}
