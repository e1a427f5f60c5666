/*
 * Maps subject full names to short names and codes, and provides private helpers that write the
 * Compose states of a subject selection. Choosing a first subject resets every later state. The
 * updateSubjects variants then store the raw comma list, its short-name form and the set of
 * positions in a fixed subject list. The fifth-subject state and the index set are used as
 * alternatives, and writing one clears the other in some helpers. The many one-line extension
 * getters and setters only read or write value, so each write recomposes readers like any Compose
 * state write.
 */
package cn.seltalio.gaokao.woDe

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/**
 * 获取学科的缩写
 * @param name 学科全称
 * @return 学科缩写，如果找不到则返回原名称
 */
fun getSubjectShortName(name: String): String {
    // An unknown name is returned unchanged, so the joined short string can mix short names and
    // full names.
    return subjectToShortNameMap[name] ?: name
}

/**
 * 获取学科代码
 * @param name 学科全称
 * @return 学科代码，如果找不到则返回"0"
 */
fun getSubjectCode(name: String): String {
    // "0" is never one of the real codes, which run from "1" to "7", so it marks an unknown
    // subject.
    return subjectToCodeMap[name] ?: "0"
}

/**
 * All of these states are owned by the caller, and this function only writes them. The first
 * subject comes from the pager's current page, and every other value is reset after it.
 */
private fun onFirstStepSelected(
    subjectList: List<String>,
    pageIndex: PagerState,
    firstSubject: MutableState<String>,
    secondSubject: MutableState<String>,
    thirdSubject: MutableState<String>,
    fifthSubject: MutableState<String?>,
    selectedSubjectsValue: MutableState<Set<Int>>,
    stepIndexState: MutableIntState,
    codeStringAlt: MutableState<String>,
    stepDisplay: MutableIntState
) {
    // currentPage must be a valid index into subjectList, or this throws
    // IndexOutOfBoundsException.
    firstSubject.setFirstSubject(subjectList[pageIndex.currentPage])
    // Choosing a new first subject discards every later choice, so each follow-up state goes back
    // to its empty value.
    secondSubject.setSecondSubject("")
    // thirdSubject holds the short-name form of secondSubject, so the two are cleared together.
    thirdSubject.setThirdSubject("")
    // This resets to null, while the update variants below set "" instead. Code reading this state
    // can therefore tell "never chosen" apart from "cleared by a later step".
    fifthSubject.setFifthSubject(null)
    selectedSubjectsValue.setSubjectSet(emptySet())
    // The step index returns to 0 while the display index moves to 1. They are separate states and
    // are allowed to differ.
    stepIndexState.writeStepIndex(0)
    codeStringAlt.setCodeString("")
    // This is written last, after every reset, so whatever page 1 draws reads the cleared values.
    stepDisplay.writePageIndex(1)
}

/**
 * Stores a raw comma list and derives two views of it: short names in thirdSubject and positions
 * in selectedSubjectsValue. For example, "化学,物理" gives the index set {0, 4}.
 */
private fun updateSubjectsVariantA(
    newList: String,
    secondSubject: MutableState<String>,
    thirdSubject: MutableState<String>,
    fifthSubject: MutableState<String?>,
    selectedSubjectsValue: MutableState<Set<Int>>
) {
    // secondSubject keeps the list exactly as given, spaces included, while both derived views use
    // trimmed parts.
    secondSubject.setSecondSubject(newList)
    // Each part is trimmed before lookup, so "化学, 生物" becomes "化,生". An empty input stays ""
    // rather than being split.
    val strArr = if (newList.isNotEmpty()) newList.split(",").joinToString(",") {
        // 获取学科的缩写
        getSubjectShortName(it.trim())
    } else {
        ""
    }
    thirdSubject.setThirdSubject(strArr)
    fifthSubject.setFifthSubject("")
    // Positions 0..3 (化学, 生物, 地理, 政治) match the order sanJiaYiJiaEr uses for its second-subject
    // indexes, so either source gives 0..3 the same meaning. 物理, 历史 and 技术 follow as 4, 5 and 6.
    val predefinedSubjects = listOf("化学", "生物", "地理", "政治", "物理", "历史", "技术")
    val selectedSubjects = if (newList.isNotEmpty()) {
        // Indexes follow the order of predefinedSubjects, which differs from the code numbers in
        // subjectToCodeMap: "物理" gets index 4 here but code "2". A name not in the list maps to
        // -1, and a repeated name collapses into one entry of the set.
        newList.split(",").map { predefinedSubjects.indexOf(it.trim()) }.toSet()
    } else {
        // The empty check matters, because "".split(",") gives [""], and indexOf("") would put -1
        // into the set.
        emptySet()
    }
    selectedSubjectsValue.setSubjectSet(selectedSubjects)
}

