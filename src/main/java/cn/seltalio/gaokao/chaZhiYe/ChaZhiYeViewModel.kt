/*
 * Holds the state for an occupation lookup screen as private MutableStateFlows, each exposed as a
 * read-only StateFlow for the UI to observe. getZhiYe loads a category-to-occupations map and also
 * keeps a flattened copy, which the synchronous lookup and search methods then read.
 * loadZhiYeDetail and updateZhiYeHeader run in viewModelScope and share _currentZhiYeCode and
 * _currentProvince. Together with the presence of detail data, those two flows decide whether a
 * detail reload can be skipped. Member info and VIP type are loaded separately through
 * App.memberRepository and use their own loading flag.
 */
package cn.seltalio.gaokao.chaZhiYe

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.seltalio.gaokao.App
import cn.seltalio.gaokao.network.managers.HomeManager
import cn.seltalio.gaokao.network.managers.MajorManager
import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.MemberInfoResonse
import cn.seltalio.gaokao.network.models.zhiYe
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ChaZhiYeViewModel : ViewModel() {
    // 职业数据状态
    private val _zhiYeCategories = MutableStateFlow<Map<String, List<zhiYe>>>(emptyMap())
    val zhiYeCategories: StateFlow<Map<String, List<zhiYe>>> = _zhiYeCategories.asStateFlow()

    // 所有职业的扁平列表
    private val _allZhiYeList = MutableStateFlow<List<zhiYe>>(emptyList())
    val allZhiYeList: StateFlow<List<zhiYe>> = _allZhiYeList.asStateFlow()

    // 当前选中的职业和省份
    private val _currentZhiYeCode = MutableStateFlow<String>("")
    val currentZhiYeCode: StateFlow<String> = _currentZhiYeCode.asStateFlow()

    private val _currentProvince = MutableStateFlow<String>("")
    val currentProvince: StateFlow<String> = _currentProvince.asStateFlow()

    // 加载状态
    private val _isLoading = MutableStateFlow<Boolean>(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    // 职业详情数据
    private val _zhiYeDetail = MutableStateFlow<Any?>(null)
    val zhiYeDetail: StateFlow<Any?> = _zhiYeDetail.asStateFlow()

    private val _zhiYeHeader = MutableStateFlow<Any?>(null)
    val zhiYeHeader: StateFlow<Any?> = _zhiYeHeader.asStateFlow()

    // 职业薪资详情
    private val _zhiYeSalaryDetail = MutableStateFlow<Any?>(null)
    val zhiYeSalaryDetail: StateFlow<Any?> = _zhiYeSalaryDetail.asStateFlow()

    // 职业工作详情
    private val _zhiYeJobDetail = MutableStateFlow<Any?>(null)
    val zhiYeJobDetail: StateFlow<Any?> = _zhiYeJobDetail.asStateFlow()


    private val _memberInfo = MutableStateFlow<MemberInfoResonse?>(null)
    val memberInfo: StateFlow<MemberInfoResonse?> = _memberInfo.asStateFlow()

    /**
     * Stays 0 until member info loads, and a missing vipType in the response also maps to 0.
     */
    private val _vipType = MutableStateFlow<Int>(0)
    val vipType: StateFlow<Int> = _vipType.asStateFlow()

    private val _isMemberInfoLoading = MutableStateFlow<Boolean>(false)
    val isMemberInfoLoading: StateFlow<Boolean> = _isMemberInfoLoading.asStateFlow()

    /**
     * Unlike clearDetailData, this resets the province to "全国" rather than "". It leaves
     * isLoading, member info and vipType untouched.
     */
    fun clearData() {
        _zhiYeCategories.value = emptyMap()
        _allZhiYeList.value = emptyList()
        _currentZhiYeCode.value = ""
        _currentProvince.value = "全国"
        _zhiYeDetail.value = null
        _zhiYeHeader.value = null
        _zhiYeSalaryDetail.value = null
        _zhiYeJobDetail.value = null
        _errorMessage.value = null
    }
    fun clearDetailData() {
        _currentZhiYeCode.value = ""
        _currentProvince.value = ""
        _zhiYeDetail.value = null
        _zhiYeHeader.value = null
        _zhiYeSalaryDetail.value = null
        _zhiYeJobDetail.value = null
        _errorMessage.value = null
    }
    fun clearError() {
        _errorMessage.value = null
    }
    // 获取职业数据
    fun getZhiYe() {
        // Network failures and unsuccessful responses both end with the category map and the flat
        // list emptied. The finally block then clears isLoading in every case.
        viewModelScope.launch {
            _isLoading.value = true
            _errorMessage.value = null

            try {
                val response = HomeManager.getZhiYe()
                if (response.success && response.result != null) {
                    _zhiYeCategories.value = response.result

                    // 将分类映射扁平化为单个列表并设置 _allZhiYeList
                    val flattenedList = response.result.values.flatten()
                    _allZhiYeList.value = flattenedList
                    val totalCount = response.result.size


                    Log.d("ChaZhiYeViewModel", "扁平化后共 ${flattenedList.size} 条职业数据")
                } else {
                    _errorMessage.value = response.message ?: "获取职业数据失败"
                    // 失败时清空数据
                    _zhiYeCategories.value = emptyMap()
                    _allZhiYeList.value = emptyList()
                }
            } catch (e: Exception) {
                _errorMessage.value = "网络请求异常: ${e.message}"
                // 异常时清空数据
                _zhiYeCategories.value = emptyMap()
                _allZhiYeList.value = emptyList()
            } finally {
                _isLoading.value = false
            }
        }
    }

    // 根据职业代码获取职业信息
    fun getZhiYeByCode(code: String): zhiYe? {
        // Returns the first match, or null while the flat list is still empty because getZhiYe has
        // not finished.
        return _allZhiYeList.value.find { it.code == code }
    }

    // 根据分类获取职业列表
    fun getZhiYeListByCategory(categoryKey: String): List<zhiYe> {
        // An unknown category key yields an empty list rather than null.
        return _zhiYeCategories.value[categoryKey] ?: emptyList()
    }

    fun loadMemberInfo(token: String) {
        // Set before launching so observers see the loading state right away, before the coroutine
        // is scheduled.
        _isMemberInfoLoading.value = true

        viewModelScope.launch {
            try {

                val memberResponse = App.memberRepository.update(token)

                // A null response leaves the previous memberInfo and vipType in place.
                if (memberResponse != null) {
                    _memberInfo.value = memberResponse

                    val vipType = memberResponse.vipType ?: 0
                    _vipType.value = vipType

                }
            } catch (e: Exception) {
                val errorMsg = "获取会员信息失败: ${e.message}"
            } finally {
                _isMemberInfoLoading.value = false
            }
        }
    }


    // 加载职业详情
    fun loadZhiYeDetail(code: String, province: String = "") {
        // Skips the reload only when code and province both match the last successful load and
        // detail data is present. The province must match exactly, so "" and "全国"
        // count as different.
        if (_currentZhiYeCode.value == code &&
            _currentProvince.value == province &&
            _zhiYeDetail.value != null
        ) {
            // On a cache hit no request is made, and the loading flag is cleared at once.
            _isLoading.value = false
            return
        }

        _isLoading.value = true
        _errorMessage.value = null

        viewModelScope.launch {
            try {
                // The three requests run one after another in this coroutine. If any of them
                // throws, none of the detail flows below is assigned and only errorMessage
                // changes.
                val detailResponse = MajorManager.getZhiYeDetail(code)
                val salaryResponse = MajorManager.getZhiYeSalaryDetail(code)
                val jobResponse = MajorManager.getZhiYeJobDetail(code)

                // 处理职业详情响应
                if (detailResponse.success && detailResponse.result != null) {
                    _zhiYeDetail.value = detailResponse.result
                } else {
                    _errorMessage.value = detailResponse.message ?: "获取职业详情失败"
                }

                // 处理薪资详情响应（失败不影响整体）
                if (salaryResponse.success && salaryResponse.result != null) {
                    _zhiYeSalaryDetail.value = salaryResponse.result
                } else {
                    Log.w(
                        "ChaZhiYeViewModel",
                        "获取职业薪资详情失败: ${salaryResponse.message}"
                    )
                }

                // 处理工作详情响应（失败不影响整体）
                if (jobResponse.success && jobResponse.result != null) {
                    _zhiYeJobDetail.value = jobResponse.result
                } else {
                    Log.w(
                        "ChaZhiYeViewModel",
                        "获取职业工作详情失败: ${jobResponse.message}"
                    )
                }

                // The cache keys are recorded only when the main detail arrives. A partial success
                // with salary or job data alone does not satisfy the skip check in
                // loadZhiYeDetail.
                if (detailResponse.success && detailResponse.result != null) {
                    _currentZhiYeCode.value = code
                    _currentProvince.value = province
                }

            } catch (e: Exception) {
                _errorMessage.value = "网络请求异常: ${e.message}"
            } finally {
                _isLoading.value = false
            }
        }
    }

    // 根据名称搜索职业
    fun searchZhiYeByName(name: String): List<zhiYe> {
        // An empty name matches every entry, because contains("") is always true.
        return _allZhiYeList.value.filter {
            it.name.contains(name, ignoreCase = true)
        }
    }

    // 更新职业头部信息
    fun updateZhiYeHeader(code: String, province: String) {
        viewModelScope.launch {
            try {
                // An empty province skips the network call and builds a successful result with a
                // null payload. That result falls into the else branch below, where its message
                // suppresses the error.
                val response = if (province.isNotEmpty()) {
                    MajorManager.getZhiYeDetailHead(code, province)
                } else {
                    ApiResult(true, 200, "省份为空，跳过头部信息获取", null)
                }
                if (response.success && response.result != null) {
                    _zhiYeHeader.value = response.result
                    // A successful header load also sets the current code and province. Detail
                    // data from a different code or province is dropped, so the cache check in
                    // loadZhiYeDetail only matches once the detail itself is loaded.
                    if (_currentZhiYeCode.value != code || _currentProvince.value != province) {
                        _zhiYeDetail.value = null
                    }
                    _currentZhiYeCode.value = code
                    _currentProvince.value = province
                } else {
                    // 只有当省份不为空但请求失败时才报错
                    if (!(response.message?.contains("省份为空") ?: false)) {
                        _errorMessage.value = response.message ?: "获取职业头部信息失败"
                    }
                }
            } catch (e: Exception) {
                // This method never touches isLoading, so a header refresh shows no loading state
                // through that flow.
                _errorMessage.value = "更新头部信息异常: ${e.message}"
            }
        }
    }
}
