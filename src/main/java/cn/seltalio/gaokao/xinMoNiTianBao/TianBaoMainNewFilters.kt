/*
 * Builds the sort panel and the AI filter hint card, and provides helpers that remove or toggle
 * one active filter and then reload. Each helper changes the selection in TianBaoMainNewViewModel
 * first, then calls applyFiltersAfterRemove, which reloads with the current page and the view and
 * pre scores. Special and career names are kept as comma-joined strings, so removing one means
 * splitting, editing and rejoining. Switching batch clears a preferences cache and the selections
 * before reloading. The progress helpers express a score as a 0..1 fraction of the min..max range.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel
import cn.seltalio.gaokao.xinMoNiTianBao.widget.SortFilterContent
import kotlin.math.max
import kotlin.math.min

/**
 * Shows the sort options and handles a choice. The new sort type is set before the panel closes
 * and the list reloads, so the reload uses it.
 */
@Composable
internal fun SortFilterSection(
    viewModel: TianBaoMainNewViewModel,
    currentPage: State<Int>,
    showSortPanel: MutableState<Boolean>,
    viewScore: MutableState<Int>,
    navController: NavController,
    batch: String,
    preScore: MutableState<Int>,
    currentSort: State<Int>,
) {
    // collectAsState makes this composable recompose whenever the sort list flow emits.
    val sortOptions by viewModel.sortList.collectAsState()
    // Read once per composition through .value rather than collected like sortOptions.
    val selectedSort = viewModel.selectedSortType.value
    
    // viewScore and preScore fill the two score arguments of applyFilters, the same positions the
    // actions file fills from its range states.
    SortFilterContent(
        sortList = sortOptions,
        selectedSort = selectedSort,
        onSortSelected = { newValue ->
            viewModel.setSortType(newValue)
            showSortPanel.value = false
            viewModel.applyFilters(batch, currentPage.value, viewScore.value, preScore.value)
        },
        onDismiss = {
            showSortPanel.value = false
        },
        mode = currentSort.value,
        onItemClick = {
            navController.navigate("goVIP?vip=3")
        }
    )
}

