/*
 * Builds a collapsing top app bar: a tall header with a large title that shrinks into a small bar
 * as the body below it scrolls. CollapsingTopAppBar picks a column or lazy body from the content
 * type and hands everything to CollapsingTopAppBarLayout. That layout stacks the header
 * background, the body, the expanded title and the small bar in one BoxWithConstraints, each drawn
 * over the one before. All of them read the same scroll source, which is a ScrollState for column
 * bodies or a LazyListState for lazy ones; a null lazy state tells each piece to use the
 * ScrollState. Each piece works out its own collapse range from the heights it is given and
 * compares the scrolled distance against it.
 */
package app.appbar

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/** Kind of body shown below the app bar: a scrolling column or a lazy column. */
sealed class AppBarContentType

/** Scrolling column body; leaves enough space at the end so the bar can fully collapse. */
@Composable
fun ColumnBody(
    scrollState: ScrollState,
    viewportHeight: Dp,
    expandedHeight: Dp,
    content: @Composable (Boolean) -> Unit,
    modifier: Modifier,
    minBottomSpacing: Dp,
    contentPadding: PaddingValues,
) {
    val collapsedHeight = AppBarDefaults.CollapsedHeight
    // Measured content height in pixels, written after layout. On the first frame it is 0, so the
    // bottom spacing is first sized as if the content were empty and is corrected on the next
    // recomposition.
    val contentHeight = remember { mutableStateOf(0) }
    val density = LocalDensity.current
    // Scroll distance over which the header collapses. For example, with 300 px expanded and 150
    // px collapsed the range is 150 px, and a scroll of 151 px reports collapsed.
    val collapseRange = with(density) { expandedHeight.toPx() - collapsedHeight.toPx() }
    val isCollapsed = scrollState.value > collapseRange
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Reserves the header's full height so the content starts below it; the spacer is
        // transparent, so the header background drawn beneath stays visible.
        Spacer(Modifier.height(expandedHeight))
        Box(Modifier.onGloballyPositioned { contentHeight.value = it.size.height }) {
            content(isCollapsed)
        }
        val contentHeightDp = with(LocalDensity.current) { contentHeight.value.toDp() }
        val bottomPadding = contentPadding.calculateBottomPadding()
        // Total column height becomes expandedHeight + viewportHeight + collapsedHeight, so the
        // maximum scroll is expandedHeight + collapsedHeight, which is more than the collapse
        // range. For example, viewport 800dp, content 300dp, collapsed 64dp and padding 16dp give
        // 548dp.
        val bottomSpacing =
            (viewportHeight - contentHeightDp + collapsedHeight - bottomPadding).coerceAtLeast(minBottomSpacing)
        // Keeps the spacer height non-negative even when minBottomSpacing is negative.
        Spacer(Modifier.height(bottomSpacing.coerceAtLeast(0.dp)))
        // The bottom padding is subtracted above and added back as its own spacer, so it is
        // counted once.
        if (bottomPadding > 0.dp) {
            Spacer(Modifier.height(bottomPadding))
        }
    }
}

/**
 * Chooses the body kind from the type. A column type passes its content with null lazy content,
 * and the remembered lazy state there only fills the parameter. A lazy type passes a no-op column
 * content, its own lazy content and its settings.
 */
@Composable
fun CollapsingTopAppBar(
    titleContent: @Composable (Boolean) -> Unit,
    collapsedTitle: @Composable () -> Unit,
    type: AppBarContentType,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    actions: @Composable RowScope.() -> Unit,
    header: HeaderSettings,
    background: BackgroundSettings,
    title: TitleSettings = TitleSettings(),
    topBar: TopBarSettings,
    scrollState: ScrollState = rememberScrollState(),
) {
    when (type) {
        is ColumnContentType -> {
            CollapsingTopAppBarLayout(
                titleContent, collapsedTitle, type.content, modifier, contentPadding, actions, header, background,
                title, topBar, scrollState, null, rememberLazyListState(),
            )
        }
        is LazyColumnContentType -> {
            // A caller-provided list state is used as is; otherwise one is remembered in this
            // composition.
            val lazyListState = type.state ?: rememberLazyListState()
            CollapsingTopAppBarLayout(
                titleContent, collapsedTitle, {}, modifier, contentPadding, actions, header, background,
                title, topBar, scrollState, type.content, lazyListState, type.settings,
            )
        }
    }
}

