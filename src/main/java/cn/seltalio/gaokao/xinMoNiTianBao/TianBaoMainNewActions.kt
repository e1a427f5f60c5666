/*
 * Holds the plain callbacks that the screen hands to its sheets, pickers and filters. Most of them
 * take the screen's remembered State holders rather than values and read them only when the event
 * fires, so a callback built earlier still sees the latest page and score range. Filter callbacks
 * close their sheet, write any new selection into TianBaoMainNewViewModel, then call applyFilters
 * to reload. Picker and sheet callbacks instead re-read the selected ids and the bottom bar count.
 * The AI path runs from aiSend through handleAiFilterResult, and the preview save runs from
 * saveAspirationFor to onAspirationSaved, which navigates away on success.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.network.models.BusinessHelpResult
import cn.seltalio.gaokao.network.models.MatchIndexResult
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.AIChooseViewModel
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.BottomActionViewModel
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.PreviewVolunteerViewModel
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel
import cn.seltalio.gaokao.xinMoNiTianBao.widget.PreviewMode
import cn.seltalio.gaokao.xinMoNiTianBao.widget.PreviewVolunteerSheet
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.viewmodel.SpecialFilterViewModel

/**
 * This and the following one-line ai functions forward a sheet event to AIChooseViewModel
 * unchanged, so the screen's lambdas need only the view model.
 */
internal fun aiDismissSheet(aiViewModel: AIChooseViewModel) {
  aiViewModel.dismissAISheet()
}

internal fun aiOpenSchoolSearch(aiViewModel: AIChooseViewModel) {
  aiViewModel.openSchoolSearch()
}

internal fun aiOpenMajorSearch(aiViewModel: AIChooseViewModel) {
  aiViewModel.openMajorSearch()
}

internal fun aiOpenCareerSearch(aiViewModel: AIChooseViewModel) {
  aiViewModel.openCareerSearch()
}

internal fun aiRemoveSchool(aiViewModel: AIChooseViewModel, school: String) {
  aiViewModel.removeSchool(school)
}

internal fun aiRemoveMajor(aiViewModel: AIChooseViewModel, major: String) {
  aiViewModel.removeMajor(major)
}

internal fun aiRemoveCareer(aiViewModel: AIChooseViewModel, career: String) {
  aiViewModel.removeCareer(career)
}

/**
 * Sends the typed text for the given batch and arranges for the reply to be applied as filters.
 */
internal fun aiSend(
  aiViewModel: AIChooseViewModel,
  batch: String,
  viewModel: TianBaoMainNewViewModel,
  repository: AuthRepository,
  pageState: State<Int>,
  rangeMinState: MutableState<Int>,
  rangeMaxState: MutableState<Int>,
  schoolsState: State<List<String>>,
  specialsState: State<List<String>>,
  careersState: State<List<String>>,
  aiHintVisibleState: MutableState<Boolean>,
  aiHintHandledState: MutableState<Boolean>,
  inputText: String
) {
  // The state holders are captured by the lambda, not their values, so handleAiFilterResult reads
  // them when the reply arrives; the result passed to the lambda may be null.
  aiViewModel.onSend(
      inputText,
      batch,
      { result: BusinessHelpResult? ->
        handleAiFilterResult(
            viewModel,
            batch,
            repository,
            pageState,
            rangeMinState,
            rangeMaxState,
            schoolsState,
            specialsState,
            careersState,
            aiHintVisibleState,
            aiHintHandledState,
            result
        )
      }
  )
}

/**
 * Re-applies filters after an AI request finishes. A non-null result hands filtering to
 * applyAIFilterResult. A null result rebuilds the filters from the current school, special and
 * career selections. Either way, the one-time hint is then considered.
 */
