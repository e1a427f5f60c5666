/*
 * Reacts to a choice made at one level of the special-rank filter by storing it and rebuilding
 * every level below it. All options come from the response already held in responseState, and no
 * request is made here. Each lookup key joins the chosen values with underscores and reads earlier
 * choices back from state, so the setters must run in the order shown; moving a setter after the
 * key that reads it would build that key from the old choice. Every handler ends by passing the
 * same state holders to loadSpecialRankTableData and then clearing the loading flag. The one-line
 * accessors at the end are the only places these handlers touch a state's value.
 */
package cn.seltalio.gaokao.School_detals

import androidx.compose.runtime.MutableState
import cn.seltalio.gaokao.network.models.SpecialRankSelectionResponse
import kotlinx.coroutines.CoroutineScope

// Special-rank selection handlers: each one sets the chosen area, year, category or batch,
// refills the options that depend on it, picks their first entries and then loads the table.
private fun resetSpecialRankLoading(loadingState: MutableState<Boolean>) {
    // These handlers only ever write false through this helper. None of them raises the flag.
    setSpecialRankLoading(loadingState, false)
}

/**
 * Handles a new area, the top level, so year, category, batch, subject and rows are all rebuilt
 * beneath it. Example: area X with years [2022, 2024, 2023] in the response gives options [2024,
 * 2023, 2022] and chosen year 2024.
 */
internal fun applySpecialRankSelection(
    value: String,
    areaState: MutableState<String>,
    yearOptionsState: MutableState<List<String>>,
    responseState: MutableState<SpecialRankSelectionResponse?>,
    yearListState: MutableState<List<String>>,
    yearState: MutableState<String>,
    categoryOptionsState: MutableState<List<String>>,
    categoryState: MutableState<String>,
    batchOptionsState: MutableState<List<String>>,
    batchState: MutableState<String>,
    subjectOptionsState: MutableState<List<String>>,
    subjectState: MutableState<String>,
    subjectRowsState: MutableState<List<String>>,
    scope: CoroutineScope,
    tableKey: String,
    tableState: MutableState<in SpecialRankTableResponse>,
    loadingState: MutableState<Boolean>,
) {
    val area = value
    setSpecialRankArea(areaState, area)
    // Years are sorted newest first so the first entry becomes the default; an area missing from
    // the response falls back to a single "2024" entry.
    val years = specialRankResponse(responseState)?.year?.get(area)
        ?.sortedDescending()
        ?: listOf("2024")
    setSpecialRankYearOptions(yearListState, years)
    // The year is written to state before the type key is built, because the key reads it back
    // from yearState rather than from the local list.
    setSpecialRankYear(yearState, years.firstOrNull() ?: "2024")

    // The type lookup key joins area and year with underscores, e.g. area "X" and year "2024" give
    // "X_2024"; each later key appends one more chosen value to it.
    val typeKey = "${area}_${specialRankYear(yearState)}"
    // Example: with no type entry for "X_2024", the options are 物理类 and 历史类. Unlike
    // specialRankLoad, this handler does not keep a previous category even when that category is
    // still offered.
    val categories = specialRankResponse(responseState)?.type?.get(typeKey)
        ?: listOf("物理类", "历史类")
    setSpecialRankCategoryOptions(categoryOptionsState, categories)
    // firstOrNull covers a response entry that is an empty list. In that case 物理类 is chosen even
    // though it is not among the options.
    setSpecialRankCategory(categoryState, specialRankCategoryOptions(categoryOptionsState).firstOrNull() ?: "物理类")

    // This key must be built after the category state is set, since it reads the chosen category
    // back from state.
    val batchKey = "${area}_${specialRankYear(yearState)}_${specialRankCategory(categoryState)}"
    // Example: area X, year 2024 and category 物理类 give "X_2024_物理类". If that key is absent, the
    // only batch option is 本科批.
    val batches = specialRankResponse(responseState)?.batch?.get(batchKey)
        ?: listOf("本科批")
    setSpecialRankBatchOptions(batchOptionsState, batches)
    setSpecialRankBatch(batchState, specialRankBatchOptions(batchOptionsState).firstOrNull() ?: "本科批")

    // Subject options are read from the special map under this key, while the rows further down
    // come from the subject map.
    val subjectKey = "${area}_${specialRankYear(yearState)}_${specialRankCategory(categoryState)}_${specialRankBatch(batchState)}"
    // No subject fallback exists: a missing entry yields no options and an empty chosen subject.
    val subjects = specialRankResponse(responseState)?.special?.get(subjectKey) ?: emptyList()
    setSpecialRankSubjectOptions(subjectOptionsState, subjects)
    setSpecialRankSubject(subjectState, specialRankSubjectOptions(subjectOptionsState).firstOrNull().orEmpty())

    // With an empty subject the rows key ends in a trailing underscore, so it only matches a
    // response entry stored under that exact form.
    val rowsKey = "${area}_${specialRankYear(yearState)}_${specialRankCategory(categoryState)}_${specialRankBatch(batchState)}_${specialRankSubject(subjectState)}"
    // Rows are replaced on every call, so rows from the previous area never remain. A key missing
    // from the subject map leaves them empty.
    setSpecialRankRows(subjectRowsState, specialRankResponse(responseState)?.subject?.get(rowsKey) ?: emptyList())

    // The table is loaded only after every level of the selection has been refilled, so it sees
    // one consistent set of states.
    loadSpecialRankTableData(scope, tableKey, areaState, yearState, batchState, categoryState, subjectState, tableState)
    // The loading flag is cleared right after loadSpecialRankTableData returns, whether or not that
    // call has finished fetching the table.
    resetSpecialRankLoading(loadingState)
}

