/*
 * Wraps each piece of special-rank screen state in a named getter and setter over a Compose
 * MutableState, so the handlers below read and write through those names instead of touching value
 * directly. Province, year, category and batch changes load nothing themselves: they record which
 * filter changed and raise a pending-reload flag, which clearReloadAction lowers again. Choosing a
 * subject acts at once: it stores the subject, looks up the dependent options in the cached
 * selection response, and starts a table load. launchSpecialRank runs loadSpecialRankData in a
 * coroutine, and that in turn calls loadSpecialRankTableData with the state holders rather than
 * their values.
 */
package cn.seltalio.gaokao.School_detals

import androidx.compose.runtime.MutableState
import cn.seltalio.gaokao.network.models.SpecialRankSelectionResponse
import cn.seltalio.gaokao.network.models.schoolSpecialRankDetailRedResonse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.unit.Dp

// State accessors for the special-rank screen, the filter change handlers,
// and the launch logic that loads the table.

internal fun getProvince(state: MutableState<String>): String = state.value
/**
 * Writing through these setters lets Compose recompose any composable that read the same state,
 * because reads of MutableState are tracked.
 */
internal fun setProvince(state: MutableState<String>, value: String) { state.value = value }
internal fun getYear(state: MutableState<String>): String = state.value
internal fun setYear(state: MutableState<String>, value: String) { state.value = value }
internal fun getCategory(state: MutableState<String>): String = state.value
internal fun setCategory(state: MutableState<String>, value: String) { state.value = value }
internal fun getBatch(state: MutableState<String>): String = state.value
internal fun setBatch(state: MutableState<String>, value: String) { state.value = value }
internal fun getSubject(state: MutableState<String>): String = state.value
internal fun setSubject(state: MutableState<String>, value: String) { state.value = value }
/**
 * The pending-reload flag and last changed key are written only by the filter change actions and
 * clearReloadAction below.
 */
