/*
 * Supplies a decoration box whose parameter has the shape of a BasicTextField decorationBox
 * argument: the caller hands over the core editing composable, and this wraps it in a padded box.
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
 * Decoration box for a text field: it fills the field and pads 4dp on each side, with the input
 * vertically centred and left-aligned.
 */
@Composable
internal fun renderInnerTextField(innerTextField: @Composable () -> Unit) {
    // With fillMaxSize, the box takes the field's full bounds, so centring is measured against the
    // whole field and not against the text's own size.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 4.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // The caller must invoke innerTextField exactly once, or the editable text will not
        // appear.
        innerTextField()
    }
}
