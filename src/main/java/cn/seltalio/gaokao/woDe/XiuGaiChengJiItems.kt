/*
 * Draws a text field's inner content inside a box that fills the available area, adds 4dp of
 * horizontal padding, and centres it vertically at the start edge. The innerTextField lambda is
 * called exactly once inside the box.
 */
package cn.seltalio.gaokao.woDe

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Same layout as renderInnerTextField, kept separate for the score edit field.
 */
@Composable
internal fun renderScoreInnerTextField(innerTextField: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 4.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        innerTextField()
    }
}