private fun isPendingReload(state: MutableState<Boolean>): Boolean = state.value
private fun setPendingReload(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private fun getLastChangedKey(state: MutableState<String>): String = state.value
private fun setLastChangedKey(state: MutableState<String>, value: String) { state.value = value }

/**
 * Of these option holders, only the subject options are written in this file, from the lookup in
 * subjectSelectionAction.
 */
internal fun getProvinceOptions(state: MutableState<List<String>>): List<String> = state.value
internal fun setProvinceOptions(state: MutableState<List<String>>, value: List<String>) { state.value = value }
internal fun getYearOptions(state: MutableState<List<String>>): List<String> = state.value
internal fun setYearOptions(state: MutableState<List<String>>, value: List<String>) { state.value = value }
internal fun getCategoryOptions(state: MutableState<List<String>>): List<String> = state.value
internal fun setCategoryOptions(state: MutableState<List<String>>, value: List<String>) { state.value = value }
internal fun getBatchOptions(state: MutableState<List<String>>): List<String> = state.value
internal fun setBatchOptions(state: MutableState<List<String>>, value: List<String>) { state.value = value }
internal fun getSchoolOptions(state: MutableState<List<String>>): List<String> = state.value
internal fun setSchoolOptions(state: MutableState<List<String>>, value: List<String>) { state.value = value }
internal fun getSubjectOptions(state: MutableState<List<String>>): List<String> = state.value
internal fun setSubjectOptions(state: MutableState<List<String>>, value: List<String>) { state.value = value }

/**
 * Getters here are private while setters are internal, so other code in the module can fill these
 * holders but reads stay inside this file; getSelectionResponse is read in subjectSelectionAction.
 */
private fun isTableLoaded(state: MutableState<Boolean>): Boolean = state.value
internal fun setTableLoaded(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private fun getTableKey(state: MutableState<String>): String = state.value
internal fun setTableKey(state: MutableState<String>, value: String) { state.value = value }
private fun getSelectionResponse(state: MutableState<SpecialRankSelectionResponse?>): SpecialRankSelectionResponse? = state.value
internal fun setSelectionResponse(state: MutableState<SpecialRankSelectionResponse?>, value: SpecialRankSelectionResponse?) { state.value = value }
private fun getCurrentSubjects(state: MutableState<List<String>>): List<String> = state.value
private fun setCurrentSubjects(state: MutableState<List<String>>, value: List<String>) { state.value = value }
/**
 * Table rows are held as a list of Dp values, and both accessors are private to this file.
 */
private fun getTableRows(state: MutableState<List<Dp>>): List<Dp> = state.value
private fun setTableRows(state: MutableState<List<Dp>>, value: List<Dp>) { state.value = value }
private fun getDetailRows(state: MutableState<List<schoolSpecialRankDetailRedResonse>>): List<schoolSpecialRankDetailRedResonse> = state.value
private fun setDetailRows(state: MutableState<List<schoolSpecialRankDetailRedResonse>>, value: List<schoolSpecialRankDetailRedResonse>) { state.value = value }

/**
 * Returns as soon as the coroutine is started; the load belongs to the given scope, so cancelling
 * that scope cancels it, and the same scope is passed on into the load.
 */
private fun launchSpecialRank(
    scope: CoroutineScope,
    schoolId: String,
    provinceState: MutableState<String>,
    yearState: MutableState<String>,
    categoryState: MutableState<String>,
    batchState: MutableState<String>,
    subjectState: MutableState<String>,
    selectionResponseState: MutableState<SpecialRankSelectionResponse?>,
    subjectOptionsState: MutableState<List<String>>,
    tableKeyState: MutableState<String>,
    tableLoadedState: MutableState<Boolean>,
    tableRowsState: MutableState<List<Dp>>,
    detailRowsState: MutableState<List<schoolSpecialRankDetailRedResonse>>,
    currentSubjectsState: MutableState<List<String>>,
    pendingReloadState: MutableState<Boolean>,
    lastChangedKeyState: MutableState<String>
) {
    scope.launch {
        loadSpecialRankData(
            schoolId, provinceState, yearState, categoryState, batchState, subjectState,
            selectionResponseState, subjectOptionsState, tableKeyState, tableLoadedState,
            tableRowsState, detailRowsState, currentSubjectsState, pendingReloadState, scope, lastChangedKeyState
        )
    }
}

/**
 * Each filter change action stores the filter's name as the last changed key and sets the
 * pending-reload flag, without making any call to load data.
 */
private fun provinceChangedAction(
    lastChangedKeyState: MutableState<String>,
    pendingReloadState: MutableState<Boolean>
) {
    // The key is written before the flag, so once the flag reads true the key already names this
    // filter.
    setLastChangedKey(lastChangedKeyState, "province"); setPendingReload(pendingReloadState, true)
}

private fun yearChangedAction(
    lastChangedKeyState: MutableState<String>,
    pendingReloadState: MutableState<Boolean>
) {
    setLastChangedKey(lastChangedKeyState, "year"); setPendingReload(pendingReloadState, true)
}

private fun categoryChangedAction(
    lastChangedKeyState: MutableState<String>,
    pendingReloadState: MutableState<Boolean>
) {
    setLastChangedKey(lastChangedKeyState, "category"); setPendingReload(pendingReloadState, true)
}

private fun batchChangedAction(
    lastChangedKeyState: MutableState<String>,
    pendingReloadState: MutableState<Boolean>
) {
    setLastChangedKey(lastChangedKeyState, "batch"); setPendingReload(pendingReloadState, true)
}

/**
 * Stores the chosen subject, refreshes the subject options for the full filter combination, and
 * then starts the table load for tableKey.
 */
internal fun subjectSelectionAction(
    subject: String,
    subjectState: MutableState<String>,
    provinceState: MutableState<String>,
    yearState: MutableState<String>,
    categoryState: MutableState<String>,
    batchState: MutableState<String>,
    selectionResponseState: MutableState<SpecialRankSelectionResponse?>,
    subjectOptionsState: MutableState<List<String>>,
    scope: CoroutineScope,
    tableKey: String,
    tableRowsState: MutableState<in SpecialRankTableResponse>
) {
    setSubject(subjectState, subject)
    // The key joins the four current filters and the chosen subject with underscores: province p,
    // year y, category c, batch b and subject s give p_y_c_b_s. The subject comes from the
    // parameter, which equals the value just stored.
    val key = "${getProvince(provinceState)}_${getYear(yearState)}_${getCategory(categoryState)}_${getBatch(batchState)}_$subject"
    // If the selection response is null, or its subject map has no entry for the key, the options
    // become an empty list instead of keeping the previous ones.
    val opts = getSelectionResponse(selectionResponseState)?.subject?.get(key) ?: emptyList()
    setSubjectOptions(subjectOptionsState, opts)
    // Passing the state holders rather than their current values lets the table load see the
    // subject stored at the top of this function.
    loadSpecialRankTableData(
        scope, tableKey, provinceState, yearState, batchState, categoryState, subjectState, tableRowsState
    )
}

/**
 * Only the flag is lowered; the last changed key keeps the name of the filter that changed most
 * recently.
 */
private fun clearReloadAction(pendingReloadState: MutableState<Boolean>) {
    setPendingReload(pendingReloadState, false)
}

/**
 * Loads the major score table for the current filters into detailRowsState.
 */
internal fun loadSpecialRankData(
    schoolId: String,
    provinceState: MutableState<String>,
    yearState: MutableState<String>,
    categoryState: MutableState<String>,
    batchState: MutableState<String>,
    subjectState: MutableState<String>,
    selectionResponseState: MutableState<SpecialRankSelectionResponse?>,
    subjectOptionsState: MutableState<List<String>>,
    tableKeyState: MutableState<String>,
    tableLoadedState: MutableState<Boolean>,
    tableRowsState: MutableState<List<Dp>>,
    detailRowsState: MutableState<List<schoolSpecialRankDetailRedResonse>>,
    currentSubjectsState: MutableState<List<String>>,
    pendingReloadState: MutableState<Boolean>,
    scope: CoroutineScope,
    lastChangedKeyState: MutableState<String>
) {
    // Hands the scope, schoolId and the five filter holders to the table load, with
    // detailRowsState as the holder it receives for the results.
    loadSpecialRankTableData(scope, schoolId, provinceState, yearState, batchState, categoryState, subjectState, detailRowsState)
}