/**
 * Handles a new year under the current area. Category, batch, subject and rows are rebuilt, and
 * each takes its first option. Example: area X and value 2023 give category key "X_2023"; if the
 * response lists only [历史类] there, 历史类 becomes the category and the batch key becomes
 * "X_2023_历史类".
 */
internal fun applySpecialRankCategory(
    value: String,
    yearState: MutableState<String>,
    areaState: MutableState<String>,
    responseState: MutableState<SpecialRankSelectionResponse?>,
    categoryOptionsState: MutableState<List<String>>,
    categoryState: MutableState<String>,
    batchOptionsState: MutableState<List<String>>,
    batchState: MutableState<String>,
    subjectOptionsState: MutableState<List<String>>,
    subjectState: MutableState<String>,
    subjectRowsState: MutableState<List<String>>,
    scope: CoroutineScope,
    tableKey: String,
    tableState: MutableState<in SpecialRankTableResponse>,
    loadingState: MutableState<Boolean>,
) {
    val year = value
    // This handler sets the year, then rebuilds category, batch, subject and rows under it; the
    // area is left unchanged.
    setSpecialRankYear(yearState, year)

    // The key uses the local year rather than reading it back from state, while the area is read
    // from areaState.
    val categoryKey = "${specialRankArea(areaState)}_$year"
    // A missing type entry falls back to both default categories, so 物理类, the first of them, is
    // chosen.
    val categories = specialRankResponse(responseState)?.type?.get(categoryKey) ?: listOf("物理类", "历史类")
    setSpecialRankCategoryOptions(categoryOptionsState, categories)
    setSpecialRankCategory(categoryState, specialRankCategoryOptions(categoryOptionsState).firstOrNull() ?: "物理类")

    // The category is read back from state, so the value stored just above feeds this key.
    val batchKey = "${specialRankArea(areaState)}_${year}_${specialRankCategory(categoryState)}"
    val batches = specialRankResponse(responseState)?.batch?.get(batchKey) ?: listOf("本科批")
    setSpecialRankBatchOptions(batchOptionsState, batches)
    setSpecialRankBatch(batchState, specialRankBatchOptions(batchOptionsState).firstOrNull() ?: "本科批")

    // The batch is likewise read from state after it was set, so a batch list with no entry still
    // contributes 本科批 to this key.
    val subjectKey = "${specialRankArea(areaState)}_${year}_${specialRankCategory(categoryState)}_${specialRankBatch(batchState)}"
    val subjects = specialRankResponse(responseState)?.special?.get(subjectKey) ?: emptyList()
    setSpecialRankSubjectOptions(subjectOptionsState, subjects)
    setSpecialRankSubject(subjectState, specialRankSubjectOptions(subjectOptionsState).firstOrNull().orEmpty())

    val rowsKey = "${specialRankArea(areaState)}_${year}_${specialRankCategory(categoryState)}_${specialRankBatch(batchState)}_${specialRankSubject(subjectState)}"
    // The rows key ends with the subject read from state. When no subject options exist, that
    // subject is empty and the key ends with an underscore.
    setSpecialRankRows(subjectRowsState, specialRankResponse(responseState)?.subject?.get(rowsKey) ?: emptyList())

    // The table load receives the state holders rather than their values, and it runs only after
    // all of them hold the new year's selection.
    loadSpecialRankTableData(scope, tableKey, areaState, yearState, batchState, categoryState, subjectState, tableState)
    resetSpecialRankLoading(loadingState)
}

