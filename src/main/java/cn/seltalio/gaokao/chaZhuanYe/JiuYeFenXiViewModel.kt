/*
 * Holds employment-analysis state for one specialty as read-only flows. loadDataIfNeeded fetches
 * job details through SpecialManager in viewModelScope, publishes them to detailJob, and turns the
 * salary string into four SalaryTrendData points for salaryData. The current specialty ID gates
 * reloads, and isLoading brackets each fetch. clearData resets the ID and data so the next load
 * for any ID fetches again.
 */
package cn.seltalio.gaokao.chaZhuanYe

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.seltalio.gaokao.network.managers.SpecialManager
import cn.seltalio.gaokao.network.models.detailJobResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class JiuYeFenXiViewModel : ViewModel() {
    // 添加一个变量来跟踪当前加载的专业ID，避免重复加载
    private val _cospecialId = MutableStateFlow("")
    /**
     * Set only after a fetch returns, so when getSpecialDetailJob throws, the old ID stays and a
     * later call with the same ID requests again.
     */
    val cospecialId: StateFlow<String> = _cospecialId.asStateFlow()

    // 添加加载状态
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _detailJob = MutableStateFlow<detailJobResponse?>(null)
    val detailJob: StateFlow<detailJobResponse?> = _detailJob.asStateFlow()
    
    // JiuYeFenXi组件的专属数据
    private val _salaryData = MutableStateFlow<List<SalaryTrendData>>(emptyList())
    val salaryData: StateFlow<List<SalaryTrendData>> = _salaryData.asStateFlow()

    // 清除数据方法
    fun clearData() {
        _cospecialId.value = ""
        _detailJob.value = null
        // Clearing the ID is what lets loadDataIfNeeded refetch a specialty shown before;
        // isLoading is left as it is.
        _salaryData.value = emptyList()
    }
    
    // 根据专业ID加载数据
    fun loadDataIfNeeded(specialId: String) {
        // 只有当ID发生变化时才重新加载
        if (_cospecialId.value != specialId) {
            // Raised before the coroutine starts so observers see loading at once; the finally
            // block lowers it after success or failure.
            _isLoading.value = true
            viewModelScope.launch {
                try {
                    val response = SpecialManager.getSpecialDetailJob(specialId)
                    val result = response.result
                    _detailJob.value = result
                    // Recorded before the salaries are parsed, so a parse error below still marks
                    // this ID as loaded with detailJob kept.
                    _cospecialId.value = specialId
                    
                    // 转换薪资数据格式
                    // A string such as "5200,6800,9100,12000" yields one point per year. The list
                    // is cleared first, so a non-numeric part, which throws and is caught below,
                    // or fewer than four values leave it empty.
                    _salaryData.value = emptyList()
                    val salaryValues = result?.majorsalaryavg?.split(",")?.map { it.toDouble() }
                    if (salaryValues != null && salaryValues.size >= 4) {
                        _salaryData.value = listOf(
                            SalaryTrendData("毕业1年", salaryValues[0], 6000.0),
                            SalaryTrendData("毕业2年", salaryValues[1], 7700.0),
                            SalaryTrendData("毕业5年", salaryValues[2], 10400.0),
                            SalaryTrendData("毕业10年", salaryValues[3], 14600.0)
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    _isLoading.value = false
                }
            }
        }
    }
}