private fun handleAiFilterResult(
  viewModel: TianBaoMainNewViewModel,
  batch: String,
  repository: AuthRepository,
  pageState: State<Int>,
  rangeMinState: MutableState<Int>,
  rangeMaxState: MutableState<Int>,
  schoolsState: State<List<String>>,
  specialsState: State<List<String>>,
  careersState: State<List<String>>,
  aiHintVisibleState: MutableState<Boolean>,
  aiHintHandledState: MutableState<Boolean>,
  result: BusinessHelpResult?
) {
  if (result != null) {
    // On this path the page, score range, schools and specials are read now and passed as plain
    // values; the career list is not among the arguments.
    applyAIFilterResult(
        result, viewModel, batch, currentPage(pageState), rangeMin(rangeMinState),
        rangeMax(rangeMaxState), selectedSchools(schoolsState), selectedSpecials(specialsState)
    )
  } else {
    // Filters are cleared before the selections are replayed. toggleSchool flips membership, so
    // replaying onto leftover state would deselect schools that were already set.
    viewModel.clearAllFilters()
    // Schools are toggled in list order, and a school listed twice would be flipped twice and end
    // up deselected.
    selectedSchools(schoolsState).forEach({ school: String ->
      viewModel.toggleSchool(school)
    })
    // The setter is skipped for an empty list, so after clearAllFilters no empty-string name list
    // is stored.
    if (selectedSpecials(specialsState).isNotEmpty()) {
      // For example, a specials list of A and B is stored as "A,B".
      viewModel.setSelectedSpecialNames(selectedSpecials(specialsState).joinToString(","))
    }
    if (selectedCareers(careersState).isNotEmpty()) {
      // Careers follow the same rule: an empty list leaves the career names as clearAllFilters
      // left them.
      viewModel.setSelectedCareerNames(selectedCareers(careersState).joinToString(","))
    }
    // The page and score range are read at call time, not captured when the request was sent, so
    // edits made while the AI call was pending still apply.
    viewModel.applyFilters(batch, currentPage(pageState), rangeMin(rangeMinState),
        rangeMax(rangeMaxState))
  }
  // This runs on both the success and the null path, so the hint can appear even when the AI
  // returned nothing. Whether it shows again depends on the repository flag.
  if (repository.isAIFilterHintFirstTime()) {
    // The hint is shown and also marked handled together, so both flags move in one step.
    setAiHintVisible(aiHintVisibleState, true)
    setAiHintHandled(aiHintHandledState, true)
  }
}

internal fun aiSetInputText(aiViewModel: AIChooseViewModel, text: String) {
  aiViewModel.setAiInputText(text)
}

internal fun aiSchoolSearchDismiss(aiViewModel: AIChooseViewModel) {
  aiViewModel.onSchoolSearchDismiss()
}

/**
 * The confirmed list is passed through as is; how it merges with earlier choices is up to the view
 * model.
 */
internal fun aiSchoolSearchConfirm(aiViewModel: AIChooseViewModel, schools: List<String>) {
  aiViewModel.onSchoolSearchConfirm(schools)
}

internal fun aiMajorSearchDismiss(aiViewModel: AIChooseViewModel) {
  aiViewModel.onMajorSearchDismiss()
}

internal fun aiMajorSearchConfirm(aiViewModel: AIChooseViewModel, majors: List<String>) {
  aiViewModel.onMajorSearchConfirm(majors)
}

internal fun aiCareerSearchDismiss(aiViewModel: AIChooseViewModel) {
  aiViewModel.onCareerSearchDismiss()
}

internal fun aiCareerSearchConfirm(aiViewModel: AIChooseViewModel, careers: List<String>) {
  aiViewModel.onCareerSearchConfirm(careers)
}

/**
 * Done and cancel share the same body. The picker edits the selection directly, so either way the
 * selected ids and the bottom bar count are re-read from the view model.
 */
internal fun schoolPickerDone(
  viewModel: TianBaoMainNewViewModel,
  bottomViewModel: BottomActionViewModel,
  schoolPickerState: MutableState<Boolean>
) {
  // The picker flag is cleared first, then the selection and count are re-read, all in one
  // synchronous call.
  setSchoolPickerOpen(schoolPickerState, false)
  viewModel.refreshSelectedIds()
  bottomViewModel.refreshSelectedCount()
}

