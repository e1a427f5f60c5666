/*
 * Reacts to a tapped school id in a fixed order. It passes the school's name to addSearchHistory,
 * invokes onSearchHistoryChange, and only then navigates to school_detail/ followed by the id; for
 * example, id 42 gives school_detail/42.
 */
package cn.seltalio.gaokao.School_detals

import android.content.Context
import androidx.navigation.NavController

import cn.seltalio.gaokao.network.models.searchSchoolResponse

internal class SchoolIdClickListener(private val context: Context, private val school: searchSchoolResponse, private val onSearchHistoryChange: () -> Unit,
                            private val navController: NavController) : (String) -> Unit {
    override fun invoke(schoolId: String) {
        addSearchHistory(context,school.name)
        onSearchHistoryChange.invoke()
        school.name
        navController.navigate("school_detail/${schoolId}")
    }
}
