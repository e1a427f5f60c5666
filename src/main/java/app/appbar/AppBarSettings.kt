/*
 * Plain settings holders read by CollapsingToolbarScaffold: header and body sizes, bar colors and
 * icon metrics, and title placement. They also include the two body kinds, whose subtype picks the
 * scrolling-column or lazy-list branch. None of them hold state; the scaffold combines them with
 * the status bar height each time it composes.
 */
package app.appbar

// Settings types of the collapsing app bar in AppBarKt.kt, written from what AppBarKt.kt reads
// and from what the pages pass to CollapsingToolbarScaffold.

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Added to the status bar height to give the collapsed bar's pixel height. The header counts as
 * collapsed once it has scrolled by the expanded height minus that sum.
 */
object AppBarDefaults {
    /** Height of the collapsed bar, without the status bar. */
    val CollapsedHeight: Dp = 56.dp
}

/** Scrolling column body: its content gets whether the bar is collapsed. */
class ColumnContentType(val content: @Composable (Boolean) -> Unit) : AppBarContentType()

/** Lazy column body: items added to the list after the header spacer; state null uses a remembered one. */
class LazyColumnContentType(
    val content: LazyListScope.(PaddingValues) -> Unit,
    val state: LazyListState? = null,
    val settings: LazyColumnSettings = LazyColumnSettings(),
) : AppBarContentType()

/**
 * The scaffold passes these unchanged to LazyColumnBody as body.settings. The defaults give an
 * unpadded, top-arranged, start-aligned list that the user can scroll.
 */
data class LazyColumnSettings(
    val contentPadding: PaddingValues = PaddingValues(0.dp),
    val verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    val horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    val userScrollEnabled: Boolean = true,
)

/** Height of the expanded header (without the status bar) and the least space left below the body. */
class HeaderSettings(val expandedHeight: Dp, val minBottomSpacing: Dp = 0.dp)

/** Header content and the gradient over its lower quarter. */
class BackgroundSettings(
    val content: @Composable () -> Unit,
    val gradientStartColor: Color = Color.Transparent,
    val gradientEndColor: Color = Color.Transparent,
)

/**
 * When centered is true, the collapsed title is centered in its row instead of starting after the
 * navigation icon. A null TitleSettings in the scaffold counts as not centered.
 */
class TitleSettings(val centered: Boolean = false)

/** Bar colors while expanded and once collapsed, its shadow, the navigation icon's size and spacing. */
class TopBarSettings(
    val expandedColor: Color = Color.Transparent,
    val collapsedColor: Color = Color.White,
    val elevation: Dp = 0.dp,
    val iconSize: Dp = 24.dp,
    val iconSpacing: Dp = 8.dp,
    val colorAnimationSpec: AnimationSpec<Color> = tween(300),
)

/** Body settings: the least space left below the body's content. */
class BodyStyle(val minBottomSpacing: Dp)
