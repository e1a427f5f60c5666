/*
 * Wraps reads and writes of screen state holders so the handlers below can record a selection key
 * and raise a shared boolean flag. Each opening handler writes a fixed key ("province",
 * "liberal_category" or "batch1") into a string holder and then sets the flag to true. A separate
 * handler sets the flag back to false.
 */
package cn.seltalio.gaokao.School_detals

import cn.seltalio.gaokao.network.models.SchoolScoreSelectionResponse
import e0.a0_2
import e0.b0_2
import e0.h0_2

// Top-level state helpers and the category, province and batch handlers of the school admission history screen.

private fun schoolAdmissionHistoryLambda1(state: a0_2): Int =
    (state as h0_2).h()

/**
 * Casts to h0_2 like the getter above, so a state of any other subtype fails with
 * ClassCastException.
 */
private fun schoolAdmissionHistoryLambda2(state: a0_2, value: Int) {
    (state as h0_2).i(value)
}

internal fun schoolAdmissionHistoryLambda11(state: b0_2<String>): String =
    state.value

internal fun schoolAdmissionHistoryLambda12(state: b0_2<String>, value: String) {
    state.value = value
}

private fun schoolAdmissionHistoryLambda14(state: b0_2<Boolean>): Boolean =
    state.value

private fun schoolAdmissionHistoryLambda15(state: b0_2<Boolean>, value: Boolean) {
    state.value = value
}

private fun schoolAdmissionHistoryLambda17(state: b0_2<String>): String =
    state.value

private fun schoolAdmissionHistoryLambda18(state: b0_2<String>, value: String) {
    state.value = value
}

internal fun schoolAdmissionHistoryLambda20(state: b0_2<String>): String =
    state.value

private fun schoolAdmissionHistoryLambda204Lambda127Lambda113Lambda112(
    provinceState: b0_2<String>,
    flagState: b0_2<Boolean>,
) {
    schoolAdmissionHistoryLambda18(provinceState, "province")
    schoolAdmissionHistoryLambda15(flagState, true)
}

private fun schoolAdmissionHistoryLambda204Lambda127Lambda119Lambda118(
    scoreState: b0_2<SchoolScoreSelectionResponse?>,
    categoryState: b0_2<String>,
    liberalCategoryState: b0_2<String>,
    liberalFlagState: b0_2<Boolean>,
) {
    // Reads the type map from the value returned for scoreState, keyed by the result for
    // categoryState; any null along this chain gives null, which the filter below turns into an
    // empty list.
    val typeSrc = schoolAdmissionHistoryLambda44(scoreState)?.type?.get(schoolAdmissionHistoryLambda5(categoryState))
    val liberalCategories = typeSrc?.filter {
        // Keeps entries containing none of the three substrings, e.g. ["物理类", "文科"] leaves ["文科"].
        !it.contains("物理类") && !it.contains("历史类") && !it.contains("综合")
    } ?: emptyList()
    // When every entry is filtered out, neither the key nor the flag is written.
    if (liberalCategories.isNotEmpty()) {
        schoolAdmissionHistoryLambda18(liberalCategoryState, "liberal_category")
        schoolAdmissionHistoryLambda15(liberalFlagState, true)
    }
}

private fun schoolAdmissionHistoryLambda204Lambda127Lambda124Lambda123(
    batchState: b0_2<String>,
    flagState: b0_2<Boolean>,
) {
    schoolAdmissionHistoryLambda18(batchState, "batch1")
    schoolAdmissionHistoryLambda15(flagState, true)
}

private fun schoolAdmissionHistoryLambda204Lambda145Lambda144(
    flagState: b0_2<Boolean>,
) {
    // Only the flag is reset; the key written last stays in its holder.
    schoolAdmissionHistoryLambda15(flagState, false)
}