/**
 * Any int is written as the step index, with no range check.
 */
private fun setStepIndexAction(stepIndexState: MutableIntState, index: Int) {
    stepIndexState.writeStepIndex(index)
}

/**
 * Differs from VariantA only in the short-name step. The index set is still built from trimmed
 * parts.
 */
private fun updateSubjectsVariantB(
    newList: String,
    secondSubject: MutableState<String>,
    thirdSubject: MutableState<String>,
    fifthSubject: MutableState<String?>,
    selectedSubjectsValue: MutableState<Set<Int>>
) {
    secondSubject.setSecondSubject(newList)
    // Parts are not trimmed here, so " 生物" misses the map and is kept as is, space included. An
    // empty input splits to [""] and still gives "".
    val strArr = newList.split(",").joinToString(",") {
        // 获取学科的缩写
        getSubjectShortName(it)
    }
    thirdSubject.setThirdSubject(strArr)
    fifthSubject.setFifthSubject("")
    val predefinedSubjects = listOf("化学", "生物", "地理", "政治", "物理", "历史", "技术")
    val selectedSubjects = if (newList.isNotEmpty()) {
        // Example: "物理,历史" gives {4, 5}.
        newList.split(",").map { predefinedSubjects.indexOf(it.trim()) }.toSet()
    } else {
        emptySet()
    }
    selectedSubjectsValue.setSubjectSet(selectedSubjects)
}

private fun updateSubjectsVariantC(
    newList: String,
    secondSubject: MutableState<String>,
    thirdSubject: MutableState<String>,
    fifthSubject: MutableState<String?>,
    selectedSubjectsValue: MutableState<Set<Int>>
) {
    secondSubject.setSecondSubject(newList)
    // Same behaviour as VariantB. A padded name keeps its spaces in the short-name string, even
    // though line 138 trims it for the index set.
    val strArr = newList.split(",").joinToString(",") {
        // 获取学科的缩写
        getSubjectShortName(it)
    }
    thirdSubject.setThirdSubject(strArr)
    fifthSubject.setFifthSubject("")
    val predefinedSubjects = listOf("化学", "生物", "地理", "政治", "物理", "历史", "技术")
    val selectedSubjects = if (newList.isNotEmpty()) {
        // A name outside predefinedSubjects, such as "音乐", adds -1 to the set, so readers of this
        // set must accept a negative value.
        newList.split(",").map { predefinedSubjects.indexOf(it.trim()) }.toSet()
    } else {
        emptySet()
    }
    selectedSubjectsValue.setSubjectSet(selectedSubjects)
}

/**
 * Only the raw list and its short-name form are written, so this variant leaves the fifth subject
 * and the index set as they were.
 */
private fun updateSubjectsVariantD(
    newList: String,
    secondSubject: MutableState<String>,
    thirdSubject: MutableState<String>
) {
    // Only the raw list and its short names change. The fifth subject and the index set keep their
    // earlier values.
    secondSubject.setSecondSubject(newList)
    val strArr = newList.split(",").joinToString(",") {
        // 获取学科的缩写
        getSubjectShortName(it)
    }
    thirdSubject.setThirdSubject(strArr)
}

/**
 * The value cannot be null here, so this helper cannot restore the 'never chosen' state that
 * onFirstStepSelected sets.
 */
private fun setFirstSubjectValueAction(
    fifthSubject: MutableState<String?>,
    selectedSubjectsValue: MutableState<Set<Int>>,
    firstSubjectValue: String
) {
    fifthSubject.setFifthSubject(firstSubjectValue)
    // Setting the fifth subject empties the index set, so the two selections are never both held
    // at once.
    selectedSubjectsValue.setSubjectSet(emptySet())
}

/**
 * Unlike setFirstSubjectValueAction, this accepts null and leaves the index set untouched.
 */
private fun setStringValue(
    fifthSubject: MutableState<String?>,
    value: String?
) {
    fifthSubject.setFifthSubject(value)
}

/**
 * The whole set is replaced with no check on its size or range, so any limit on the number of
 * picks must be enforced before this call.
 */
private fun setSelectedSubjectsAction(
    selectedSubjectsValue: MutableState<Set<Int>>,
    it: Set<Int>
) {
    selectedSubjectsValue.setSubjectSet(it)
}

/**
 * Writes the short-name state directly, without the derivation the update variants do, so
 * secondSubject does not change with it.
 */
private fun setSubjectListAction(
    thirdSubject: MutableState<String>,
    subjectList: String
) {
    thirdSubject.setThirdSubject(subjectList)
}

