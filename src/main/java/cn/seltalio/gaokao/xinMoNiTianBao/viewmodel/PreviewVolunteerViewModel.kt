/*
 * Keeps the user's selected volunteer entries for a preview screen: it mirrors them from
 * SelectedRepository into observable flows, counts them by three rate categories and submits them
 * to the server. refreshData reads the repository, publishes a copied map and recomputes the three
 * counts for the given PreviewMode. removeItem edits the repository and then refreshes. clearData
 * only empties the repository, so refreshData must be called afterwards to update the flows.
 * saveAspiration runs in viewModelScope and reports its outcome only through its onResult
 * callback.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.network.managers.AspirationManager
import cn.seltalio.gaokao.network.models.SaveAspiration2026RequestBody
import cn.seltalio.gaokao.network.models.SaveAspiration2026SpecialItem
import cn.seltalio.gaokao.xinMoNiTianBao.repository.SelectedItem
import cn.seltalio.gaokao.xinMoNiTianBao.repository.SelectedRepository
import cn.seltalio.gaokao.xinMoNiTianBao.widget.PreviewMode
import cn.seltalio.gaokao.xinMoNiTianBao.widget.RateColorUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * 预览志愿 ViewModel
 */
class PreviewVolunteerViewModel(application: Application) : AndroidViewModel(application) {
    private val selectedRepository = SelectedRepository.getInstance(application)
    private val authRepository = AuthRepository(application)

    /**
     * Values are copies whose specials point at a new list, so changes to the repository's own
     * lists do not alter what observers already hold; the special objects themselves are shared.
     */
    private val _dataMap = MutableStateFlow<Map<String, SelectedItem>>(emptyMap())
    val dataMap: StateFlow<Map<String, SelectedItem>> = _dataMap

    /**
     * These three counts change only inside refreshData, so they stay stale until it runs.
     */
    private val _chongCount = MutableStateFlow(0)
    val chongCount: StateFlow<Int> = _chongCount

    private val _wenCount = MutableStateFlow(0)
    val wenCount: StateFlow<Int> = _wenCount

    private val _baoCount = MutableStateFlow(0)
    val baoCount: StateFlow<Int> = _baoCount

    fun clearData() {
        selectedRepository.clear()
    }

    fun refreshData(previewMode: PreviewMode = PreviewMode.BY_GROUP) {
        val allData = selectedRepository.getAllData()
        _dataMap.value = allData.mapValues { entry -> entry.value.copy(specials = entry.value.specials.toMutableList()) }

        // The let on each public flow adds nothing; each line just assigns the new count to the
        // matching private flow.
        chongCount.let { countChong(allData, previewMode).let { cnt -> _chongCount.value = cnt } }
        wenCount.let { countWen(allData, previewMode).let { cnt -> _wenCount.value = cnt } }
        baoCount.let { countBao(allData, previewMode).let { cnt -> _baoCount.value = cnt } }
    }

    // 统计类型的辅助函数
    private fun countChong(data: Map<String, SelectedItem>, previewMode: PreviewMode): Int {
        // In BY_SPECIAL every special is classified by its own rate, otherwise each item counts
        // once by its item rate. For example, item A rated 冲 with specials rated 冲 and 稳, plus
        // item B rated 保 with one special rated 保, gives 1/1/1 by special but 1/0/1 otherwise.
        return if (previewMode == PreviewMode.BY_SPECIAL) {
            data.values.flatMap { it.specials.map { s -> s.rate } }.count { rate -> RateColorUtil.getRateType(rate) == "冲" }
        } else {
            data.values.map { it.rate }.count { rate -> RateColorUtil.getRateType(rate) == "冲" }
        }
    }

    private fun countWen(data: Map<String, SelectedItem>, previewMode: PreviewMode): Int {
        return if (previewMode == PreviewMode.BY_SPECIAL) {
            data.values.flatMap { it.specials.map { s -> s.rate } }.count { rate -> RateColorUtil.getRateType(rate) == "稳" }
        } else {
            data.values.map { it.rate }.count { rate -> RateColorUtil.getRateType(rate) == "稳" }
        }
    }

    private fun countBao(data: Map<String, SelectedItem>, previewMode: PreviewMode): Int {
        return if (previewMode == PreviewMode.BY_SPECIAL) {
            data.values.flatMap { it.specials.map { s -> s.rate } }.count { rate -> RateColorUtil.getRateType(rate) == "保" }
        } else {
            data.values.map { it.rate }.count { rate -> RateColorUtil.getRateType(rate) == "保" }
        }
    }

    /**
     * The mode is passed on to refreshData so the recomputed counts match the layout being shown.
     */
    fun removeItem(specialId: String, previewMode: PreviewMode = PreviewMode.BY_GROUP) {
        selectedRepository.remove(specialId)
        refreshData(previewMode)
    }

    fun saveAspiration(
        aspirationId: String = "",
        name: String = "",
        batchName: String = "",
        previewMode: PreviewMode = PreviewMode.BY_GROUP,
        onResult: (Boolean, String) -> Unit
    ) {
        viewModelScope.launch {
            try {
                val token = authRepository.getToken()
                // viewModelScope runs on the main dispatcher, so onResult is invoked on the main
                // thread.
                if (token.isNullOrEmpty()) {
                    onResult(false, "未登录")
                    return@launch
                }

                val allData = selectedRepository.getAllData()

                // This matches the counting mode. Two items holding 3 and 4 specials give 2 by
                // group and 7 by special.
                val totalCount = if (previewMode == PreviewMode.BY_GROUP)
                    allData.size
                else
                    allData.values.sumOf { it.specials.size }
                // The limit check is skipped when batchName is blank, the batch request fails, no
                // batch has that name, or its count is missing or zero. With a limit of 5 and a
                // total of 7, saving stops here.
                if (batchName.isNotBlank()) {
                    val batchCountResult = AspirationManager.getProvinceBatchCount(token)
                    if (batchCountResult.success && batchCountResult.result != null) {
                        val batchInfo = batchCountResult.result?.find { it.batch == batchName }
                        if (batchInfo != null) {
                            val maxCount = batchInfo.count ?: 0
                            if (maxCount > 0 && totalCount > maxCount) {
                                onResult(false, "数量超过填报上限")
                                return@launch
                            }
                        }
                    }
                }

                // Every special of every item is sent whatever the preview mode, and each one
                // carries its parent item's acceptAdjustment flag.
                val specials = mutableListOf<SaveAspiration2026SpecialItem>()
                for ((_, item) in allData) {
                    item.specials.forEach { special ->
                        specials.add(
                            SaveAspiration2026SpecialItem(
                                specialId = special.id,  // 使用专业的id字段
                                acceptAdjustment = item.acceptAdjustment
                            )
                        )
                    }
                }


                val request = SaveAspiration2026RequestBody(
                    aspirationId = aspirationId,
                    name = name,
                    specialIds = specials
                )

                val result = AspirationManager.saveAspiration2026(token, request)
                if (result.success) {
                    // On success the server's result string is passed back, or an empty string if
                    // it is null.
                    onResult(true, result.result ?: "")
                } else {
                    onResult(false, result.message ?: "保存失败")
                }
            } catch (e: Exception) {
                // Any exception from the token, limit or save calls ends up here as a failure with
                // its message.
                onResult(false, "网络请求异常: ${e.message}")
            }
        }
    }
}