@Composable
fun CollapsingTopAppBarLayout(
    titleContent: @Composable (Boolean) -> Unit,
    collapsedTitle: @Composable () -> Unit,
    content: @Composable (Boolean) -> Unit,
    modifier: Modifier,
    contentPadding: PaddingValues,
    actions: @Composable RowScope.() -> Unit,
    header: HeaderSettings,
    background: BackgroundSettings,
    title: TitleSettings,
    topBar: TopBarSettings,
    scrollState: ScrollState,
    lazyContent: (LazyListScope.(PaddingValues) -> Unit)?,
    lazyListState: LazyListState,
    lazySettings: LazyColumnSettings = LazyColumnSettings(),
) {
    // Status bar top inset in dp, added to both bar heights so the header and the small bar extend
    // under the status bar.
    val statusBarHeight = with(LocalDensity.current) { WindowInsets.statusBars.getTop(this).toDp() }
    BoxWithConstraints {
        // The body's bottom spacing is sized from this available height.
        val viewportHeight = maxHeight
        val expandedHeight = header.expandedHeight + statusBarHeight
        val density = LocalDensity.current
        val expandedHeightPx = with(density) { expandedHeight.toPx() }
        val collapsedHeightPx = with(density) { (AppBarDefaults.CollapsedHeight + statusBarHeight).toPx() }
        // Null here makes the header, title and bar read the ScrollState instead of the list
        // state.
        val activeLazyListState = if (lazyContent != null) lazyListState else null
        // Drawn first, so the body, title and bar all paint over it.
        HeaderBackground(
            scrollState,
            activeLazyListState,
            expandedHeightPx,
            Modifier.fillMaxWidth().height(expandedHeight),
            background.content,
            background.gradientStartColor,
            background.gradientEndColor,
        )
        if (lazyContent == null) {
            ColumnBody(
                scrollState, viewportHeight, expandedHeight, content, modifier, header.minBottomSpacing,
                contentPadding,
            )
        } else {
            LazyColumnBody(
                lazyListState, viewportHeight, expandedHeight, { lazyContent(this, contentPadding) }, modifier,
                header.minBottomSpacing, lazySettings, contentPadding,
            )
        }
        // The status bar padding means the title's vertical offsets are measured from below the
        // status bar.
        ExpandedTitle(
            scrollState,
            activeLazyListState,
            expandedHeight,
            title.centered,
            titleContent,
            Modifier.fillMaxWidth().padding(top = statusBarHeight),
        )
        // Drawn last so it stays on top of the scrolled content.
        CollapsedTopBar(
            scrollState,
            activeLazyListState,
            expandedHeightPx,
            collapsedHeightPx,
            collapsedTitle,
            actions,
            expandedColor = topBar.expandedColor,
            collapsedColor = topBar.collapsedColor,
            colorAnimationSpec = topBar.colorAnimationSpec,
            elevation = topBar.elevation,
        )
    }
}

/** Header background that moves with the scroll and fades into a gradient at its lower quarter. */
@Composable
fun HeaderBackground(
    scrollState: ScrollState,
    lazyListState: LazyListState?,
    height: Float,
    modifier: Modifier,
    content: @Composable () -> Unit,
    gradientStartColor: Color,
    gradientEndColor: Color,
) {
    Box(
        modifier = modifier.graphicsLayer {
            // For a lazy body, once the first item (the header spacer) has left the top, the
            // offset is taken as the full height; before that, the first item's offset is the
            // scroll distance.
            val offset = if (lazyListState != null) {
                if (lazyListState.firstVisibleItemIndex != 0) height
                else lazyListState.firstVisibleItemScrollOffset.toFloat()
            } else {
                scrollState.value.toFloat()
            }
            // Moves the background up at half the scroll speed, capped at the header height. With
            // a height of 600 px, a scroll of 200 px moves it up 100 px and a scroll of 900 px
            // moves it up 300 px. The state is read inside the layer block, so scrolling updates
            // the layer.
            translationY = -offset.coerceAtMost(height) / 2f
        }
    ) {
        content()
        // Gradient overlay drawn over the content: it holds the start color down to three quarters
        // of the height and then fades to the end color. For a height of 600 px, the fade runs
        // from 450 px to the bottom.
        Box(
            Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(listOf(gradientStartColor, gradientEndColor), startY = 3 * height / 4)
                )
        )
    }
}

