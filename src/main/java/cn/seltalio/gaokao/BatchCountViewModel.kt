/*
 * Holds the batch-count result for the UI as a StateFlow that starts in Loading. loadBatchCount
 * launches a request on viewModelScope and replaces the state with Success carrying the returned
 * list, or with Error carrying a message. The index lookups, the type lookup and the undergraduate
 * and junior-college properties read the current state synchronously. They give null until a
 * Success has been published, and clearData puts the state back to Loading.
 */
package cn.seltalio.gaokao

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.seltalio.gaokao.network.managers.AspirationManager
import cn.seltalio.gaokao.network.models.provinceBatchCountResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 批次计数 ViewModel
 * 用于获取和管理批次计数数据
 */
class BatchCountViewModel : ViewModel() {
    
    /**
     * Starting as Loading means collectors see a loading state before loadBatchCount is called,
     * and clearData resets to this same value.
     */
    private val _batchCountState = MutableStateFlow<BatchCountState>(BatchCountState.Loading)
    val batchCountState: StateFlow<BatchCountState> = _batchCountState.asStateFlow()
    
    /**
     * 加载批次计数数据
     * @param token 用户登录 token
     */
    fun loadBatchCount(token: String) {
        viewModelScope.launch {
            try {
                // Exceptions thrown by the request are caught below and become an Error whose text
                // ends with the exception message.
                val result = AspirationManager.getProvinceBatchCount(token)
                
                // Success needs both the flag and a non-null result; a successful response with a
                // null result falls to Error with the server message, or the default text when
                // that message is null.
                if (result.success && result.result != null) {
                    _batchCountState.value = BatchCountState.Success(result.result)
                } else {
                    _batchCountState.value = BatchCountState.Error(
                        result.message ?: "获取批次计数失败"
                    )
                }
            } catch (e: Exception) {
                _batchCountState.value = BatchCountState.Error(
                    "网络请求异常: ${e.message}"
                )
            }
        }
    }
    
    /**
     * 清除数据和状态
     */
    fun clearData() {
        _batchCountState.value = BatchCountState.Loading
    }
    
    /**
     * 获取指定批次的计数
     * @param batchIndex 批次索引
     */
    fun getBatchCountByIndex(batchIndex: Int): Int? {
        return when (val state = _batchCountState.value) {
            is BatchCountState.Success -> {
                // getOrNull gives null for an index outside the list, e.g. index 3 on a two-item
                // list, instead of throwing.
                state.data.getOrNull(batchIndex)?.count
            }
            else -> null
        }
    }
    
    /**
     * 获取指定批次的完整数据
     * @param batchIndex 批次索引
     */
    fun getBatchDataByIndex(batchIndex: Int): provinceBatchCountResponse? {
        return when (val state = _batchCountState.value) {
            is BatchCountState.Success -> {
                state.data.getOrNull(batchIndex)
            }
            else -> null
        }
    }
    
    /**
     * 根据批次类型获取批次数据
     * @return 匹配的 provinceBatchCountResponse，如果未找到则返回 null
     */
    private fun getBatchDataByType(batchType: String): provinceBatchCountResponse? {
        val state = _batchCountState.value
        return if (state is BatchCountState.Success) {
            // find returns the first entry whose batch equals the text exactly, so later
            // duplicates are ignored.
            state.data.find { it.batch == batchType }
        } else {
            null
        }
    }
    
    // 本科批次便捷访问方法
    val undergraduateCount: Int? get() = getBatchDataByType("本科批")?.count
    /**
     * Each getter searches the current state again on every read, so it reflects the latest load
     * and is null when nothing is loaded or no batch matches.
     */
    val undergraduateWen: Int? get() = getBatchDataByType("本科批")?.wen
    val undergraduateChong: Int? get() = getBatchDataByType("本科批")?.chong
    val undergraduateBao: Int? get() = getBatchDataByType("本科批")?.bao
    
    // 专科批次便捷访问方法
    val juniorCollegeCount: Int? get() = getBatchDataByType("专科批")?.count
    val juniorCollegeWen: Int? get() = getBatchDataByType("专科批")?.wen
    val juniorCollegeChong: Int? get() = getBatchDataByType("专科批")?.chong
    val juniorCollegeBao: Int? get() = getBatchDataByType("专科批")?.bao
}