// Card content for the AI filter hint
@Composable
fun ColumnScope.AIFilterHintCard(
    repo: AuthRepository,
    showHint: MutableState<Boolean>,
    showAiChat: MutableState<Boolean>,
) {
    // Fixed at 280dp wide with 24dp padding, with the message and the confirm button centred in a
    // column.
    Column(
        modifier = Modifier
            .width(280.dp)
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "已根据你的需求，为你整理出以下筛选项可在此处查看",
            color = Color(0xFF333333),
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp,
        )
        Spacer(Modifier.height(20.dp))
        // One rounded shape is reused for the button's background.
        val shape = RoundedCornerShape(8.dp)
        // indication = null removes the press ripple, and the interaction source is remembered so
        // the same instance survives recomposition.
        Box(
            modifier = Modifier
                .height(36.dp)
                .background(Color(0xFFFF3830), shape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    // The hint is marked as shown before hiding it, so it does not appear again;
                    // the AI chat is closed along with it.
                    repo.setAIFilterHintFirstTimeShown(false)
                    showHint.value = false
                    showAiChat.value = false
                }
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "我知道了",
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

// Helpers for removing selected filters
private fun applyFiltersAfterRemove(
    viewModel: TianBaoMainNewViewModel,
    batch: String,
    page: State<Int>,
    viewScore: MutableState<Int>,
    preScore: MutableState<Int>,
) {
    // Every remove and toggle helper ends here, so each change reloads with the current page and
    // both scores.
    viewModel.applyFilters(batch, page.value, viewScore.value, preScore.value)
}

/**
 * Removes one special from both the name list and the full-key list, then reloads once.
 */
private fun removeSpecial(
    viewModel: TianBaoMainNewViewModel,
    special: String,
    batch: String,
    page: State<Int>,
    viewScore: MutableState<Int>,
    preScore: MutableState<Int>,
) {
    // Entries are comma-separated; blank pieces are dropped first so an empty string or a stray
    // comma gives no empty entry. list.remove drops only the first entry equal to special, so a
    // duplicate stays.
    viewModel.selectedSpecialNames.value
        .split(",")
        .filterNot { it.isBlank() }
        .toMutableList()
        .also { list ->
            list.remove(special)
            // For example, "A,,B,A" with special A gives [A, B, A], then [B, A], stored as "B,A".
            viewModel.setSelectedSpecialNames(list.joinToString(","))
        }

    // Full keys end in "_" plus the special name; every key with that suffix is removed, so one
    // name can clear several keys, and a name that is the tail of another after an underscore
    // matches both.
    viewModel.selectedSpecialFullKeys.value
        .split(",")
        .filterNot { it.isBlank() }
        .toMutableList()
        .also { list ->
            list.removeAll { key -> key.endsWith("_$special") }
            // For example, keys "k1_A,k2_A,k3_B" with special A become "k3_B".
            viewModel.setSelectedSpecialFullKeys(list.joinToString(","))
        }

    // Names and full keys are both updated before the single reload, so the query sees them in
    // step.
    applyFiltersAfterRemove(viewModel, batch, page, viewScore, preScore)
}

/**
 * Called with parentheses, this returns the same string as the value property.
 */
private fun State<String>.value(): String = value

/**
 * Removes one career name and reloads.
 */
private fun removeCareer(
    viewModel: TianBaoMainNewViewModel,
    career: String,
    batch: String,
    page: State<Int>,
    viewScore: MutableState<Int>,
    preScore: MutableState<Int>,
) {
    // Same comma-separated handling as the special names: blanks dropped, only the first equal
    // entry removed, joined back with commas.
    viewModel.selectedCareerNames.value
        .split(",")
        .filterNot { it.isBlank() }
        .toMutableList()
        .also { list ->
            list.remove(career)
            // For example, "X,Y" with career X is stored as "Y"; removing the last entry stores an
            // empty string.
            viewModel.setSelectedCareerNames(list.joinToString(","))
        }
    applyFiltersAfterRemove(viewModel, batch, page, viewScore, preScore)
}

private fun removeProvince(
    viewModel: TianBaoMainNewViewModel,
    province: String,
    batch: String,
    page: State<Int>,
    viewScore: MutableState<Int>,
    preScore: MutableState<Int>,
) {
    // The view model owns how provinces are stored; this helper only adds the reload.
    viewModel.removeProvince(province)
    applyFiltersAfterRemove(viewModel, batch, page, viewScore, preScore)
}

private fun removeType(
    viewModel: TianBaoMainNewViewModel,
    type: String,
    batch: String,
    page: State<Int>,
    viewScore: MutableState<Int>,
    preScore: MutableState<Int>,
) {
    // As with provinces, the view model drops the type, and the reload follows.
    viewModel.removeType(type)
    applyFiltersAfterRemove(viewModel, batch, page, viewScore, preScore)
}

private fun removeSchool(
    viewModel: TianBaoMainNewViewModel,
    school: String,
    batch: String,
    page: State<Int>,
    viewScore: MutableState<Int>,
    preScore: MutableState<Int>,
) {
    viewModel.removeSchool(school)
    applyFiltersAfterRemove(viewModel, batch, page, viewScore, preScore)
}

private fun togglePlanType(
    viewModel: TianBaoMainNewViewModel,
    planType: String,
    batch: String,
    page: State<Int>,
    viewScore: MutableState<Int>,
    preScore: MutableState<Int>,
) {
    // The reload always runs after the view model call, whatever the call changed.
    viewModel.togglePlanType(planType)
    applyFiltersAfterRemove(viewModel, batch, page, viewScore, preScore)
}

private fun toggleExcludeType(
    viewModel: TianBaoMainNewViewModel,
    excludeType: String,
    batch: String,
    page: State<Int>,
    viewScore: MutableState<Int>,
    preScore: MutableState<Int>,
) {
    viewModel.toggleExcludeType(excludeType)
    applyFiltersAfterRemove(viewModel, batch, page, viewScore, preScore)
}

private fun toggleRequirement(
    viewModel: TianBaoMainNewViewModel,
    requirement: String,
    batch: String,
    page: State<Int>,
    viewScore: MutableState<Int>,
    preScore: MutableState<Int>,
) {
    viewModel.toggleRequirement(requirement)
    applyFiltersAfterRemove(viewModel, batch, page, viewScore, preScore)
}

private fun removeTuition(
    viewModel: TianBaoMainNewViewModel,
    batch: String,
    page: State<Int>,
    viewScore: MutableState<Int>,
    preScore: MutableState<Int>,
) {
    // Takes no value because a single tuition filter is cleared.
    viewModel.removeTuition()
    applyFiltersAfterRemove(viewModel, batch, page, viewScore, preScore)
}

private fun removePurity(
    viewModel: TianBaoMainNewViewModel,
    batch: String,
    page: State<Int>,
    viewScore: MutableState<Int>,
    preScore: MutableState<Int>,
) {
    // Like tuition, purity is one filter, cleared without an argument.
    viewModel.removePurity()
    applyFiltersAfterRemove(viewModel, batch, page, viewScore, preScore)
}

// Switching the batch drops the cached analysis and reloads the data
internal fun onBatchSelected(
    context: Context,
    viewModel: TianBaoMainNewViewModel,
    batch: String,
    page: State<Int>,
    showBatchSelector: MutableState<Boolean>,
    batchName: String,
) {
    // Cached analysis is cleared before any reload so the new batch cannot reuse results stored
    // for the old one. apply() writes in the background and clears every key in this preferences
    // file.
    context.getSharedPreferences("analysis_cache_prefs", Context.MODE_PRIVATE).edit().clear().apply()
    // Selections are cleared before the match index is loaded, so the refresh runs with no filters
    // left from the previous batch.
    viewModel.clearSelectedData()
    // The page passed is the current one, read at the time of the switch.
    viewModel.loadMatchIndexAndRefresh(batch, batchName, page.value)
    // The preference batch is reset after the refresh is started, using the same batch and
    // batchName.
    viewModel.resetPreferenceBatchName(batch, batchName)
    // The selector closes only after the clear, the load and the reset have all been started.
    showBatchSelector.value = false
}

private fun dismissMessage(viewModel: TianBaoMainNewViewModel) {
    viewModel.dismissMsg()
}

/**
 * Asks the repository whether a refresh is due after a VIP change, and raises needRefresh when it
 * is.
 */
private fun refreshAfterVip(repo: AuthRepository, needRefresh: MutableState<Boolean>) {
    // The consume call is made on every invocation; the flag is only ever set to true here and
    // never cleared, so resetting it is left to whoever reads it.
    if (repo.consumeNeedRefreshAfterVip()) {
        writeBooleanState(needRefresh, true)
    }
}

/**
 * Because MutableState extends State, Kotlin picks this overload for a MutableState argument and
 * the State overload for plain State.
 */
private fun readBooleanState(state: MutableState<Boolean>): Boolean = state.value

private fun writeBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readBooleanState(state: State<Boolean>): Boolean = state.value

private fun readBooleanState1(state: State<Boolean>): Boolean = state.value

private fun readBooleanState2(state: State<Boolean>): Boolean = state.value

/**
 * The numbered readers and writers below share the same body and differ only in name.
 */
private fun readIntState(state: State<Int>): Int = state.value

private fun readIntState1(state: State<Int>): Int = state.value

private fun readIntState2(state: State<Int>): Int = state.value

private fun readIntState3(state: State<Int>): Int = state.value

private fun readViewScore(state: MutableState<Int>): Int = state.value

private fun writeIntState(state: MutableState<Int>, value: Int) {
    state.value = value
}

private fun readPreScore(state: MutableState<Int>): Int = state.value

private fun writeIntState1(state: MutableState<Int>, value: Int) {
    state.value = value
}

private fun readIntState4(state: State<Int>): Int = state.value

/**
 * For example, clamp(1.25, 0, 1) gives 1 and clamp(-0.25, 0, 1) gives 0.
 */
private fun clamp(value: Float, lower: Float, upper: Float): Float {
    // Returns value limited to lower..upper; it assumes lower <= upper, and if not the result is
    // always lower.
    return max(lower, min(upper, value))
}

// Position of the score within the min..max range as 0..1, 0 when the range is empty
private fun viewScoreProgress(maxScore: State<Int>, minScore: State<Int>, viewScore: MutableState<Int>): Float {
    // Only a non-empty range is divided, which avoids dividing by zero or a negative span;
    // otherwise progress is 0. Example: min 400, max 600, score 550 gives 150 / 200 = 0.75; a
    // score of 650 gives 1.25, clamped to 1.
    if (maxScore.value > minScore.value) {
        // Scores below min go negative before clamping: min 400, max 600 and score 350 give -50 /
        // 200 = -0.25, clamped to 0.
        return clamp(
            (readViewScore(viewScore) - minScore.value).toFloat() / (maxScore.value - minScore.value),
            0f,
            1f
        )
    }
    // Reached when max equals or is below min; for example, min and max both 500 give 0 for any
    // score.
    return 0f
}

/**
 * Returns the stored progress fraction.
 */
private fun readViewScoreProgress(state: State<Float>): Float = state.value

/**
 * Maps preScore onto 0..1 of the min..max range, exactly as viewScoreProgress does for the view
 * score.
 */
private fun preScoreProgress(maxScore: State<Int>, minScore: State<Int>, preScore: MutableState<Int>): Float {
    // Same mapping as viewScoreProgress, applied to preScore: min 400, max 600, preScore 450 gives
    // 50 / 200 = 0.25, and an empty range gives 0.
    if (maxScore.value > minScore.value) {
        return clamp(
            (readPreScore(preScore) - minScore.value).toFloat() / (maxScore.value - minScore.value),
            0f,
            1f
        )
    }
    // An empty or inverted range gives 0 for any preScore.
    return 0f
}

/**
 * Returns the stored pre-score progress fraction.
 */
private fun readPreScoreProgress(state: State<Float>): Float = state.value