/**
 * Same steps as schoolPickerDone; nothing here restores the selection from before the picker
 * opened.
 */
internal fun schoolPickerCancel(
  viewModel: TianBaoMainNewViewModel,
  bottomViewModel: BottomActionViewModel,
  schoolPickerState: MutableState<Boolean>
) {
  setSchoolPickerOpen(schoolPickerState, false)
  viewModel.refreshSelectedIds()
  bottomViewModel.refreshSelectedCount()
}

internal fun openSpecialDetail(navController: NavController, specialId: String) {
  // An empty id would produce the route "chaZhuanYe_Detail/", which leaves the argument empty, so
  // the navigation is skipped.
  if (specialId.length > 0) {
    navController.navigate("chaZhuanYe_Detail/$specialId")
  }
}

/**
 * Major picker counterpart of schoolPickerDone: close, then re-read the ids and the count.
 */
internal fun majorPickerDone(
  viewModel: TianBaoMainNewViewModel,
  bottomViewModel: BottomActionViewModel,
  majorPickerState: MutableState<Boolean>
) {
  setMajorPickerOpen(majorPickerState, false)
  viewModel.refreshSelectedIds()
  bottomViewModel.refreshSelectedCount()
}

/**
 * Same body as majorPickerDone, so cancel also keeps whatever the picker already changed.
 */
internal fun majorPickerCancel(
  viewModel: TianBaoMainNewViewModel,
  bottomViewModel: BottomActionViewModel,
  majorPickerState: MutableState<Boolean>
) {
  setMajorPickerOpen(majorPickerState, false)
  viewModel.refreshSelectedIds()
  bottomViewModel.refreshSelectedCount()
}

/**
 * Uses the same empty-id guard and route as openSpecialDetail.
 */
internal fun openSpecialDetailFromMajor(navController: NavController, specialId: String) {
  if (specialId.length > 0) {
    navController.navigate("chaZhuanYe_Detail/$specialId")
  }
}

/**
 * Closes the preview sheet and re-reads the selection and count; its body matches
 * sheetClosedAfterRemoval.
 */
private fun sheetClosedAfterSelection(
  viewModel: TianBaoMainNewViewModel,
  bottomViewModel: BottomActionViewModel,
  sheetOpenState: MutableState<Boolean>
) {
  setSheetOpen(sheetOpenState, false)
  viewModel.refreshSelectedIds()
  bottomViewModel.refreshSelectedCount()
}

/**
 * Used as the preview sheet's dismiss action, so closing the sheet always leaves the ids and count
 * re-read.
 */
private fun sheetClosedAfterRemoval(
  viewModel: TianBaoMainNewViewModel,
  bottomViewModel: BottomActionViewModel,
  sheetOpenState: MutableState<Boolean>
) {
  setSheetOpen(sheetOpenState, false)
  viewModel.refreshSelectedIds()
  bottomViewModel.refreshSelectedCount()
}

/**
 * Composes the preview sheet for the current selection. Dismiss closes the sheet and refreshes,
 * save goes through saveAspirationFor, and the grouping mode and batch name come from the view
 * model and the match result.
 */
