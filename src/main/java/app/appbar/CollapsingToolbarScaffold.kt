/*
 * Stacks the header background, the body and the bar in one BoxWithConstraints, with later
 * children drawn over earlier ones. A single scroll source drives all of them: the ScrollState for
 * a column body or the LazyListState for a lazy body. That source is handed to the header and the
 * bar together with the expanded and collapsed pixel heights. A derived isCollapsed flag, computed
 * from the same source, decides whether the title shows beside the navigation icon and is also
 * passed to the icon itself.
 */
package app.appbar

// The collapsing-toolbar scaffold the report and analysis pages call (XinPingGuXiangQing,
// AIReportDetailPage, MajorDetailPage, LuQuFenXiPage), laid out from the parts in AppBarKt.kt:
// header background, scrolling or lazy body, and the bar, with the navigation icon and the title on it.
// The pages pass null where CollapsingTopAppBar has its defaulted parameters (modifier, contentPadding,
// title settings, scroll state); null takes the same default here.

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

@Composable
fun CollapsingToolbarScaffold(
    title: @Composable () -> Unit,
    background: @Composable () -> Unit,
    body: AppBarContentType,
    modifier: Modifier? = null,
    contentPadding: PaddingValues? = null,
    navigationIcon: (@Composable (Boolean) -> Unit)?,
    headerSize: HeaderSettings,
    style: TopBarSettings,
    titleSettings: TitleSettings? = null,
    bodyPadding: BodyStyle,
    scrollState: ScrollState? = null,
) {
    val scroll = scrollState ?: rememberScrollState()
    // A lazy body's own state wins; otherwise the remembered one is used, and it is the state
    // handed to LazyColumnBody.
    val lazyListState = (body as? LazyColumnContentType)?.state ?: rememberLazyListState()
    val padding = contentPadding ?: PaddingValues(0.dp)
    // The status bar inset is read in dp so that both the header height and the bar row can be
    // placed below it.
    val statusBarHeight = with(LocalDensity.current) { WindowInsets.statusBars.getTop(this).toDp() }
    BoxWithConstraints(modifier ?: Modifier) {
        val density = LocalDensity.current
        // Example: an expandedHeight of 200.dp and a 24.dp status bar give 224.dp. At density 2
        // that is 448 px, and the collapsed height of (56 + 24).dp is 160 px.
        val expandedHeight = headerSize.expandedHeight + statusBarHeight
        val expandedHeightPx = with(density) { expandedHeight.toPx() }
        val collapsedHeightPx = with(density) { (AppBarDefaults.CollapsedHeight + statusBarHeight).toPx() }
        // Null for a column body, which tells HeaderBackground, CollapsedTopBar and the collapse
        // check to follow the ScrollState instead.
        val activeLazyListState = if (body is LazyColumnContentType) lazyListState else null
        // The scroll distance in px over which the header shrinks down to the bar; with the
        // numbers above, it is 448 - 160 = 288 px.
        val collapseRange = expandedHeightPx - collapsedHeightPx
        // Collapsed once the header has scrolled up to the bar; in a lazy body, once the header
        // spacer (item 0) has left the list.
        val isCollapsed by remember(activeLazyListState, scroll, collapseRange) {
            derivedStateOf {
                if (activeLazyListState != null) {
                    // Any first visible item past the header spacer means collapsed. While item 0
                    // is still first, its pixel offset is compared, so an offset of 300 px gives
                    // true and 200 px gives false.
                    activeLazyListState.firstVisibleItemIndex != 0 ||
                        activeLazyListState.firstVisibleItemScrollOffset > collapseRange
                } else {
                    // The column body uses the same threshold: a scroll.value of 300 against a
                    // range of 288 counts as collapsed.
                    scroll.value > collapseRange
                }
            }
        }
        HeaderBackground(
            scroll,
            activeLazyListState,
            expandedHeightPx,
            Modifier.fillMaxWidth().height(expandedHeight),
            background,
            style.expandedColor,
            style.collapsedColor,
        )
        // Only these two content types lay out a body. Both receive the full maxHeight and the
        // expanded header height to place their content below the header.
        when (body) {
            is ColumnContentType -> ColumnBody(
                scroll, maxHeight, expandedHeight, body.content, Modifier, bodyPadding.minBottomSpacing, padding,
            )
            is LazyColumnContentType -> LazyColumnBody(
                lazyListState, maxHeight, expandedHeight, { body.content(this, padding) }, Modifier,
                bodyPadding.minBottomSpacing, body.settings, padding,
            )
        }
        // Draws the bar's background color and shadow with an empty title and no actions. The icon
        // and title are laid out in the Box that follows, so they are drawn on top of it.
        CollapsedTopBar(
            scroll,
            activeLazyListState,
            expandedHeightPx,
            collapsedHeightPx,
            title = {},
            actions = {},
            expandedColor = style.expandedColor,
            collapsedColor = style.collapsedColor,
            colorAnimationSpec = style.colorAnimationSpec,
            elevation = style.elevation,
        )
        // The bar row: the navigation icon, and once collapsed the title after it (an icon button is
        // twice the icon size wide).
        Box(
            Modifier.fillMaxWidth().padding(top = statusBarHeight).height(AppBarDefaults.CollapsedHeight),
            contentAlignment = Alignment.CenterStart,
        ) {
            navigationIcon?.invoke(isCollapsed)
            if (isCollapsed) {
                // Example: a 24.dp icon with 8.dp spacing starts the title at 56.dp. With no icon
                // it starts at 16.dp, which matches the 16.dp end padding.
                val start = if (navigationIcon != null) style.iconSize * 2 + style.iconSpacing else style.iconSpacing * 2
                Box(
                    Modifier.fillMaxWidth().padding(start = start, end = style.iconSpacing * 2),
                    contentAlignment = if (titleSettings?.centered == true) Alignment.Center else Alignment.CenterStart,
                ) {
                    title()
                }
            }
        }
    }
}