/**
 * Handles a new category while keeping area and year, rebuilding batch, subject and rows beneath
 * it. Example: area X, year 2024 and value 历史类 give batch key "X_2024_历史类".
 */
internal fun applySpecialRankBatch(
    value: String,
    categoryState: MutableState<String>,
    areaState: MutableState<String>,
    yearState: MutableState<String>,
    responseState: MutableState<SpecialRankSelectionResponse?>,
    batchOptionsState: MutableState<List<String>>,
    batchState: MutableState<String>,
    subjectOptionsState: MutableState<List<String>>,
    subjectState: MutableState<String>,
    subjectRowsState: MutableState<List<String>>,
    scope: CoroutineScope,
    tableKey: String,
    tableState: MutableState<in SpecialRankTableResponse>,
    loadingState: MutableState<Boolean>,
) {
    val category = value
    // This handler sets the category and rebuilds only batch, subject and rows; area and year come
    // from their current states.
    setSpecialRankCategory(categoryState, category)

    // The local category goes into the key, while area and year are read from their states.
    val batchKey = "${specialRankArea(areaState)}_${specialRankYear(yearState)}_$category"
    val batches = specialRankResponse(responseState)?.batch?.get(batchKey) ?: listOf("本科批")
    setSpecialRankBatchOptions(batchOptionsState, batches)
    // As elsewhere, a missing batch list falls back to a single default batch, and an empty list
    // still yields that default as the chosen batch.
    setSpecialRankBatch(batchState, specialRankBatchOptions(batchOptionsState).firstOrNull() ?: "本科批")

    val subjectKey = "${specialRankArea(areaState)}_${specialRankYear(yearState)}_${category}_${specialRankBatch(batchState)}"
    val subjects = specialRankResponse(responseState)?.special?.get(subjectKey) ?: emptyList()
    setSpecialRankSubjectOptions(subjectOptionsState, subjects)
    // A missing special entry leaves the subject as the empty string, which then flows into the
    // rows key and into the states passed to the table load.
    setSpecialRankSubject(subjectState, specialRankSubjectOptions(subjectOptionsState).firstOrNull().orEmpty())

    val rowsKey = "${specialRankArea(areaState)}_${specialRankYear(yearState)}_${category}_${specialRankBatch(batchState)}_${specialRankSubject(subjectState)}"
    setSpecialRankRows(subjectRowsState, specialRankResponse(responseState)?.subject?.get(rowsKey) ?: emptyList())

    // The table load sees the new category together with the batch and subject just derived from
    // it.
    loadSpecialRankTableData(scope, tableKey, areaState, yearState, batchState, categoryState, subjectState, tableState)
    resetSpecialRankLoading(loadingState)
}

/**
 * Handles a new batch, the lowest level that has its own options, so only the subject options,
 * subject and rows change. Example: area X, year 2024, category 物理类 and value 本科批 give subject key
 * "X_2024_物理类_本科批".
 */