@Composable
internal fun previewVolunteerSheetContent(
  viewModel: TianBaoMainNewViewModel,
  bottomViewModel: BottomActionViewModel,
  previewViewModel: PreviewVolunteerViewModel,
  navController: NavController,
  context: Context,
  sheetOpenState: MutableState<Boolean>,
  matchResultState: State<MatchIndexResult?>
) {
  // The callbacks are remembered so PreviewVolunteerSheet gets stable lambdas across
  // recompositions. sheetOpenState is not a key, so a new state object passed later would not be
  // picked up.
  val onDismiss: () -> Unit = remember(viewModel, bottomViewModel) {
    { sheetClosedAfterRemoval(viewModel, bottomViewModel, sheetOpenState) }
  }
  // The batch name handed to saveAspirationFor is the one the sheet passes back on save, not the
  // value computed below.
  val onSave: (String) -> Unit = remember(viewModel, previewViewModel, bottomViewModel,
      navController, context) {
    { batchName: String ->
      saveAspirationFor(viewModel, previewViewModel, bottomViewModel, navController, context,
          sheetOpenState, batchName)
    }
  }
  // The grouping mode is recomputed on every recomposition. saveAspirationFor reads it again at
  // save time, so the sheet and the save agree only if group entries do not change in between.
  val mode: PreviewMode = if (viewModel.hasGroupEntries()) (
          PreviewMode.BY_GROUP
      ) else (
          PreviewMode.BY_SPECIAL
      )
  // Until a match result arrives, the batch name is an empty string.
  val batchName: String = matchResult(matchResultState)?.batchName ?: ""
  // The visibility argument is always true; only the callbacks here change sheetOpenState, through
  // setSheetOpen.
  PreviewVolunteerSheet(true, onDismiss, onSave, mode, batchName, previewViewModel)
}

/**
 * Starts saving the aspiration with its id, name, the chosen batch name and the grouping mode, and
 * sends the outcome to onAspirationSaved.
 */
private fun saveAspirationFor(
  viewModel: TianBaoMainNewViewModel,
  previewViewModel: PreviewVolunteerViewModel,
  bottomViewModel: BottomActionViewModel,
  navController: NavController,
  context: Context,
  sheetOpenState: MutableState<Boolean>,
  batchName: String
) {
  // The mode is captured once, before the asynchronous save starts. The callback then picks the
  // detail route from the same value that was sent with the save, even if entries change while the
  // save is in flight.
  val hasGroupEntries: Boolean = viewModel.hasGroupEntries()
  // The id may be empty; onAspirationSaved then falls back to the save message for the route.
  previewViewModel.saveAspiration(
      viewModel.getAspirationId(),
      viewModel.getAspirationName(),
      batchName,
      if (hasGroupEntries) (PreviewMode.BY_GROUP) else (PreviewMode.BY_SPECIAL),
      { saved: Boolean, message: String ->
        onAspirationSaved(previewViewModel, viewModel, bottomViewModel, hasGroupEntries,
            navController, context, sheetOpenState, saved, message)
      }
  )
}

/**
 * On success the local state is reset before leaving the screen. Preview data is cleared,
 * selections and the count are refreshed, and the sheet closes. Then the app navigates to the
 * group or major detail page. On failure only a toast is shown, and the sheet stays open.
 */
private fun onAspirationSaved(
  previewViewModel: PreviewVolunteerViewModel,
  viewModel: TianBaoMainNewViewModel,
  bottomViewModel: BottomActionViewModel,
  hasGroupEntries: Boolean,
  navController: NavController,
  context: Context,
  sheetOpenState: MutableState<Boolean>,
  saved: Boolean,
  message: String
) {
  if (saved) {
    previewViewModel.clearData()
    viewModel.refreshSelectedIds()
    bottomViewModel.refreshSelectedCount()
    setSheetOpen(sheetOpenState, false)
    // The id is read after refreshSelectedIds has run.
    val aspirationId: String = viewModel.getAspirationId()
    // An existing aspiration is identified by its id. For a new one, the id is empty, and the
    // message from the save is used as the route argument instead.
    val detail: String = if (aspirationId.length != 0) (aspirationId) else (message)
    // For example, with an empty id, message "m1" and no group entries, the route is
    // "ZhiYuanBiaoDetailMajor/m1".
    val route: String = if (hasGroupEntries) (
            "ZhiYuanBiaoDetailGroup/" + detail
        ) else (
            "ZhiYuanBiaoDetailMajor/" + detail
        )
    // Popping "TianBaoMainNew" inclusively removes this screen from the back stack, so Back from
    // the detail page does not return to the filled-in form. For example, if the stack is [Home,
    // TianBaoMainNew], it becomes [Home, ZhiYuanBiaoDetailGroup/…].
    navController.navigate(route, ::navigateToMain)
  } else {
    // The value 0 is Toast.LENGTH_SHORT.
    Toast.makeText(context, message, 0).show()
  }
}

