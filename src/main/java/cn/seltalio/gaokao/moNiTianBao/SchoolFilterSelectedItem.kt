/*
 * Renders one chosen filter value as a tappable chip in a lazy list, drawing the text with a small
 * corner badge image over it. The caller builds one instance with the value list and seven
 * MutableState holders, then calls it as a function for each index inside a LazyItemScope. The
 * states are not read here; they are passed to a click handler built per item, so the chip and the
 * filter dialog share the same state objects.
 */
package cn.seltalio.gaokao.moNiTianBao

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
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

import coil.compose.AsyncImage
import coil.request.ImageRequest

import cn.seltalio.gaokao.App

/**
 * Each MutableState is kept by reference and handed on unchanged, so writes made by the click
 * handler reach whoever owns these states.
 */
class SchoolFilterSelectedItem(
    private val items: List<String>,
    private val selectDialog: MutableState<Boolean>,
    private val tempSelectProvince: MutableState<String>,
    private val tempSelectCengci: MutableState<String>,
    private val tempSelectLeiXing: MutableState<String>,
    private val tempSelectXingZhi: MutableState<String>,
    private val tempSelectTeSe: MutableState<String>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the list lookup throws IndexOutOfBoundsException.
        val item = items[index]
        // Remembered so the same interaction source survives recomposition of this chip.
        val interactionSource = remember {
            MutableInteractionSource()
        }
        // Keyed only on item, so the handler is rebuilt when the value at this position changes.
        // It keeps the state objects it first captured even if the instance is rebuilt with
        // different ones.
        val clikck =
            remember(item) {
                SchoolFilterItemClick(
                    selectDialog,
                    tempSelectProvince,
                    item,
                    tempSelectCengci,
                    tempSelectLeiXing,
                    tempSelectXingZhi,
                    tempSelectTeSe
                )
            }
        // The chip has a fixed size of 80 by 40 dp. indication = null means taps show no ripple.
        // contentAlignment centres the text, while the badge overrides it with its own BottomEnd
        // alignment.
        Box(
            modifier = Modifier
                .width(width = 80.dp)
                .height(height = 40.dp)
                .border(1.dp, Color(0xFFDBDBDB), RoundedCornerShape(8.dp))
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = clikck
                ),
            contentAlignment = Alignment.Center,
            content = {
                Text(
                    text = item,
                    color = Color.Black,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
                // corner badge marking the entry as selected
                val requestBuilder = ImageRequest.Builder(App.context)
                requestBuilder.data("file:///android_asset/sc_detal/角标-删除.png")
                val request = requestBuilder.build()
                AsyncImage(
                    model = request,
                    contentDescription = "已选",
                    modifier = Modifier.align(Alignment.BottomEnd).size(16.dp)
                )
            }
        )

    }
}
