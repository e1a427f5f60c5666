package cn.seltalio.gaokao.vip

import androidx.compose.foundation.pager.PagerState

/**
 * Suspends as long as pagerState.scrollToPage does; targetVirtualPage is passed through unchanged.
 */
suspend fun scrollPagerToPage(pagerState: PagerState, targetVirtualPage: Int) {
    pagerState.scrollToPage( targetVirtualPage)
}