/**
 * Passed as the NavOptionsBuilder block; the pop target is matched by the route string
 * "TianBaoMainNew".
 */
private fun navigateToMain(navEvent: NavOptionsBuilder) {
  navEvent.popUpTo("TianBaoMainNew", ::popUpToInclusive)
}

/**
 * With inclusive set, the matched entry itself is popped as well as everything above it.
 */
private fun popUpToInclusive(scope: PopUpToBuilder) {
  scope.inclusive = true
}

/**
 * Closes both search sheets together, so neither is left open behind the other.
 */
internal fun closeSchoolAndMajorSearch(
  schoolSearchState: MutableState<Boolean>,
  majorSearchState: MutableState<Boolean>
) {
  setSchoolSearchOpen(schoolSearchState, false)
  setMajorSearchOpen(majorSearchState, false)
}

/**
 * The selected provinces, types and schools are not forwarded here. The reload uses whatever
 * filters the view model already holds.
 */
internal fun applySchoolSearchFilters(
  viewModel: TianBaoMainNewViewModel,
  batch: String,
  schoolSearchState: MutableState<Boolean>,
  majorSearchState: MutableState<Boolean>,
  pageState: State<Int>,
  rangeMinState: MutableState<Int>,
  rangeMaxState: MutableState<Int>,
  selectedProvinces: List<String>,
  selectedTypes: List<String>,
  selectedSchools: List<String>
) {
  // Both search flags are cleared even though this is the school search's apply action.
  setSchoolSearchOpen(schoolSearchState, false)
  setMajorSearchOpen(majorSearchState, false)
  viewModel.applyFilters(batch, currentPage(pageState), rangeMin(rangeMinState),
      rangeMax(rangeMaxState))
}

/**
 * The same "goVIP?vip=3" route is used from the special, career and plan filters as well.
 */
internal fun openVipFromSchool(navController: NavController) {
  navController.navigate("goVIP?vip=3")
}

internal fun closeSpecialFilter(specialFilterState: MutableState<Boolean>) {
  setSpecialFilterOpen(specialFilterState, false)
}

/**
 * Stores the chosen special names and the full keys, then reloads. The names come from the
 * argument, while the full keys are read from specialFilterViewModel.selectedSpecials.
 */
internal fun applySpecialFilter(
  viewModel: TianBaoMainNewViewModel,
  specialFilterViewModel: SpecialFilterViewModel,
  batch: String,
  specialFilterState: MutableState<Boolean>,
  pageState: State<Int>,
  rangeMinState: MutableState<Int>,
  rangeMaxState: MutableState<Int>,
  specials: List<String>
) {
  setSpecialFilterOpen(specialFilterState, false)
  // An empty list joins to an empty string, which is stored here; the AI path skips the setter
  // instead.
  viewModel.setSelectedSpecialNames(specials.joinToString(","))
  // Display names and full keys are stored as separate comma-joined strings. A name that contains
  // a comma would split into two entries when read back.
  viewModel.setSelectedSpecialFullKeys(specialFilterViewModel.selectedSpecials.joinToString(","))
  viewModel.applyFilters(batch, currentPage(pageState), rangeMin(rangeMinState),
      rangeMax(rangeMaxState))
}

internal fun openVipFromSpecial(navController: NavController) {
  navController.navigate("goVIP?vip=3")
}

/**
 * Returns the text held by the given State.
 */
private fun currentText(textState: State<String>): String {
  return textState.value
}

internal fun closeCareerFilter(careerFilterState: MutableState<Boolean>) {
  setCareerFilterOpen(careerFilterState, false)
}

/**
 * Replaces the career names with the given list and reloads with the current page and score range.
 */
