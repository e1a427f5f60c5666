/*
 * Small replacement for wear-compose's Picker (androidx.wear.compose.material), which no registry
 * serves in a version that fits this project's Compose: a vertical wheel whose centred row is the
 * selected option, snapping to a row when a fling ends. Only the members the app calls.
 */
package androidx.wear.compose.material

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs

/** Scope of one option row. */
interface PickerScope

private object PickerScopeImpl : PickerScope

/** Holds the wheel's scroll position; [selectedOption] is the row nearest the centre. */
class PickerState(val numberOfOptions: Int, initiallySelectedOption: Int = 0) {
    /**
     * Each option is listed once, so the wheel stops at both ends; wear-compose's PickerState
     * repeats options by default (repeatItems) and lets numberOfOptions change.
     */
    internal val lazyListState = LazyListState(initiallySelectedOption)

    val selectedOption: Int
        get() {
            val info = lazyListState.layoutInfo
            val centre = (info.viewportStartOffset + info.viewportEndOffset) / 2
            return info.visibleItemsInfo.minByOrNull { abs(it.offset + it.size / 2 - centre) }?.index
                ?: lazyListState.firstVisibleItemIndex
        }
}

/**
 * Kept with remember and no keys, so a new count or start index is ignored and nothing is saved on
 * recreation; wear-compose keys it and uses rememberSaveable.
 */
@Composable
fun rememberPickerState(initialNumberOfOptions: Int, initiallySelectedOption: Int = 0): PickerState =
    remember { PickerState(initialNumberOfOptions, initiallySelectedOption) }

/**
 * gradientColor defaults to black here, where wear-compose takes the theme's background colour.
 */
@Composable
fun Picker(
    state: PickerState,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    separation: Dp = 0.dp,
    gradientRatio: Float = 0.33f,
    gradientColor: Color = Color.Black,
    option: @Composable PickerScope.(optionIndex: Int) -> Unit
) {
    BoxWithConstraints(
        modifier
            .semantics { if (contentDescription != null) this.contentDescription = contentDescription }
            .drawWithContent {
                drawContent()
                if (gradientRatio > 0f) {
                    drawRect(
                        Brush.verticalGradient(
                            0f to gradientColor, gradientRatio to Color.Transparent,
                            1f - gradientRatio to Color.Transparent, 1f to gradientColor
                        )
                    )
                }
            }
    ) {
        var rowHeight by remember { mutableIntStateOf(0) }
        // Padding half a viewport above and below lets the first and last rows reach the centre.
        val padding = with(LocalDensity.current) { ((constraints.maxHeight - rowHeight) / 2).coerceAtLeast(0).toDp() }
        LazyColumn(
            state = state.lazyListState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(vertical = padding),
            verticalArrangement = Arrangement.spacedBy(separation),
            horizontalAlignment = Alignment.CenterHorizontally,
            flingBehavior = rememberSnapFlingBehavior(state.lazyListState)
        ) {
            items(state.numberOfOptions) { index ->
                Box(Modifier.onSizeChanged { rowHeight = it.height }) { PickerScopeImpl.option(index) }
            }
        }
    }
}
