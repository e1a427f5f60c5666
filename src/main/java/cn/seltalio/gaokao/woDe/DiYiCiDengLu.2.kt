/*
 * Drives a multi-step Compose form that collects a province, an undergraduate or vocational level,
 * school subjects and an exam score, then saves them through InfoViewModel. Every field is held in
 * rememberSaveable state at the top of DiYiCiDengLu, and the nested step composables and lambdas
 * all read and write that shared state. stepIndex moves 0 → 1 → 2 → 3 and then to any higher
 * value, which shows RankInfo. A stored info id from DataStoreUtils decides two things: whether
 * step 1 prefills from the server record, and whether submit updates that record or creates a new
 * one and saves its id.
 */
package cn.seltalio.gaokao.woDe

import android.widget.Toast
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import cn.seltalio.gaokao.R
import cn.seltalio.gaokao.network.managers.ScoreRankManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Owns all form state and passes it to the nested step composables through closures rather than
 * parameters, so each step is only valid when called inside this function's composition.
 */
@Composable
fun DiYiCiDengLu() {
    // Selects which step renders: 0 province, 1 subjects, 2 score, 3 thanks, and anything above 3
    // the rank card. rememberSaveable keeps the step across rotation and process recreation.
    var stepIndex by rememberSaveable {
        mutableIntStateOf(0)
    }

    var selectProvince by rememberSaveable {
        mutableStateOf("")
    }
    // Holds the subject track sent to the rank lookup, either 物理, 历史 or empty. For prefilled
    // records with curProvince 3 or 7 it may instead hold the whole stored subject string.
    var firstSubject by rememberSaveable {
        mutableStateOf("")
    }
    // Comma-joined subject names, such as "物理,化学,生物". Both the step 2 validation and the submitted
    // subjects value read this string.
    var secondSubjects by rememberSaveable {
        mutableStateOf("")
    }
    // The last accepted numeric score, or null when nothing valid is entered. Submit and the
    // stale-answer check in calculateRank both compare against it.
    var totalScoreValue by rememberSaveable {
        mutableStateOf<Int?>(null)
    }
    // Held as the state object itself rather than delegated, so reads and writes go through
    // intValue: 0 means 本科 and 1 means 专科, matching the radio buttons.
    var isBenchBen = rememberSaveable { mutableIntStateOf(0) }
    // Rank as text from the server or the fallback. The empty string means "no rank" and keeps
    // submit disabled.
    var rankNum by rememberSaveable {
        mutableStateOf("")
    }
    // Exact text shown in the score field. Because onScoreChange only writes it for all-digit
    // input, any other keystroke leaves the field unchanged.
    var scoreInput by rememberSaveable {
        mutableStateOf("")
    }
    val isInputFocused = rememberSaveable { mutableStateOf(false) }

    val scrollState = rememberScrollState()

    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current

    // Scoped by viewModel() to the nearest ViewModelStoreOwner, so the same instance serves
    // prefill, update and create calls across recompositions.
    var infoViewModel: InfoViewModel = viewModel()


    // 指定可滚动 Modifier
    val modifier =
        Modifier
            .padding(WindowInsets.statusBars.asPaddingValues())
            .verticalScroll(scrollState)
            .padding(20.dp)


    // 使用值提示/重启安全的状态
    val readBenchType = { isBenchBen.intValue }
    val writeBenchType = { value: Int -> isBenchBen.intValue = value }

    // These small getter and setter lambdas read the delegated state when called, not when
    // created, so callbacks launched later still see current values.
    val readStepIndex = { stepIndex }
    val writeStepIndex = { value: Int -> stepIndex = value }

    // True once a rank lookup has finished or a record was prefilled. The short-input and clear
    // paths reset it to false.
    val showRanking = rememberSaveable { mutableStateOf(false) }
    // Set once the stored record has been fetched, so coming back to step 1 keeps the user's edits
    val infoLoaded = rememberSaveable { mutableStateOf(false) }

    val provinceName = { selectProvince }
    val setProvinceName = { value: String -> selectProvince = value }

    // Only checks that some subject text exists. The step 2 next button uses it, and
    // validateSubjects then applies the real count rule.
    val allSubjectSelected = { secondSubjects.isNotEmpty() }

    val subjectsText = { secondSubjects }
    val setSubjects = { value: String -> secondSubjects = value }

    val currentInput = { scoreInput }
    val setInput = { value: String -> scoreInput = value }

    // Runs the rank lookup on the composition's coroutine scope, so it is cancelled when this
    // screen leaves composition. Every outcome, success, API failure or exception, ends with
    // showRanking set to true, and that lets step 3 enable submit once rankNum is non-empty. An
    // answer that arrives after the score has changed is dropped.
    val calculateRank: (Int) -> Unit = { score ->
        scope.launch {
            try {
                // Get province code
                val provinceCode = getProvinceCode(selectProvince)
                // Get subject code
                val subjectCode = firstSubject?.let { getSubjectCode(it) }
                // A subject code of "0" becomes null, so the request carries no subject type. An
                // empty firstSubject also produces whatever getSubjectCode returns for "".
                val subjectType = if (subjectCode != "0") subjectCode else null
                // Determine sci_or_art parameter
                val sciOrArt = when (selectProvince) {
                    "北京", "天津", "上海" -> {
                        // Only 北京, 天津 and 上海 send a level, taken from the radio choice: 1 sends
                        // 专科, and any other value sends 本科. Every other province sends null.
                        if (readBenchType() == 1) "专科" else "本科"
                    }
                    else -> null
                }
                // Call API to get real rank data
                val result = ScoreRankManager.getRankNew(
                    score.toString(),
                    provinceCode,
                    subjectType,
                    sciOrArt
                )
                if (totalScoreValue != score) return@launch
                if (result.success && result.result != null) {
                    // Parse and set rank data
                    val rankData = result.result!!
                    // Taken as returned by the server, with no parsing, so whatever text it sends
                    // is shown and submitted.
                    rankNum = rankData.rankNum
                    showRanking.value = true
                } else {
                    // Fallback to simulated data if API fails
                    rankNum = (score + 3      ).toString()
                    showRanking.value = true
                }
            } catch (e: Exception) {
                // Fallback to simulated data on error
                rankNum = (score + 3      ).toString()
                showRanking.value = true
            }
        }
    }
    // 分数输入：只接受数字，三位及以上时按省份校验分数范围并查询排名
    val onScoreChange: (String) -> Unit = { newText ->
        if (newText.all { it.isDigit() }) {
            // Digits-only text can still give null here. The empty string passes the all() check
            // because all() on an empty string is true, and very long digit strings overflow Int.
            val score = newText.toIntOrNull()
            // Validation and the rank lookup only start at three or more digits. Shorter input is
            // stored as typed and hides and clears the ranking, so "6" and "60" never trigger a
            // lookup and never keep the rank of an earlier score.
            if (newText.length >= 3 && score != null) {
                // Range by province and level. 北京 with 本科 (0) allows 450–750, so "420" is
                // rejected. 北京 with 专科 (1) allows 100–450, and 海南 allows 100–900. All other
                // provinces allow 100–750.
                val (minScore, maxScore) = when (selectProvince) {
                    "北京", "天津", "上海" -> if (readBenchType() == 0) 450 to 750 else 100 to 450
                    "海南" -> 100 to 900
                    else -> 100 to 750
                }
                // Both bounds are inclusive, so 750 is accepted for a 本科 score in 上海 but 751 is
                // not.
                if (score >= minScore && score <= maxScore) {
                    setInput(newText)
                    totalScoreValue = score
                    // A lookup is launched on every keystroke that yields a valid score of three
                    // or more digits. Typing "6005" fires for 600 and then checks 6005 against the
                    // range. Responses can finish out of order; only the one for the score still
                    // entered sets rankNum.
                    calculateRank(score)
                } else {
                    val message = when (selectProvince) {
                        "北京", "天津", "上海" -> if (readBenchType() == 0) {
                            "本科分数范围为450-750分，请重新输入"
                        } else {
                            "专科分数范围为100-450分，请重新输入"
                        }
                        "海南" -> "海南分数范围为100-900分，请重新输入"
                        else -> "分数范围为100-750分，请重新输入"
                    }
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    // A rejected score wipes the whole field, not just the last digit.
                    // totalScoreValue becomes null, which disables submit, although rankNum keeps
                    // its earlier text.
                    setInput("")
                    totalScoreValue = null
                    showRanking.value = false
                }
            } else {
                // Covers lengths 0 to 2. Clearing the field with backspace lands here, so it sets
                // totalScoreValue to null and also empties the rank.
                setInput(newText)
                totalScoreValue = score
                showRanking.value = false
                rankNum = ""
            }
        }
    }
    // 清空分数输入及排名
    val clearScoreInput: () -> Unit = {
        if (currentInput().isNotEmpty()) {
            // Runs only when there is text, so tapping clear on an empty field does not drop
            // focus. Clearing focus closes the keyboard after the reset.
            setInput("")
            totalScoreValue = null
            showRanking.value = false
            rankNum = ""
            focusManager.clearFocus()
        }
    }
    // 表单提交函数
    val submitFormData: () -> Unit = {
        scope.launch {
            // Launched on the composition scope and not awaited. The caller moves on to step 3
            // right away, so the result toasts can appear after the thanks screen shows.
            try {
                // Check if infoId exists
                val infoId = DataStoreUtils.getInfoId(context).first()
                // The stored id is read once via first(). A non-empty id updates the existing
                // record; a null or empty id creates a new one.
                if (!infoId.isNullOrEmpty()) {
                    // InfoId exists, call api/updateSurvey
                    val result = infoViewModel.updateInfo(
                        province = provinceName(),
                        subjectType = BenKeOrZhuanKe(),
                        subjects = subjectsText(),
                        score = totalScoreValue?.toString(),
                        rank = rankNum
                    )
                    if (result.success) {
                        Toast.makeText(context, "更新分数成功：${result.result?.totalScore}", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(context, "信息更新失败：${result.error ?: "未知错误"}", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // InfoId doesn't exist, call api/newSurvey
                    val result = infoViewModel.createInfo(
                        province = provinceName(),
                        subjectType = BenKeOrZhuanKe(),
                        subjects = subjectsText(),
                        score = totalScoreValue?.toString(),
                        rank = rankNum
                    )
                    if (result.success) {
                        Toast.makeText(context, "信息保存成功：${result.result?.totalScore}", Toast.LENGTH_SHORT).show()
                        // Saving the returned id makes the next submit from this device take the
                        // update branch.
                        DataStoreUtils.saveInfoId(context, result.result?.id.toString())
                    } else {
                        Toast.makeText(context, "信息保存失败：${result.error ?: "未知错误"}", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                Toast.makeText(context, "操作失败：${e.message ?: "未知错误"}", Toast.LENGTH_SHORT).show()
                // Any exception, from DataStore or the view model, forgets the stored id, so a
                // later submit creates a fresh record instead of updating.
                DataStoreUtils.clearInfoId(context)
            }
        }
    }

    // --- 子组件拆分 ---
    @Composable
    fun Step1Content(
        onClickNext: () -> Unit
    ) {
        // 判断是否有缓存的 infoId
        val infoIdFlow = DataStoreUtils.getInfoId(context)
        // collectAsState starts at null, so the effect first runs with no id and does nothing. It
        // runs again when DataStore emits the stored value.
        val infoId by infoIdFlow.collectAsState(initial = null)
        
        // 如果有 infoId，获取保存的信息
        LaunchedEffect(infoId) {
            if (!infoId.isNullOrEmpty() && !infoLoaded.value) {
                // Prefill only happens when a stored id exists, and only once per form. It
                // overwrites the province, level, subjects and score with the saved record.
                val result = infoViewModel.modifyInfo(infoId!!)
                // Set before the result is inspected, so a failed or empty fetch is not retried
                // when the user returns to step 1.
                infoLoaded.value = true
                if (result.result != null) {
                    val data = result.result!!
                    // 填充表单数据
                    setProvinceName(data.province)
                    // 根据 sci_or_art 设置本科/专科
                    val benchTypeValue = when(data.sciOrArt) {
                        "本科" -> 0
                        "专科" -> 1
                        else -> 0
                    }
                    // Any sciOrArt other than 专科, including null, maps to 本科 (0).
                    writeBenchType( benchTypeValue)
                    // 填充科目
                    if (data.curProvince == 3 || data.curProvince == 7) {
                        // Splitting and rejoining with the same comma gives back the same text, so
                        // the full stored subject string goes into firstSubject and secondSubjects
                        // is left unchanged.
                        val subjects = data.selectedSubject.split(",").joinToString(",")
                        firstSubject = subjects
                    } else {
                        firstSubject = data.firstSubject ?: ""
                        setSubjects(data.selectedSubject ?: "")
                    }

                    // 填充分数和排名
                    totalScoreValue = data.totalScore
                    // Only totalScoreValue is restored here, not scoreInput or rankNum. Step 3
                    // therefore shows an empty field, and submit stays disabled until a score is
                    // typed and a rank arrives.
                    showRanking.value = true

                }
            }
        }
        
        // Header card
        Card(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp)
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "高考数据同步",
                    fontSize = 24.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(modifier = androidx.compose.ui.Modifier.height(16.dp))
                LotteryDrawTimeline()
            }
        }

        // Province selection card
        Card(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .padding(20.dp)
        ) {
            // Picking a province clears both subject fields and the rank. The level choice and the
            // score are kept, so the score's range is only rechecked when it is typed again.
            Column(
                modifier = androidx.compose.ui.Modifier.padding(16.dp)
            ) {
                Text(
                    text = "请选择生源地省份",
                    fontSize = 16.sp,
                    modifier = androidx.compose.ui.Modifier.padding(bottom = 12.dp)
                )
                
                // Use Picker component for phone-like experience
                Picker(
                    items = listOf("北京", "天津", "上海", "河北", "山西", "辽宁", "吉林", "黑龙江", "江苏", "浙江", "安徽", "福建", "江西", "山东", "河南", "湖北", "湖南", "广东", "广西", "海南", "重庆", "四川", "贵州", "云南", "陕西", "甘肃", "青海", "内蒙古", "宁夏", "新疆", "西藏"),
                    initialSelection = selectProvince,
                    onSelectionChange = { selection ->
                        selectProvince = selection
                        // 清除科目选择，因为不同省份科目要求不同；排名也按省份计算
                        firstSubject = ""
                        secondSubjects = ""
                        rankNum = ""
                    },
                    modifier = androidx.compose.ui.Modifier
                        .fillMaxWidth()
                        .height(220.dp)
                )

                // 本科/专科选择：北京、天津、上海 需要选择
                if (selectProvince in listOf("北京", "天津", "上海")) {
                    // The level radios appear only for these three cities. The stored value stays
                    // in place when another province is picked, but only these cities' range check
                    // and rank request read it.
                    Spacer(modifier = androidx.compose.ui.Modifier.height(16.dp))
                    Text(
                        text = "请选择本科或专科：",
                        fontSize = 16.sp
                    )
                    Row(
                        modifier = androidx.compose.ui.Modifier.fillMaxWidth()
                    ) {
                        RadioButton(
                            selected = readBenchType() == 0,
                            onClick = { writeBenchType(0) }
                        )
                        Text(text = "本科")
                        Spacer(modifier = androidx.compose.ui.Modifier.width(20.dp))
                        RadioButton(
                            selected = readBenchType() == 1,
                            onClick = { writeBenchType(1) }
                        )
                        Text(text = "专科")
                    }
                }
            }
        }

        // Next needs only a province. Level defaults to 本科 (0), so no radio choice is required.
        Button(
            onClick = onClickNext,
            enabled = provinceName().isNotEmpty(),
            modifier = androidx.compose.ui.Modifier.fillMaxWidth()
        ) {
            Text(text = "下一步")
        }
    }

    @Composable
    fun Step2Content(
        onBack: () -> Unit,
        onNext: () -> Unit
    ) {
        // Header card
        Card(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp)
        ) {
            Text(
                text = "高考数据同步",
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = androidx.compose.ui.Modifier.padding(24.dp)
            )
        }

        // Subjects selection
        Card(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .padding(20.dp)
        ) {
            // Outside 新疆, subjects come from chips with at most three selections. The selector
            // reports the selection as one comma-joined string, and that string goes into
            // secondSubjects.
            Column(
                modifier = androidx.compose.ui.Modifier.padding(16.dp)
            ) {


                if (provinceName() == "新疆") {
                    // In 新疆 the subjects are free text stored as typed, and firstSubject is not
                    // updated from it.
                    TextField(
                        value = subjectsText(),
                        onValueChange = { value -> setSubjects(value) },
                        label = { Text("请输入所选科目") },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(),
                        modifier = androidx.compose.ui.Modifier.fillMaxWidth()
                    )
                } else {
                    // Use ChipsSelector component for more stylish subject selection
                    ChipsSelector(
                        items = listOf("物理" to context.resources.getStringArray(R.array.subject_physics),
                            "历史" to context.resources.getStringArray(R.array.subject_history),
                            "化学" to context.resources.getStringArray(R.array.subject_chemistry),
                            "生物" to context.resources.getStringArray(R.array.subject_biology),
                            "政治" to context.resources.getStringArray(R.array.subject_politics),
                            "地理" to context.resources.getStringArray(R.array.subject_geography)                    ),
                        selectedItems = subjectsText(),
                        onSelectionChange = { value ->
                            setSubjects(value)
                            // 物理 or 历史 is the first subject of a 3+1+2 region and sets the rank
                            // lookup's subject track; fixed-group regions have none.
                            firstSubject = if (provinceName() in listOf("北京", "天津", "上海", "山东", "海南", "浙江")) ""
                                else value.split(",").firstOrNull { it == "物理" || it == "历史" } ?: ""
                        },
                        title = "请选择所选科目",
                        maxSelection = 3,
                        modifier = androidx.compose.ui.Modifier.fillMaxWidth()
                    )
                }
            }
        }

        // Buttons
        Row(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Button(
                onClick = onBack,
                modifier = androidx.compose.ui.Modifier.weight(1f)
            ) {
                Text(text = "上一步")
            }
            // Enabled as soon as any subject text exists. Tapping it runs validateSubjects, which
            // applies the count rule and shows a toast if that rule fails.
            Button(
                onClick = onNext,
                enabled = allSubjectSelected(),
                modifier = androidx.compose.ui.Modifier.weight(1f)
            ) {
                Text(text = "下一步")
            }
        }
    }

    @Composable
    fun Step3Content(
        onBack: () -> Unit,
        onSubmit: () -> Unit
    ) {


        Card(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp)
        ) {
            Column(
                modifier = androidx.compose.ui.Modifier.padding(20.dp)
            ) {
                Text(
                    text = "请输入高考分数",
                    fontSize = 24.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = androidx.compose.ui.Modifier
                        .fillMaxWidth()
                        .drawBehind {
                            // 底部分隔线
                            drawLine(
                                color = Color(0xFFDBDBDB),
                                start = androidx.compose.ui.geometry.Offset(0f, size.height - 1.dp.toPx()),
                                end = androidx.compose.ui.geometry.Offset(size.width, size.height - 1.dp.toPx()),
                                strokeWidth = 1.dp.toPx()
                            )
                        }
                )
                Spacer(modifier = androidx.compose.ui.Modifier.height(16.dp))
                Row(
                    modifier = androidx.compose.ui.Modifier
                        .fillMaxWidth()
                        .drawBehind {
                            // 底部分隔线
                            drawLine(
                                color = Color(0xFFDBDBDB),
                                start = androidx.compose.ui.geometry.Offset(0f, size.height - 1.dp.toPx()),
                                end = androidx.compose.ui.geometry.Offset(size.width, size.height - 1.dp.toPx()),
                                strokeWidth = 1.dp.toPx()
                            )
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Bound to scoreInput, so the field shows only what onScoreChange accepted.
                    // For example, typing "6a" leaves "6" on screen.
                    TextField(
                        value = currentInput(),
                        onValueChange = { s ->
                            onScoreChange(s)
                        },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number
                        ),
                        modifier = androidx.compose.ui.Modifier
                            .weight(1f)
                            .onFocusChanged { focusState ->
                                isInputFocused.value = focusState.isFocused
                            }
                    )
                    // Resets the score, the rank and showRanking together, and drops keyboard
                    // focus.
                    IconButton(onClick = clearScoreInput) {
                        Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
                    }
                }

            }

        }

        // Navigation buttons
        Row(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Button(
                onClick = onBack,
                modifier = androidx.compose.ui.Modifier.weight(1f)
            ) {
                Text("上一步")
            }
            // Needs both a parsed score and a non-empty rank. An out-of-range entry or a pending
            // first lookup keeps it disabled.
            Button(
                enabled = totalScoreValue!=null && rankNum!="",
                onClick = onSubmit,
                modifier = androidx.compose.ui.Modifier.weight(1f)
            ) {
                Text("提交到云端")
            }
        }

    }

    @Composable
    fun Step4Content(
        onSubmit: () -> Unit
    ) {
        Card(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp)
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = androidx.compose.ui.Modifier.fillMaxWidth()
            ) {
                // The grey circle's radius is half the 200dp width plus 20dp, so it reaches 20dp
                // past the canvas edge on every side.
                Canvas(modifier = androidx.compose.ui.Modifier.size(200.dp)) {
                    drawCircle(
                        color = Color.Gray.copy(alpha = 0.3f),
                        radius = (size.width / 2f) + 20.dp.toPx()
                    )
                    // With no radius given, drawCircle uses half the smaller canvas side, which
                    // fills the 200dp box and sits centred inside the grey circle.
                    drawCircle(color = Color.Blue)
                }
                Spacer(modifier = androidx.compose.ui.Modifier.height(16.dp))
                Text("感谢您参与我们社区预测数据")
                Spacer(modifier = androidx.compose.ui.Modifier.height(12.dp))
            }
        }
        Button(
            onClick = onSubmit,
            modifier = androidx.compose.ui.Modifier.fillMaxWidth()
        ) {
            Text("提交")
        }
    }
    @Composable
    fun RankInfo() {
        // Rank display card
        Card(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .padding(20.dp)
        ) {
            Box(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            ){
                Column {
                    // Shows the two values side by side with two spaces between them, read
                    // straight from the shared state.
                    Text(
                        text = "${totalScoreValue}  ${rankNum}",
                        fontSize = 19.sp,
                        modifier = androidx.compose.ui.Modifier.padding(24.dp)
                    )

                }
            }
        }

    }

    // Step Validation functions
    val validateSubjects: () -> Unit = {
        if (provinceName() == "新疆") {
            // For Xinjiang: Only require one subject
            if (subjectsText().isNotEmpty()) {
                // 新疆 needs only non-empty text, so a single subject name is enough to move to step
                // 2.
                writeStepIndex(2)
            } else {
                Toast.makeText(context, "请先选择科目", Toast.LENGTH_SHORT).show()
            }
        } else {
            // For other provinces: Require three subjects
            if (subjectsText().split(",").filter { it.isNotEmpty() }.size >= 3) {
                // Empty parts are dropped before counting: "物理,化学,生物" counts 3 and passes, while
                // "物理,化学," counts 2 and fails.
                writeStepIndex(2)
            } else {
                Toast.makeText(context, "请先选择科目", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Main content
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color(0xFFF2F2F7)
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Any index other than 0–3 falls to RankInfo. Step 4's button writes 4 to reach it.
            when (readStepIndex()) {
                // 第一步 选择地理
                0 -> Step1Content(
                    onClickNext = { writeStepIndex(1) }
                )
                // 第二步 选择科目
                1 -> Step2Content(
                    onBack = { writeStepIndex(0) },
                    onNext = validateSubjects
                )
                // Submit moves straight to the thanks step without waiting for the save, so a
                // failed save only shows up as a toast.
                2 -> Step3Content(
                    onBack = { writeStepIndex(1) },
                    onSubmit = {
                        submitFormData()
                        writeStepIndex(3)
                    }
                )

                3 -> Step4Content(
                    onSubmit = { writeStepIndex(4) }
                )

                else -> RankInfo()
            }

            // 底部间距
            Spacer(modifier = Modifier.height(20.dp))
        }
    }

}

/**
 * Draws one 44dp picker row from items[index], so index must lie inside items. The row whose index
 * equals selectedIndex is the one shown as selected.
 */
@Composable
private fun pickerItem(items: List<String>, selectedIndex: Int, index: Int) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp),
        contentAlignment = Alignment.Center
    ) {
        // 判断是否是当前选中的值
        val isSelected = index == selectedIndex
        // The selected row is black, 22sp and semibold; every other row is grey and 17sp.
        Text(
            text = items[index],
            color = if (isSelected) Color.Black else Color(0xFF999999),
            fontSize = if (isSelected) 22.sp else 17.sp,
            fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal
        )
    }

}
