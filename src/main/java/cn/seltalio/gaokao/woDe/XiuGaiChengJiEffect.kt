/*
 * Fills the score-editing screen's state from loaded member info, then asks the view model for a
 * rank. Nothing happens until memberInfoState holds Success. After that, the province name decides
 * both how subjects are decoded and which rank type and order are sent. Score and rank are written
 * only when both subjects and the score are non-null.
 */
package cn.seltalio.gaokao.woDe

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * xiuGaiChengJi 的副作用逻辑。
 * 会员信息加载成功后，按省份解析科目信息并计算排名。
 */
internal fun xiuGaiChengJiEffect(
    viewModel: XiuGaiChengJiViewModel,
    memberInfoState: State<XiuGaiMemberInfoState>,
    selectProvince: MutableState<String>,
    sixSelectThreeSubjects: MutableState<String>,
    selectSubject: MutableState<String>,
    firstSubjectState: MutableState<String?>,
    secondSubjectState: MutableState<Set<Int>>,
    scoreState: MutableState<Int?>,
    inputTextState: MutableState<String>,
    batchTypeState: MutableIntState
) {
    // 数据加载完成后，更新各状态
    if (memberInfoState.value is XiuGaiMemberInfoState.Success) {
        // 更新地区选择显示
        selectProvince.value = viewModel.userProvince ?: ""


        // 更新科目信息
        if (viewModel.firstSubject != null && viewModel.secondSubject != null) {
            // ==================== 科目选择解析（按省份） ====================
            val provinceName = selectProvince.value // userProvince 是省份名称
            // Matching uses the exact province name. A name outside every listed branch, including
            // the empty one from a null userProvince, falls into the general branch.
            when (provinceName) {
                "北京", "天津", "上海" -> {
                    val secondSubject = viewModel.secondSubject
                    // A null secondSubject is decoded as an empty string. An empty decoded result
                    // leaves selectSubject empty instead of producing one blank short name.
                    sixSelectThreeSubjects.value = getSSubject(secondSubject ?: "")
                    // 转为短科目名显示
                    selectSubject.value =
                        if (sixSelectThreeSubjects.value.isNotEmpty()) {
                            // Each comma-separated name is trimmed and shortened in its original
                            // order. For example, "物理, 化学" shows getSubjectShortName("物理") and
                            // getSubjectShortName("化学") joined by a comma.
                            sixSelectThreeSubjects.value.split(",").joinToString(",") {
                                getSubjectShortName(it.trim())
                            }
                        } else ""
                }
                "山东", "海南" -> {
                    // This decoding matches the Beijing branch. These provinces differ from it
                    // only further down, where no order is sent.
                    val secondSubject = viewModel.secondSubject
                    sixSelectThreeSubjects.value = getSSubject(secondSubject ?: "")
                    selectSubject.value =
                        if (sixSelectThreeSubjects.value.isNotEmpty()) {
                            sixSelectThreeSubjects.value.split(",").joinToString(",") {
                                getSubjectShortName(it.trim())
                            }
                        } else ""
                }
                "浙江" -> {
                    val secondSubject = viewModel.secondSubject
                    sixSelectThreeSubjects.value = getSSubject(secondSubject ?: "")
                    selectSubject.value =
                        if (sixSelectThreeSubjects.value.isNotEmpty()) {
                            sixSelectThreeSubjects.value.split(",").joinToString(",") {
                                getSubjectShortName(it.trim())
                            }
                        } else ""
                }
                "新疆" -> {
                    // 更新 firstSubject
                    firstSubjectState.value = getFSubject(
                        viewModel.firstSubject?.toString() ?: ""
                    )
                    // 新疆直接以 firstSubject 作为选科显示
                    sixSelectThreeSubjects.value = firstSubjectState.value ?: ""
                    // If getFSubject returns null, both display values become empty.
                    selectSubject.value = sixSelectThreeSubjects.value
                }
                else -> {
                    // 其他省份
                    val firstSubjectInt = viewModel.firstSubject?.toString() ?: ""
                    firstSubjectState.value = getFSubject(firstSubjectInt)
                    // Worked example for "4, 5, x, 1": 4 becomes index 1 and 5 becomes index 2,
                    // "x" becomes 0, and 1 becomes -2, which the filter drops. The result is [1,
                    // 2, 0].
                    val selectSubjectInt = viewModel.secondSubject ?: ""
                    // 科目编号减 3 得到下标，无法解析时记为 0
                    val tempSecondSubjectState =
                        selectSubjectInt.split(",").map { subjectName ->
                            subjectName.trim().toIntOrNull()?.minus(3) ?: 0
                        }.filter { it >= 0 }
                    // toSet drops repeated indices but keeps first-seen order, so the display
                    // follows the order the codes appear in secondSubject.
                    secondSubjectState.value = tempSecondSubjectState.toSet()
                    // Indices 0 to 3 map to these names, so only codes 3 to 6 are shown. Larger
                    // indices are skipped by the bounds check below.
                    val subjectNames = listOf("化学", "生物", "地理", "政治")
                    val secondSubjectNames: MutableList<String> = ArrayList()
                    for (index in secondSubjectState.value) {
                        if (index >= 0 && index < subjectNames.size) {
                            secondSubjectNames.add(subjectNames[index])
                        }
                    }
                    // 将 firstSubject 也加入显示
                    val firstSubject = firstSubjectState.value
                    // When a decoded first subject exists, it leads the list. For example, the
                    // first subject with indices [1, 2, 0] shows it followed by 生物,地理,化学.
                    selectSubject.value =
                        (if (firstSubject != null) listOf(firstSubject) + secondSubjectNames else secondSubjectNames)
                            .joinToString(",")
                }
            }
            // ==================== 分数与排名 ====================
            if (viewModel.score != null) {
                // The same integer feeds the score state, the input text and the rank request, so
                // all three stay consistent.
                val scoreInt = viewModel.score?.toInt() ?: 0
                scoreState.value = scoreInt
                inputTextState.value = scoreInt.toString()
                // 排名计算参数
                val provinceCode = getProvinceCode(provinceName)
                // No rank type is sent for the six provinces that decode secondSubject. Xinjiang
                // takes it from the 文科/理科 label, and every other province sends its raw
                // firstSubject.
                val ranktype: Int? = when (provinceName) {
                    "北京", "天津", "上海", "山东", "海南", "浙江" -> null
                    "新疆" -> {
                        // 新疆排名类型：理科→4，文科→3，其他按 sixSelectThreeSubjects 判断，默认为3
                        when {
                            firstSubjectState.value == "文科" -> 3
                            firstSubjectState.value == "理科" -> 4
                            else -> {
                                when {
                                    firstSubjectState.value.isNullOrEmpty() && !sixSelectThreeSubjects.value.isNullOrEmpty() -> {
                                        when (sixSelectThreeSubjects.value) {
                                            "文科" -> 3
                                            "理科" -> 4
                                            else -> 3
                                        }
                                    }
                                    else -> 3
                                }
                            }
                        }
                    }
                    else -> viewModel.firstSubject // 使用原始科目
                }
                val order = when (provinceName) {
                    "北京", "天津", "上海" -> {
                        // Only Beijing, Tianjin and Shanghai send an order; a batchTypeState value
                        // of 1 means 专科 and any other value means 本科.
                        when (batchTypeState.intValue) {
                            1 -> "专科"
                            else -> "本科"
                        }
                    }
                    else -> null
                }
                // Rank type and order are sent as null rather than empty strings when absent. The
                // rank result is not read back here.
                viewModel.calculateRank(
                    scoreInt.toString(),
                    provinceCode,
                    ranktype?.toString(),
                    order
                )
            }
        }
    }
}