@Composable
fun LazyColumnBody(
    lazyListState: LazyListState,
    viewportHeight: Dp,
    expandedHeight: Dp,
    content: LazyListScope.() -> Unit,
    modifier: Modifier,
    minBottomSpacing: Dp,
    settings: LazyColumnSettings,
    contentPadding: PaddingValues,
) {
    val collapsedHeight = AppBarDefaults.CollapsedHeight
    val density = LocalDensity.current
    val collapseRange = with(density) { expandedHeight.toPx() - collapsedHeight.toPx() }
    val isCollapsed = remember(
        lazyListState.firstVisibleItemIndex,
        lazyListState.firstVisibleItemScrollOffset,
        collapseRange,
    ) {
        derivedStateOf {
            val index = lazyListState.firstVisibleItemIndex
            val offset = lazyListState.firstVisibleItemScrollOffset
            (if (index != 0) offset + collapseRange.toInt() else offset) > collapseRange
        }
    }
    val settingsPadding = settings.contentPadding
    // Adds the settings padding and the caller's padding side by side, reading start and end for
    // the left-to-right direction. For example, 8dp and 16dp of top padding give 24dp.
    val padding = PaddingValues(
        start = settingsPadding.calculateStartPadding(LayoutDirection.Ltr) +
            contentPadding.calculateStartPadding(LayoutDirection.Ltr),
        top = settingsPadding.calculateTopPadding() + contentPadding.calculateTopPadding(),
        end = settingsPadding.calculateEndPadding(LayoutDirection.Ltr) +
            contentPadding.calculateEndPadding(LayoutDirection.Ltr),
        bottom = settingsPadding.calculateBottomPadding() + contentPadding.calculateBottomPadding(),
    )
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = lazyListState,
        contentPadding = padding,
        verticalArrangement = settings.verticalArrangement,
        horizontalAlignment = settings.horizontalAlignment,
        flingBehavior = ScrollableDefaults.flingBehavior(),
        userScrollEnabled = settings.userScrollEnabled,
    ) {
        // This spacer is item index 0, which is why the other pieces treat any index other than 0
        // as scrolled past the header.
        item { Spacer(Modifier.height(expandedHeight)) }
        content()
        // Trailing space of the viewport minus the header, at least minBottomSpacing. For example,
        // 800dp and 300dp give 500dp.
        item { Spacer(Modifier.height((viewportHeight - expandedHeight).coerceAtLeast(minBottomSpacing))) }
    }
}