internal fun applySpecialRankSubject(
    value: String,
    batchState: MutableState<String>,
    areaState: MutableState<String>,
    yearState: MutableState<String>,
    categoryState: MutableState<String>,
    responseState: MutableState<SpecialRankSelectionResponse?>,
    subjectOptionsState: MutableState<List<String>>,
    subjectState: MutableState<String>,
    subjectRowsState: MutableState<List<String>>,
    scope: CoroutineScope,
    tableKey: String,
    tableState: MutableState<in SpecialRankTableResponse>,
    loadingState: MutableState<Boolean>,
) {
    val batch = value
    // This handler sets the batch and rebuilds only the subject options and rows beneath it.
    setSpecialRankBatch(batchState, batch)

    // The local batch is used in the key, so the key matches the value just stored.
    val subjectKey = "${specialRankArea(areaState)}_${specialRankYear(yearState)}_${specialRankCategory(categoryState)}_${batch}"
    val subjects = specialRankResponse(responseState)?.special?.get(subjectKey) ?: emptyList()
    setSpecialRankSubjectOptions(subjectOptionsState, subjects)
    // The subject is read back from state before the rows key is built, so the rows always match
    // the subject shown as chosen.
    setSpecialRankSubject(subjectState, specialRankSubjectOptions(subjectOptionsState).firstOrNull().orEmpty())

    val rowsKey = "${specialRankArea(areaState)}_${specialRankYear(yearState)}_${specialRankCategory(categoryState)}_${batch}_${specialRankSubject(subjectState)}"
    // Example: with subject S chosen, the rows come from the subject map under "X_2024_物理类_本科批_S".
    setSpecialRankRows(subjectRowsState, specialRankResponse(responseState)?.subject?.get(rowsKey) ?: emptyList())

    loadSpecialRankTableData(scope, tableKey, areaState, yearState, batchState, categoryState, subjectState, tableState)
    // None of these handlers can return early, so every call that completes reaches this line and
    // clears the flag.
    resetSpecialRankLoading(loadingState)
}

// 专业分数筛选的状态读写
internal fun specialRankResponse(state: MutableState<SpecialRankSelectionResponse?>) = state.value
internal fun specialRankArea(state: MutableState<String>) = state.value
internal fun setSpecialRankArea(state: MutableState<String>, value: String) { state.value = value }
internal fun specialRankYear(state: MutableState<String>) = state.value
internal fun setSpecialRankYear(state: MutableState<String>, value: String) { state.value = value }
internal fun specialRankCategory(state: MutableState<String>) = state.value
internal fun setSpecialRankCategory(state: MutableState<String>, value: String) { state.value = value }
internal fun specialRankBatch(state: MutableState<String>) = state.value
internal fun setSpecialRankBatch(state: MutableState<String>, value: String) { state.value = value }
internal fun specialRankSubject(state: MutableState<String>) = state.value
internal fun setSpecialRankSubject(state: MutableState<String>, value: String) { state.value = value }
internal fun specialRankYearOptions(state: MutableState<List<String>>) = state.value
internal fun setSpecialRankYearOptions(state: MutableState<List<String>>, value: List<String>) { state.value = value }
internal fun specialRankCategoryOptions(state: MutableState<List<String>>) = state.value
internal fun setSpecialRankCategoryOptions(state: MutableState<List<String>>, value: List<String>) { state.value = value }
internal fun specialRankBatchOptions(state: MutableState<List<String>>) = state.value
internal fun setSpecialRankBatchOptions(state: MutableState<List<String>>, value: List<String>) { state.value = value }
/**
 * The handlers read category, batch and subject options back through these readers right after
 * setting them, so the chosen value always comes from the list just stored.
 */
internal fun specialRankSubjectOptions(state: MutableState<List<String>>) = state.value
internal fun setSpecialRankSubjectOptions(state: MutableState<List<String>>, value: List<String>) { state.value = value }
internal fun setSpecialRankRows(state: MutableState<List<String>>, value: List<String>) { state.value = value }
/**
 * This is the only write path for the loading flag in these handlers, used by
 * resetSpecialRankLoading.
 */
internal fun setSpecialRankLoading(state: MutableState<Boolean>, value: Boolean) { state.value = value }