/**
 * Example: " 化学 " is looked up as "化学", and a blank string gives "0".
 */
private fun subjectCodeOfTrimmed(subject: String): String {
    // The name is trimmed so padded parts of a comma list still match. Anything unmatched gives
    // "0".
    return getSubjectCode(subject.trim())
}

/**
 * The page index is not range-checked. This is the same state that onFirstStepSelected sets to 1.
 */
private fun onPageSelected(index: Int, stepDisplay: MutableIntState) {
    stepDisplay.writePageIndex(index)
}

/**
 * Identical in effect to onPageSelected. Both write the display index directly.
 */
private fun onPageTabSelected(index: Int, stepDisplay: MutableIntState) {
    stepDisplay.writePageIndex(index)
}

/**
 * Named accessors over the shared states. Each one reads or writes value directly, with no
 * validation.
 */
private fun MutableState<String>.setFirstSubject(value: String) {
    this.value = value
}

private fun MutableState<String>.setSecondSubject(value: String) {
    this.value = value
}

private fun MutableState<String>.getSecondSubject(): String {
    return value
}

private fun MutableState<String>.setThirdSubject(value: String) {
    this.value = value
}

private fun MutableState<String>.getThirdSubject(): String {
    return value
}

private fun MutableState<String>.setFourthSubject(value: String) {
    this.value = value
}

private fun MutableState<String>.getFourthSubject(): String {
    return value
}

private fun MutableState<String?>.getFifthSubject(): String? {
    return value
}

private fun MutableState<String?>.setFifthSubject(value: String?) {
    this.value = value
}

private fun MutableState<Set<Int>>.getSubjectSet(): Set<Int> {
    return value
}

private fun MutableState<Set<Int>>.setSubjectSet(value: Set<Int>) {
    this.value = value
}

private fun MutableState<String>.getCodeString(): String {
    return value
}

private fun MutableState<String>.setCodeString(value: String) {
    this.value = value
}

private fun MutableState<String>.getCodeStringAlt(): String {
    return value
}

private fun MutableState<String>.setCodeStringAlt(value: String) {
    this.value = value
}

private fun MutableState<Boolean>.getFlag(): Boolean {
    return value
}

private fun MutableState<Boolean>.setFlag(value: Boolean) {
    this.value = value
}

private fun MutableState<String>.getName(): String {
    return value
}

private fun MutableState<String>.setName(value: String) {
    this.value = value
}

private fun MutableState<Boolean>.getEnabled(): Boolean {
    return value
}

private fun MutableState<Boolean>.setEnabled(value: Boolean) {
    this.value = value
}

private fun MutableState<String>.getTitle(): String {
    return value
}

private fun MutableState<String>.setTitle(value: String) {
    this.value = value
}

/**
 * Writes the same kind of state as setSelectedSubjectsAction, but by direct assignment instead of
 * through setSubjectSet. The effect is the same.
 */
private fun setSelectedSubjectsValue(
    selectedSubjectsValue: MutableState<Set<Int>>,
    subjects: Set<Int>
) {
    selectedSubjectsValue.value = subjects
}

/**
 * Takes a read-only State, so it can be handed states that the caller cannot write.
 */
private fun State<String>.getFirstSubjectState(): String {
    return value
}

/**
 * A nullable Int state, in which null stands for no value.
 */
private fun MutableState<Int?>.getIntegerState(): Int? {
    return value
}

private fun MutableState<Int?>.setIntegerState(value: Int?) {
    this.value = value
}

/**
 * These accessors work on intValue of a MutableIntState, which avoids boxing. writePageIndex
 * writes the same field as writeStepIndex, so only the name tells the call sites apart.
 */
private fun MutableIntState.readStepIndex(): Int {
    return intValue
}

private fun MutableIntState.writeStepIndex(index: Int) {
    intValue = index
}

private fun MutableIntState.writePageIndex(index: Int) {
    intValue = index
}

// Initial values for the remembered screen states.
private fun newEmptyString(): MutableState<String> {
    // Each call creates a new, independent state object, so it must be remembered in composition
    // to keep its value across recompositions.
    return mutableStateOf("")
}

/**
 * Starts as null, the same 'never chosen' value that onFirstStepSelected writes.
 */
private fun newNullableString(): MutableState<String?> {
    return mutableStateOf(null)
}

private fun newSubjectSet(): MutableState<Set<Int>> {
    return mutableStateOf(emptySet())
}

/**
 * Produces the same kind of state as newEmptyString, and two calls never share a value.
 */
private fun newEmptyStringState(): MutableState<String> {
    return mutableStateOf("")
}
