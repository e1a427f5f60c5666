/*
 * Holds the state for a sheet that shows one school's major group and its majors, and lets the
 * user pick majors from it. enterSheet fills the state from the caller's values, builds the
 * selection key, then fetches the group detail by enrollment id or by document id. Both loaders
 * overwrite the same fields from the response and share one record of the last requested id, so a
 * repeat request is skipped. toggleSpecial writes picks into SelectedRepository, using the school
 * fields from the last loaded detail and the cap last passed to setUnitCount.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.network.managers.MatchSchool2026Manager
import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialItem
import cn.seltalio.gaokao.network.models.OtherGroupItem
import cn.seltalio.gaokao.xinMoNiTianBao.repository.SelectedRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SpecialGroupViewModel(application: Application) : AndroidViewModel(application) {

    private val authRepository = AuthRepository(application)
    private val selectedRepository = SelectedRepository.getInstance(application)

    /**
     * Set by enterSheet and sent with both detail requests; it stays empty until enterSheet has
     * run.
     */
    private var aspirationId = ""

    // State
    private val _schoolName = MutableStateFlow("")
    val schoolName: StateFlow<String> = _schoolName
    /**
     * Not exposed to the UI; it only supplies the school id when toggleSpecial adds a major.
     */
    private val _schoolId = MutableStateFlow("")
    /**
     * Rate and rate type are plain fields, not flows: the loaders write them and only
     * toggleSpecial reads them.
     */
    private var _schoolRate = ""
    private var _schoolRateType = ""
    private val _specialNum = MutableStateFlow("")
    val specialNum: StateFlow<String> = _specialNum
    private val _otherGroups = MutableStateFlow<List<OtherGroupItem>>(emptyList())
    val otherGroups: StateFlow<List<OtherGroupItem>> = _otherGroups
    private val _specials = MutableStateFlow<List<MatchingSchoolSpecialItem>>(emptyList())
    val specials: StateFlow<List<MatchingSchoolSpecialItem>> = _specials
    private val _notMatchSpecials = MutableStateFlow<List<MatchingSchoolSpecialItem>>(emptyList())
    val notMatchSpecials: StateFlow<List<MatchingSchoolSpecialItem>> = _notMatchSpecials
    private val _schoolCode = MutableStateFlow("")
    val schoolCode: StateFlow<String> = _schoolCode
    private val _year = MutableStateFlow(0)
    val year: StateFlow<Int> = _year
    private val _enrollmentNum = MutableStateFlow("")
    val enrollmentNum: StateFlow<String> = _enrollmentNum
    private val _xkSimple = MutableStateFlow("")
    val xkSimple: StateFlow<String> = _xkSimple

    /**
     * Stays null until a loaded detail supplies a value; the response value is stored as is, null
     * included.
     */
    private val _enrollmentType = MutableStateFlow<String?>(null)
    val enrollmentType: StateFlow<String?> = _enrollmentType

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading
    /**
     * Holds either a document id or an enrollment id, because both loaders use it to skip a repeat
     * request.
     */
    private val _loadedDocId = MutableStateFlow("")

    // 当前key
    private val _selectedKey = MutableStateFlow("")
    val selectedKey: StateFlow<String> = _selectedKey
    private val _selectedCount = MutableStateFlow(0)
    val selectedCount: StateFlow<Int> = _selectedCount

    // 单元个数
    private val _unitCount = MutableStateFlow(0)
    val unitCount: StateFlow<Int> = _unitCount

    fun enterSheet(
            schoolCode: String,
            schoolName: String,
            specialNum: String,
            otherGroups: List<OtherGroupItem>,
            docId: String,
            aspirationId: String,
            enrollId: String = "",
    ) {
        this.aspirationId = aspirationId
        _schoolCode.value = schoolCode
        _schoolName.value = schoolName
        _specialNum.value = specialNum
        _otherGroups.value = otherGroups
        // The key is built from the caller's values so the count shows at once; the loaders
        // rebuild it once the response's school code arrives.
        _selectedKey.value = generateKey()
        _selectedCount.value = selectedRepository.getSelectedCount(_selectedKey.value)

        // A non-empty enrollment id takes priority, and the docId argument and the groups are then
        // ignored.
        if (enrollId.isNotEmpty()) {
            loadDocDetailByEnrollId(enrollId)
        } else {
            // 加载默认/选中的专业组详情
            val docIdToLoad = if (otherGroups.isNotEmpty()) {
                // Uses the group whose number matches specialNum, else the first group's docId.
                // The docId argument is used only when that first docId is null. Example: groups
                // "01"/"A" and "02"/"B" with specialNum "02" load "B"; with specialNum "05" they
                // load "A".
                otherGroups.firstOrNull { it.specialNum == specialNum }?.docId
                        ?: otherGroups.first().docId
                        ?: docId
            } else docId
            // With an empty id nothing loads, and the sheet keeps only the seeded values.
            if (docIdToLoad.isNotEmpty()) {
                loadDocDetail(docIdToLoad)
            }
        }
    }

    private fun generateKey() = if (_specialNum.value.isNotEmpty()) {
        "${_schoolCode.value}_${_specialNum.value}" // 有专业组后缀
    } else {
        _schoolCode.value // 无专业组后缀
    }

    /**
     * A null or empty id returns false without querying the repository.
     */
    fun isSpecialSelected(specialId: String?) = specialId.takeIf {
        !it.isNullOrEmpty()
    }?.let { selectedRepository.isSelected(it) } ?: false

    fun loadDocDetail(docId: String) {
        // Guards against reloading the same document. The id is recorded once a token is
        // available and cleared again if the request fails, so a later attempt with the same id
        // can retry.
        if (docId.isEmpty() || docId == _loadedDocId.value) return
        val token = authRepository.getToken()
        if (token.isNullOrEmpty()) return
        _loadedDocId.value = docId

        // isLoading turns true only inside the coroutine, after the id has been recorded.
        viewModelScope.launch {
            _isLoading.value = true
            try {
                val result = MatchSchool2026Manager.matchingSchoolDoc(token, docId, aspirationId)
                if (result.success && result.result != null) {
                    val doc = result.result
                    _schoolId.value = doc.schoolId ?: ""
                    _schoolRate = doc.rate ?: ""
                    _schoolRateType = doc.rateType ?: ""
                    // The response's school code replaces the caller's. If it is null, the key
                    // becomes "_03" for group "03", or "" when there is no group.
                    _schoolCode.value = doc.schoolCode ?: ""
                    // A missing year is stored as 0, and a missing enrollment count as an empty
                    // string.
                    _year.value = doc.year ?: 0
                    _enrollmentNum.value = doc.enrollmentNum?.toString() ?: ""
                    _xkSimple.value = doc.xkSimple ?: ""
                    _specials.value = doc.specials ?: emptyList()
                    _notMatchSpecials.value = doc.notMatchSpecials ?: emptyList()
                    _enrollmentType.value = doc.enrollmentType
                    // The key is rebuilt because the school code may have just changed, and the
                    // count is re-read for it.
                    _selectedKey.value = generateKey()
                    _selectedCount.value = selectedRepository.getSelectedCount(_selectedKey.value)
                } else {
                    Log.e("SpecialGroupViewModel", "加载专业组详情失败: ${result.message}")
                    // The id is cleared only if it is still this request's id, so a later request
                    // that recorded a different id keeps its guard.
                    if (_loadedDocId.value == docId) _loadedDocId.value = ""
                }
            } catch (e: Exception) {
                Log.e("SpecialGroupViewModel", "加载专业组详情异常: ${e.message}")
                if (_loadedDocId.value == docId) _loadedDocId.value = ""
            } finally {
                _isLoading.value = false
            }
        }
    }

    /**
     * Works the same as loadDocDetail but calls the enrollment-id endpoint. Because it records the
     * id in the same field, it also blocks loadDocDetail from reloading that same string.
     */
    fun loadDocDetailByEnrollId(enrollId: String) {
        if (enrollId.isEmpty() || enrollId == _loadedDocId.value) return
        val token = authRepository.getToken()
        if (token.isNullOrEmpty()) return
        _loadedDocId.value = enrollId

        viewModelScope.launch {
            _isLoading.value = true
            try {
                val result =
                        MatchSchool2026Manager.matchingSchoolDocByEnrollId(
                                token,
                                enrollId,
                                aspirationId,
                        )
                if (result.success && result.result != null) {
                    val doc = result.result
                    // Same field mapping as in loadDocDetail, so both entry points leave the sheet
                    // in the same shape.
                    _schoolId.value = doc.schoolId ?: ""
                    _schoolRate = doc.rate ?: ""
                    _schoolRateType = doc.rateType ?: ""
                    _schoolCode.value = doc.schoolCode ?: ""
                    _year.value = doc.year ?: 0
                    _enrollmentNum.value = doc.enrollmentNum?.toString() ?: ""
                    _xkSimple.value = doc.xkSimple ?: ""
                    _specials.value = doc.specials ?: emptyList()
                    _notMatchSpecials.value = doc.notMatchSpecials ?: emptyList()
                    _enrollmentType.value = doc.enrollmentType
                    _selectedKey.value = generateKey()
                    _selectedCount.value = selectedRepository.getSelectedCount(_selectedKey.value)
                } else {
                    Log.e("SpecialGroupViewModel", "加载专业详情失败: ${result.message}")
                    if (_loadedDocId.value == enrollId) _loadedDocId.value = ""
                }
            } catch (e: Exception) {
                Log.e("SpecialGroupViewModel", "加载专业详情异常: ${e.message}")
                if (_loadedDocId.value == enrollId) _loadedDocId.value = ""
            } finally {
                _isLoading.value = false
            }
        }
    }

    /**
     * Must be called before toggleSpecial, which passes this value to the repository as the pick
     * limit.
     */
    fun setUnitCount(count: Int) { _unitCount.value = count }

    fun switchGroup(docId: String, specialNum: String) {
        // The group number, key and count change at once, before the new detail arrives. If docId
        // is empty or matches the loaded id, only these change.
        _specialNum.value = specialNum
        _selectedKey.value = generateKey()
        _selectedCount.value = selectedRepository.getSelectedCount(_selectedKey.value)
        loadDocDetail(docId)
    }

    /** 选中/取消选中 */
    fun toggleSpecial(special: MatchingSchoolSpecialItem?) {
        // A null item, or one with a null or empty id, is ignored without changing anything.
        if (special == null) return
        val specialId =
                special.id?.takeIf { it.isNotEmpty() }
                        ?: return
        val specialName = special.spName ?: ""
        val specialRate = special.rate ?: ""
        // A major that is already picked is removed without any limit check; only adding can fail.
        if (selectedRepository.isSelected(specialId)) {
            selectedRepository.remove(specialId)
        } else {
            val success =
                    selectedRepository.add(
                            schoolId = _schoolId.value,
                            schoolCode = _schoolCode.value,
                            schoolName = _schoolName.value,
                            specialNum = _specialNum.value.takeIf { it.isNotEmpty() },
                            rate = _schoolRate,
                            rateType = _schoolRateType,
                            specialId = specialId,
                            specialName = specialName,
                            specialRate = specialRate,
                            specialRemark = special.remark ?: "",
                            schoolEnrollmentType = _enrollmentType.value,
                            specialEnrollmentType = special.enrollmentType,
                            maxSpecials = _unitCount.value,
                    )
            // When add reports failure, a toast shows the current cap and the method returns
            // early, so the count is not recomputed.
            if (!success) {
                android.widget.Toast.makeText(
                        getApplication<Application>(),
                        "该志愿可填专业已达上限(最多可填${_unitCount.value}个)",
                        android.widget.Toast.LENGTH_SHORT
                ).show()
                return
            }
        }
        // The count is re-read for the current key after a removal or a successful add.
        _selectedCount.value = selectedRepository.getSelectedCount(_selectedKey.value)
    }
}
