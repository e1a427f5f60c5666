/*
 * Holds the state of a specialty detail screen in read-only StateFlows, each backed by a private
 * mutable flow, and fills them from coroutines launched in viewModelScope. loadSpecialDetail
 * fetches the detail and then the header for an id, and skips the fetch when that id's data is
 * already held. clearData resets that cache so the next load fetches again. loadMemberInfo
 * separately refreshes member data and the vipType taken from it.
 */
package cn.seltalio.gaokao.chaZhuanYe

import cn.seltalio.gaokao.network.models.SpecialDetailResponse
import cn.seltalio.gaokao.network.models.SpecialdetailTop
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.seltalio.gaokao.App
import cn.seltalio.gaokao.network.managers.SpecialManager
import cn.seltalio.gaokao.network.models.MemberInfoResonse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ChaZhuanYeDetailViewModel() : ViewModel() {
    /**
     * Id whose data is currently held; empty means none, and it is set only after a successful
     * detail fetch.
     */
    private val _currentSpecialId = MutableStateFlow("")
    val currentSpecialId: StateFlow<String> = _currentSpecialId.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _specialDetail = MutableStateFlow<SpecialDetailResponse?>(null)
    val specialDetail: StateFlow<SpecialDetailResponse?> = _specialDetail.asStateFlow()

    private val _specialHeader = MutableStateFlow<SpecialdetailTop?>(null)
    val specialHeader: StateFlow<SpecialdetailTop?> = _specialHeader.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    // 会员信息
    private val _memberInfo = MutableStateFlow<MemberInfoResonse?>(null)
    val memberInfo: StateFlow<MemberInfoResonse?> = _memberInfo.asStateFlow()

    /**
     * Is 0 until member info loads or when its vipType is null, and keeps its last value if a
     * refresh fails.
     */
    private val _vipType = MutableStateFlow(0)
    val vipType: StateFlow<Int> = _vipType.asStateFlow()

    private val _isMemberInfoLoading = MutableStateFlow(false)
    val isMemberInfoLoading: StateFlow<Boolean> = _isMemberInfoLoading.asStateFlow()


    /**
     * Leaves isLoading and all member state untouched; since the cached id becomes empty, a later
     * loadSpecialDetail with the same id refetches.
     */
    fun clearData() {
        _currentSpecialId.value = ""
        _specialDetail.value = null
        _specialHeader.value = null
        _errorMessage.value = null
    }

    /**
     * 加载会员信息
     */
    fun loadMemberInfo(token: String) {
        _isMemberInfoLoading.value = true
        viewModelScope.launch {
            try {
                val result = App.memberRepository.update(token)
                // A null result leaves the previous member info and vipType unchanged.
                result?.let {
                    _memberInfo.value = it
                    _vipType.value = it.vipType ?: 0
                }
            } catch (e: Exception) {
                // 忽略失败，保留原有会员信息
            } finally {
                _isMemberInfoLoading.value = false
            }
        }
    }

    fun loadSpecialDetail(id: String) {
        // Skips the fetch when the id matches and either detail or header is already present.
        if (_currentSpecialId.value == id && (_specialDetail.value != null || _specialHeader.value != null)) {
            _isLoading.value = false
            return
        }

        _isLoading.value = true
        _errorMessage.value = null

        viewModelScope.launch {
            try {
                // The two requests run one after the other, so an exception in the first means the
                // second is never made.
                val detailResult = SpecialManager.getSpecialDetail(id)
                val headerResult = SpecialManager.getSpecialDetailTop(id)

                if (detailResult.success && detailResult.result != null) {
                    _specialDetail.value = detailResult.result
                } else {
                    _errorMessage.value = detailResult.message ?: "获取专业详情失败"
                }

                if (headerResult.success && headerResult.result != null) {
                    _specialHeader.value = headerResult.result
                } else {
                    // When both requests fail, this message overwrites the detail error, so only
                    // the header error is shown.
                    _errorMessage.value = headerResult.message ?: "获取专业头部信息失败"
                }

                // 记录当前ID
                if (detailResult.success && detailResult.result != null) {
                    // A header-only success does not record the id, so the next call with this id
                    // fetches both again.
                    _currentSpecialId.value = id
                }

            } catch (e: Exception) {
                // Detail and header values from earlier loads are kept when the request throws.
                _errorMessage.value = "网络请求异常: ${e.message}"
            } finally {
                _isLoading.value = false
            }
        }
    }
}