internal fun applyCareerFilter(
  viewModel: TianBaoMainNewViewModel,
  batch: String,
  careerFilterState: MutableState<Boolean>,
  pageState: State<Int>,
  rangeMinState: MutableState<Int>,
  rangeMaxState: MutableState<Int>,
  careers: List<String>
) {
  setCareerFilterOpen(careerFilterState, false)
  // An empty list is stored as an empty string, unlike the AI path, which skips the setter.
  viewModel.setSelectedCareerNames(careers.joinToString(","))
  viewModel.applyFilters(batch, currentPage(pageState), rangeMin(rangeMinState),
      rangeMax(rangeMaxState))
}

internal fun openVipFromCareer(navController: NavController) {
  navController.navigate("goVIP?vip=3")
}

internal fun closePlanFilter(planFilterState: MutableState<Boolean>) {
  setPlanFilterOpen(planFilterState, false)
}

/**
 * Only the sheet is closed and the list is reloaded here. The plan, exclusion, requirement,
 * tuition, count and purity arguments are not passed to the view model in this function.
 */
internal fun applyPlanFilter(
  viewModel: TianBaoMainNewViewModel,
  batch: String,
  planFilterState: MutableState<Boolean>,
  pageState: State<Int>,
  rangeMinState: MutableState<Int>,
  rangeMaxState: MutableState<Int>,
  planTypes: List<String>,
  excludeTypes: List<String>,
  requirementTypes: List<String>,
  tuitionRange: String,
  specialCountRange: IntRange,
  purityType: String
) {
  // The sheet is closed before the reload starts.
  setPlanFilterOpen(planFilterState, false)
  viewModel.applyFilters(batch, currentPage(pageState), rangeMin(rangeMinState),
      rangeMax(rangeMaxState))
}

internal fun openVipFromPlan(navController: NavController) {
  navController.navigate("goVIP?vip=3")
}

/**
 * Only the flag is cleared; no reload follows, unlike the apply functions above.
 */
internal fun closePurityFilter(purityFilterState: MutableState<Boolean>) {
  setPurityFilterOpen(purityFilterState, false)
}

// State accessors of the page's remembered values, as the bodies above read and write them.
private fun currentPage(state: State<Int>): Int = state.value

private fun rangeMin(state: MutableState<Int>): Int = state.value

private fun rangeMax(state: MutableState<Int>): Int = state.value

private fun selectedSchools(state: State<List<String>>): List<String> = state.value

private fun selectedSpecials(state: State<List<String>>): List<String> = state.value

private fun selectedCareers(state: State<List<String>>): List<String> = state.value

private fun matchResult(state: State<MatchIndexResult?>): MatchIndexResult? = state.value

/**
 * Writing a MutableState schedules recomposition of every composable that reads it.
 */
private fun setAiHintVisible(state: MutableState<Boolean>, value: Boolean) { state.value = value }

private fun setAiHintHandled(state: MutableState<Boolean>, value: Boolean) { state.value = value }

private fun setSheetOpen(state: MutableState<Boolean>, value: Boolean) { state.value = value }

private fun setSchoolPickerOpen(state: MutableState<Boolean>, value: Boolean) { state.value = value }

private fun setMajorPickerOpen(state: MutableState<Boolean>, value: Boolean) { state.value = value }

private fun setSchoolSearchOpen(state: MutableState<Boolean>, value: Boolean) { state.value = value }

private fun setMajorSearchOpen(state: MutableState<Boolean>, value: Boolean) { state.value = value }

private fun setSpecialFilterOpen(state: MutableState<Boolean>, value: Boolean) { state.value = value }

private fun setCareerFilterOpen(state: MutableState<Boolean>, value: Boolean) { state.value = value }

private fun setPlanFilterOpen(state: MutableState<Boolean>, value: Boolean) { state.value = value }

private fun setPurityFilterOpen(state: MutableState<Boolean>, value: Boolean) { state.value = value }
