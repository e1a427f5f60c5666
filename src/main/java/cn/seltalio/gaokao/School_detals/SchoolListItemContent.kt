/*
 * Renders one lazy list row by position, drawing a school entry only for sc_search_response items.
 */
package cn.seltalio.gaokao.School_detals

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import cn.seltalio.gaokao.network.models.sc_search_response

@Composable
internal fun SchoolListItemContent(
    scope: LazyItemScope,
    index: Int,
    items: List<Any?>,
    navController: NavController?
) {
    val itemVal = items[index]
    if (itemVal is sc_search_response) {
        // Tapping opens that school's detail route; with no controller the tap does nothing.
        SchoolItem(itemVal) { schoolId ->
            navController?.navigate("school_detail/$schoolId")
        }
    }
}
