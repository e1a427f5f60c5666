/*
 * Builds a comma-separated string of subject short names from one optional first subject and a set
 * of indices into four fixed options, stores it, then reports it.
 */
package cn.seltalio.gaokao.woDe

import androidx.compose.runtime.MutableState

internal fun updateSubjectList(
    firstSubject: String?,
    secondSubject: Set<Int>,
    onSubjectListChange: (String) -> Unit,
    subjectList: MutableState<String>
) {
    val selectedSubjects = mutableListOf<String>()
    if (firstSubject != null) {
        selectedSubjects.add(firstSubject)
    }
    // Indices in secondSubject refer to positions in this list
    val secondSubjectOptions = listOf("化学", "生物", "地理", "政治")
    // Indices outside 0..3 are skipped, and the order follows the set's iteration order; for
    // example, {2,0} gives the third option, then the first.
    secondSubject.forEach { index ->
        if (index in secondSubjectOptions.indices) {
            selectedSubjects.add(secondSubjectOptions[index])
        }
    }

    val newSubjectList = selectedSubjects.joinToString(",") { getSubjectShortName(it) }
    subjectList.value = newSubjectList
    // The callback receives exactly the value just stored in subjectList.
    onSubjectListChange(subjectList.value)
}
