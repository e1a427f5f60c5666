package cn.seltalio.gaokao.vip

import G.K_2

/**
 * Suspends as long as pagerState.g does; targetVirtualPage is passed through unchanged.
 */
suspend fun scrollPagerToPage(pagerState: K_2, targetVirtualPage: Int) {
    pagerState.g( targetVirtualPage)
}
