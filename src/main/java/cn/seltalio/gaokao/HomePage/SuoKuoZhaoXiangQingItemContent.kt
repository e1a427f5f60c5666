/*
 * Draws one lazy-list row: the index picks a schoolScaleList entry, and SchoolScaleCard receives
 * it with the navigation controller and the current scale type and two years.
 */
package cn.seltalio.gaokao.HomePage

import D.LazyItemScope
import androidx.compose.runtime.Composable
import b2.r_2
import cn.seltalio.gaokao.network.models.schoolScaleList
import e0.MutableState

class SuoKuoZhaoXiangQingItemContent(
    private val items: List<schoolScaleList>,
    private val navController: r_2,
    private val selectScaleType: MutableState<String?>,
    private val year1: MutableState<String>,
    private val year2: MutableState<String>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val scaleList = items[index]
        // The three states are read at composition time, so the card gets plain values, not the
        // state holders.
        SchoolScaleCard(schoolScaleList = scaleList, navController = navController, selectScaleType = selectScaleType.value, year1 = year1.value, year2 = year2.value)
    }
}