/** Large title that shrinks and moves into the bar as the body scrolls. */
@Composable
fun ExpandedTitle(
    scrollState: ScrollState,
    lazyListState: LazyListState?,
    expandedHeight: Dp,
    centered: Boolean,
    titleContent: @Composable (Boolean) -> Unit,
    modifier: Modifier,
) {
    val collapsedHeight = AppBarDefaults.CollapsedHeight
    // Measured title size and horizontal offset. They are plain state holders written from layout
    // and layer callbacks.
    val titleWidth = remember { mutableStateOf(0f) }
    val titleHeight = remember { mutableStateOf(0f) }
    val titleOffsetX = remember { mutableStateOf(0f) }
    val density = LocalDensity.current
    val expandedHeightPx = remember(density, expandedHeight) { with(density) { expandedHeight.toPx() } }
    val collapsedHeightPx = remember(density) { with(density) { collapsedHeight.toPx() } }
    val collapseRange = remember(expandedHeightPx, collapsedHeightPx) { expandedHeightPx - collapsedHeightPx }
    // Read on each composition so the start position accounts for the title's padding below the
    // status bar.
    val statusBarPx = WindowInsets.statusBars.getTop(density).toFloat()
    // Collapse progress from 0 to 1. For a lazy body, any index past 0 adds the whole range, so it
    // clamps to 1. For example, a range of 400 px and an offset of 100 px on index 0 give 0.25.
    val progress = remember(
        scrollState.value,
        lazyListState?.firstVisibleItemIndex,
        lazyListState?.firstVisibleItemScrollOffset,
        collapseRange,
    ) {
        if (lazyListState != null) {
            val index = lazyListState.firstVisibleItemIndex
            val offset = lazyListState.firstVisibleItemScrollOffset
            ((if (index != 0) offset + collapseRange.toInt() else offset) / collapseRange).coerceIn(0f, 1f)
        } else {
            (scrollState.value / collapseRange).coerceIn(0f, 1f)
        }
    }
    // Tells the title content whether the scroll has passed the collapse range, using the same
    // test as the other pieces.
    val isPastRange = remember(
        scrollState.value,
        lazyListState?.firstVisibleItemIndex,
        lazyListState?.firstVisibleItemScrollOffset,
        collapseRange,
    ) {
        if (lazyListState != null) {
            val index = lazyListState.firstVisibleItemIndex
            val offset = lazyListState.firstVisibleItemScrollOffset
            (if (index != 0) offset + collapseRange.toInt() else offset) > collapseRange
        } else {
            scrollState.value > collapseRange
        }
    }
    Column(
        modifier = modifier
            .graphicsLayer {
                // Scales linearly from 1 down to the collapsed/expanded ratio. With 400 px
                // expanded and 200 px collapsed, the scale is 0.75 at progress 0.5 and 0.5 at
                // progress 1.
                val scale = 1f - (1f - collapsedHeightPx / expandedHeightPx) * progress
                scaleX = scale
                scaleY = scale
                // Scaling from the top-left corner keeps the translations below measured from that
                // corner.
                transformOrigin = TransformOrigin(0f, 0f)
                // Expanded position puts the title's bottom at the header's bottom; the status bar
                // is subtracted because the modifier already pads by it.
                val startOffsetY = expandedHeightPx - statusBarPx - titleHeight.value
                // Collapsed position centers the scaled title vertically within the collapsed
                // height.
                val endOffsetY = (collapsedHeightPx - titleHeight.value * scale) / 2f
                translationY = startOffsetY + (endOffsetY - startOffsetY) * progress
                if (centered) {
                    // The layer comes before wrapContentWidth, so size.width is the full width and
                    // titleWidth is the content's width. With 1080 px, a 400 px title and a scale
                    // of 0.5, the offset is 440 px.
                    titleOffsetX.value = (size.width - titleWidth.value * scale) / 2f
                }
                // Without centering, the stored offset starts at 0 and is applied as it is.
                translationX = titleOffsetX.value
            }
            .wrapContentWidth(Alignment.Start)
            .onGloballyPositioned {
                titleWidth.value = it.size.width.toFloat()
                titleHeight.value = it.size.height.toFloat()
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        titleContent(isPastRange)
    }
}

/** Small bar whose container color animates once the header is scrolled away. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CollapsedTopBar(
    scrollState: ScrollState,
    lazyListState: LazyListState?,
    expandedHeight: Float,
    collapsedHeight: Float,
    title: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    expandedColor: Color,
    collapsedColor: Color,
    colorAnimationSpec: AnimationSpec<Color>,
    elevation: Dp,
) {
    // The range is in pixels, from the heights including the status bar that the layout passes in.
    val collapseRange = remember(expandedHeight, collapsedHeight) { expandedHeight - collapsedHeight }
    val isCollapsed by remember(
        scrollState.value,
        lazyListState?.firstVisibleItemScrollOffset,
        collapseRange,
    ) {
        // The derived state reads the list index and offset itself, so it updates when they
        // change.
        derivedStateOf {
            if (lazyListState != null) {
                val index = lazyListState.firstVisibleItemIndex
                val offset = lazyListState.firstVisibleItemScrollOffset
                (if (index != 0) offset + collapseRange.toInt() else offset) > collapseRange
            } else {
                scrollState.value > collapseRange
            }
        }
    }
    // Animates between the two colors with the given spec whenever the collapsed state flips.
    val containerColor by animateColorAsState(
        if (isCollapsed) collapsedColor else expandedColor,
        colorAnimationSpec,
    )
    // The shadow elevation is applied in both states; only the container color changes.
    TopAppBar(
        title = title,
        modifier = modifier.shadow(elevation),
        actions = actions,
        colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor),
    )
}
