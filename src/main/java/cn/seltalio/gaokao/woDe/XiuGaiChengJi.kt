/*
 * Shows a panel where the user picks an exam region, chooses subjects in the way that region
 * requires, types a score and saves everything through XiuGaiChengJiViewModel. Local state is
 * first filled from the view model's member info, then changed by the region picker, the
 * per-region subject selectors and the score field. Each accepted score of three or more digits
 * calls calculateRank, and the result comes back through calculateRankState to fill rankNum. The
 * confirm button sends the collected codes to saveScoreAndResetPreference, and saveFlowState then
 * drives a loading overlay, toasts, onSaveSuccess and a refresh of the activity-scoped
 * InfoViewModel.
 */
package cn.seltalio.gaokao.woDe

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.wear.compose.material.Picker
import androidx.wear.compose.material.rememberPickerState
import cn.seltalio.gaokao.AuthViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Composable for the score editor. navController is passed only to sanJiaYiJiaEr. onClose is
 * called by the close icon. onSaveSuccess runs at most once for each time this composable is in
 * composition, because of the hasHandledSuccess guard below.
 */
@Composable
fun xiuGaiChengJi(
    navController: NavController,
    onSaveSuccess: () -> Unit,
    onClose: () -> Unit,
){
    // Scoped to the nearest ViewModelStoreOwner. It holds member info, the stored score, the rank
    // request and the save request for this screen.
    val viewModel: XiuGaiChengJiViewModel = viewModel()
    val authViewModel: AuthViewModel = viewModel()
    // Scoped to the hosting activity, so the refresh after a save reaches every screen that shares
    // this instance. The cast requires LocalContext to be a ComponentActivity; any other context
    // makes it throw.
    val infoViewModel: InfoViewModel = viewModel(viewModelStoreOwner = LocalContext.current as ComponentActivity)
    val token by authViewModel.token.collectAsState(initial = null)
    // The empty string stands for "no token yet". The load effect below skips work while tokenStr
    // is empty, and the same value is sent with the save request.
    val tokenStr = token ?: ""

    var showProvincePicker by remember { mutableStateOf(false) }
    var isSubjectFolded by remember { mutableStateOf(false) }
    // The holder objects are kept next to their delegated vars so the holders themselves can be
    // passed to xiuGaiChengJiEffect, which can then write into the state this composable reads.
    val selectedProvinceState = remember { mutableStateOf("") }
    var selectedProvince by selectedProvinceState
    val selectedSubjectTextState = remember { mutableStateOf("") }
    var selectedSubjectText by selectedSubjectTextState
    var subjectCodes by remember { mutableStateOf("") }
    // rememberSaveable fields survive configuration changes and saved-state restoration. The plain
    // remember fields, such as selectedProvince and scoreText, start empty again when that
    // happens.
    val subjectNamesState = rememberSaveable { mutableStateOf("") }
    var subjectNames by subjectNamesState
    val firstSubjectState = rememberSaveable { mutableStateOf<String?>(null) }
    var firstSubject by firstSubjectState
    // Positions in the seven-name subject list used by the callbacks below. A name that is not in
    // that list is stored as -1, and the code-building step drops it.
    val selectedSubjectIndexesState = rememberSaveable { mutableStateOf(emptySet<Int>()) }
    var selectedSubjectIndexes by selectedSubjectIndexesState
    // Comma-joined subject codes. This value is sent as the subject argument of the save call.
    var selectSubjectCodes by rememberSaveable { mutableStateOf("") }
    // Filled during composition from firstSubject, cleared when the region changes, and read by
    // the save button.
    var firstSubjectCode by remember { mutableStateOf<String?>(null) }
    val scoreValueState = remember { mutableStateOf<Int?>(null) }
    var scoreValue by scoreValueState
    // 0 means 本科 and 1 means 专科. It only matters for 北京, 天津 and 上海, where it picks both the score
    // range and the batch label.
    val batchTypeState = remember { mutableIntStateOf(0) }
    var batchType by batchTypeState
    var isScoreFocused by remember { mutableStateOf(false) }
    // scoreText is exactly what the field shows, and scoreValue is its parsed Int. The two can
    // differ: for a digit string too long for Int, the text is kept but the value is null.
    val scoreTextState = remember { mutableStateOf("") }
    var scoreText by scoreTextState
    val scoreFocusRequester = remember { FocusRequester() }
    // rankNum is written only by the calculateRankState effect and cleared by the clear button or
    // a region change. showRanking controls whether it is displayed.
    var showRanking by remember { mutableStateOf(false) }
    var rankNum by remember { mutableStateOf("") }
    val context = LocalContext.current

    // --- 地区选择相关 ---
    val scope = rememberCoroutineScope()
    // The order comes from the map's key iteration order. The picker's selectedOption is an index
    // into this list, so the list and pickerState must keep the same size.
    val provinceList = nameToProvinceCodeMap.keys.toList()

    // --- 个人信息状态 ---
    val memberInfoState = viewModel.memberInfoState.collectAsState()
    val memberInfo by memberInfoState
    // Read again on every recomposition. A value of 1 shows "one change left"; any other value
    // shows "confirmed". The region text stays tappable for every value except 0.
    val modifyCount = viewModel.modifyCount
    // Sized to provinceList so every option index has a matching province name.
    val pickerState = rememberPickerState(provinceList.size)

    // === 登录后拉取成绩和成员信息 ===
    LaunchedEffect(tokenStr) {
        // The surrounding effect is keyed on tokenStr, so loading runs again whenever the token
        // changes to a different non-empty value.
        if (tokenStr.isNotEmpty()) {
            viewModel.loadMemberInfo(tokenStr)
        }
    }
    // 成员信息更新后回填已有成绩
    LaunchedEffect(memberInfo) {
        // score is turned into a string and parsed, so the field is filled only when that text is
        // a whole number. For example "612" fills both fields with 612. An empty or non-numeric
        // value leaves whatever the user typed untouched.
        val savedScore = viewModel.score.toString().toIntOrNull()
        if (savedScore != null) {
            scoreValue = savedScore
            scoreText = savedScore.toString()
        }
        // 回填地区、选科，并按成绩计算排名
        xiuGaiChengJiEffect(
            viewModel, memberInfoState, selectedProvinceState, subjectNamesState, selectedSubjectTextState,
            firstSubjectState, selectedSubjectIndexesState, scoreValueState, scoreTextState, batchTypeState
        )
    }

    // 北京、天津、上海需要区分本科/专科批次
    var batchName by remember { mutableStateOf("") }
    // Recomputed on every recomposition from the region and batchType, and sent as the batch label
    // on save. For example 上海 with batchType 1 gives "专科"; any region outside the three gives "".
    batchName = if (selectedProvince == "北京" || selectedProvince == "天津" || selectedProvince == "上海") {
        if (batchType == 0) "本科" else "专科"
    } else {
        ""
    }

    // Children draw in declaration order. The content column comes first, then the bottom button,
    // then the loading overlay, then the region picker, so later layers cover and block the
    // earlier ones.
    Box(
        modifier = Modifier
            .padding(top = 50.dp)
            .fillMaxSize()
            .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
    ) {
        Column(
            modifier = Modifier.padding(20.dp)
        ) {
            // Declared inside the composition so it reads the current region, subject and batch
            // state each time it is called. It only starts the request; the rank arrives later
            // through calculateRankState.
            fun calculateRank(score: Int) {
                val provinceCode = getProvinceCode(selectedProvince)
                // These six regions send no first-subject parameter at all. 新疆 sends a code fixed
                // by 文科/理科. Every other region sends the code of the chosen first subject.
                val firstSubjectParam = if (selectedProvince == "北京" || selectedProvince == "天津" ||
                    selectedProvince == "上海" || selectedProvince == "山东" ||
                    selectedProvince == "海南" || selectedProvince == "浙江"
                ) {
                    null
                } else if (selectedProvince == "新疆") {
                    // 新疆按文理科：文科 3，理科 4
                    when {
                        firstSubject == "文科" -> "3"
                        firstSubject == "理科" -> "4"
                        // Fallback used when the first subject is missing, which happens for
                        // example after a restored 新疆 selection. subjectNames equal to "理科" gives
                        // "4", and anything else gives "3".
                        firstSubject.isNullOrEmpty() && subjectNames.isNotEmpty() ->
                            if (subjectNames == "理科") "4" else "3"
                        else -> "3"
                    }
                } else {
                    // An empty firstSubject counts as absent. In that case the view model's stored
                    // firstSubject is sent as text, and if that is null too the parameter is null.
                    firstSubject?.takeIf { it.isNotEmpty() }?.let { getSubjectCode(it) }
                        ?: viewModel.firstSubject?.toString()
                }
                // This is the label text, not a numeric code. batchType 1 gives "专科" and any other
                // value gives "本科".
                val batch = if (selectedProvince == "北京" || selectedProvince == "天津" || selectedProvince == "上海") {
                    if (batchType == 1) "专科" else "本科"
                } else {
                    null
                }
                viewModel.calculateRank(score.toString(), provinceCode, firstSubjectParam, batch)
            }

            Row(
                modifier = Modifier.height(24.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The heading and the intro text below both depend on whether the stored score
                // turns into an empty string, which separates a first fill from a later change.
                Text(
                    if (viewModel.score.toString().isEmpty()) "填写成绩" else "修改成绩",
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.weight(1f))
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("file:///android_asset/xiuGaiChengJi/图标-关闭.png")
                        .build(),
                    contentDescription = "关闭",
                    modifier = Modifier
                        .padding()
                        .size(24.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onClose() }
                )
            }

            // Shown only in the first-fill case, so the explanation does not appear on later
            // edits.
            if (viewModel.score.toString().isEmpty()) {
                Text("完善成绩信息，可以匹配招生计划、历年录取分数等内容，获取更精准的志愿数据。信息将直接影响院校推荐结果及录取概率，请正确填写",
                    color = Color(0xFF999999),
                    fontSize = 12.sp,
                )
            }

            Row(
                modifier = Modifier
                    .height(56.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("高考地区",
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                )
                Box(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .border(0.5.dp, Color(0xFFCCCCCC), RoundedCornerShape(4.dp))
                        .padding(horizontal = 5.dp)
                ) {
                    // Only the exact value 1 gets the "还可以修改1次" wording.
                    Text(
                        text = if (modifyCount == 1) "还可以修改1次" else "已确认，无法修改",
                        color = Color(0xFF666666),
                        fontSize = 12.sp
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                // When modifyCount is 0 the region is shown but the picker cannot be opened, so
                // the region and every subject setting that depends on it are locked.
                Text(
                    text = selectedProvince,
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = modifyCount != 0
                    ) { showProvincePicker = true },
                    fontSize = 15.sp
                )
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("file:///android_asset/xiuGaiChengJi/图标-右.png")
                        .build(),
                    contentDescription = "右",
                    modifier = Modifier
                        .padding(start = 5.dp)
                        .size(18.dp)
                )
            }
            HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFDBDBDB))

            // This row appears only after some subject text exists. Its arrow sets
            // isSubjectFolded, which hides or shows the selector block below.
            if (selectedSubjectText.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .height(56.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("选择科目",
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        selectedSubjectText,
                        fontSize = 15.sp
                    )
                    // Both arrows flip the same flag. Only the icon changes, so the down icon
                    // means the selector is open and the up icon means it is folded.
                    if (!isSubjectFolded) {
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data("file:///android_asset/xiuGaiChengJi/图标-下.png")
                                .build(),
                            contentDescription = "下",
                            modifier = Modifier
                                .padding(start = 5.dp)
                                .size(18.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) { isSubjectFolded = !isSubjectFolded }
                        )
                    } else {
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data("file:///android_asset/xiuGaiChengJi/图标-上.png")
                                .build(),
                            contentDescription = "上",
                            modifier = Modifier
                                .padding(start = 5.dp)
                                .size(18.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) { isSubjectFolded = !isSubjectFolded }
                        )
                    }
                }
            }

            // 按高考地区展示对应的选科方式
            if (!isSubjectFolded && selectedProvince.isNotEmpty()) {
                // Each group of regions gets its own selector, and each one reports its choice in
                // a different form. The state that one branch fills is not meaningful to another,
                // which is why a region change clears it all.
                when (selectedProvince) {
                    "北京", "天津", "上海" -> {
                        sanJiaSanJingJinHu(
                            subjectNames,
                            { newList ->
                                subjectNames = newList
                                // newList is a comma-separated list of full subject names. The row
                                // shows their short names instead, and an empty list gives empty
                                // text.
                                selectedSubjectText = if (newList.isNotEmpty()) {
                                    newList.split(",").joinToString(",") { subject ->
                                        getSubjectShortName(subject.trim())
                                    }
                                } else {
                                    ""
                                }
                                // firstSubject is set to "" rather than null. calculateRank treats
                                // "" as absent and falls back to the view model's stored value.
                                firstSubject = ""
                                val subjects = listOf("化学", "生物", "地理", "政治", "物理", "历史", "技术")
                                selectedSubjectIndexes = if (newList.isNotEmpty()) {
                                    // Each name becomes its position in the list above. For
                                    // example "物理,化学,生物" gives {4, 0, 1}, and an unknown name
                                    // gives -1.
                                    newList.split(",").map { subjects.indexOf(it.trim()) }.toSet()
                                } else {
                                    emptySet()
                                }
                            },
                            batchType,
                            { batchType = it }
                        )
                    }
                    "山东", "海南" -> {
                        // Same bookkeeping as the 北京/天津/上海 branch, with no batch selector. The
                        // short-name mapping does not trim entries and does not special-case an
                        // empty list.
                        sanJiaSanLuQiong(subjectNames) { newList ->
                            subjectNames = newList
                            selectedSubjectText = newList.split(",").joinToString(",") { subject ->
                                getSubjectShortName(subject)
                            }
                            firstSubject = ""
                            val subjects = listOf("化学", "生物", "地理", "政治", "物理", "历史", "技术")
                            selectedSubjectIndexes = if (newList.isNotEmpty()) {
                                newList.split(",").map { subjects.indexOf(it.trim()) }.toSet()
                            } else {
                                emptySet()
                            }
                        }
                    }
                    "浙江" -> {
                        // 浙江 shares the bookkeeping of the branch above, including the seven-name
                        // list that contains 技术.
                        sanJiaSanZheJiang(subjectNames) { newList ->
                            subjectNames = newList
                            selectedSubjectText = newList.split(",").joinToString(",") { subject ->
                                getSubjectShortName(subject)
                            }
                            firstSubject = ""
                            val subjects = listOf("化学", "生物", "地理", "政治", "物理", "历史", "技术")
                            selectedSubjectIndexes = if (newList.isNotEmpty()) {
                                newList.split(",").map { subjects.indexOf(it.trim()) }.toSet()
                            } else {
                                emptySet()
                            }
                        }
                    }
                    "新疆" -> {
                        // The first callback receives the subject list and only updates the
                        // displayed text. The second receives the 文科/理科 value and clears the index
                        // set, because this region is coded by firstSubject alone.
                        wenLiKe(
                            subjectNames,
                            { newList ->
                                subjectNames = newList
                                selectedSubjectText = newList.split(",").joinToString(",") { subject ->
                                    getSubjectShortName(subject)
                                }
                            },
                            { firstSubjectValue ->
                                firstSubject = firstSubjectValue
                                selectedSubjectIndexes = emptySet()
                            }
                        )
                    }
                    else -> {
                        // The child receives the current first subject and index set plus a setter
                        // for each, so it owns both choices. It reports the display text through
                        // the last callback.
                        sanJiaYiJiaEr(
                            navController,
                            firstSubject,
                            selectedSubjectIndexes,
                            { firstSubject = it },
                            { selectedSubjectIndexes = it },
                            { subjectList -> selectedSubjectText = subjectList }
                        )
                    }
                }

                // These assignments run in the composition body. They are recomputed on every
                // recomposition while the selector is open, and keep their last values while it is
                // folded.
                subjectCodes = if (selectedSubjectText.isNotEmpty()) {
                    selectedSubjectText.split(",").joinToString(",") { subject ->
                        getSubjectCode(subject.trim())
                    }
                } else {
                    ""
                }
                val subjects = listOf("化学", "生物", "地理", "政治", "物理", "历史", "技术")
                // The six fixed-list regions build codes from the full names in subjectNames.
                // Other regions map each index back to a name and drop indices outside 0..6. For
                // example {4, 0, 1} becomes the codes for 物理, 化学 and 生物, in the set's iteration
                // order.
                selectSubjectCodes = when (selectedProvince) {
                    "北京", "天津", "上海", "山东", "海南", "浙江" -> {
                        if (subjectNames.isNotEmpty()) {
                            subjectNames.split(",").joinToString(",") { subject ->
                                getSubjectCode(subject.trim())
                            }
                        } else {
                            ""
                        }
                    }
                    else -> selectedSubjectIndexes
                        .map { index ->
                            if (index >= 0 && index < subjects.size) getSubjectCode(subjects[index]) else ""
                        }
                        .filter { it.isNotEmpty() }
                        .joinToString(",")
                }
                // The six fixed-list regions save an empty first-subject code. Elsewhere a null
                // firstSubject also gives "".
                firstSubjectCode = when (selectedProvince) {
                    "北京", "天津", "上海", "山东", "海南", "浙江" -> ""
                    else -> firstSubject?.let { getSubjectCode(it) } ?: ""
                }
            }

            Row(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth()
                    .height(44.dp)
                    .background(Color.Transparent)
                    .border(0.dp, Color.Transparent, RoundedCornerShape(0.dp))
                    .drawBehind {
                        // Draws a 1 dp line along the bottom edge of the row, offset by the stroke
                        // width so it stays inside the bounds.
                        drawLine(
                            color = Color(0xFFDBDBDB),
                            start = Offset(0f, size.height - 1.dp.toPx()),
                            end = Offset(size.width, size.height - 1.dp.toPx()),
                            strokeWidth = 1.dp.toPx()
                        )
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "我的成绩",
                    modifier = Modifier.padding(end = 12.dp),
                    color = Color.Black,
                    fontSize = 17.sp
                )
                // Tapping anywhere in the wide area focuses the narrow text field, so the user
                // does not have to hit the 60 dp field itself.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(56.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { scoreFocusRequester.requestFocus() },
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // The placeholder shows only when the field is empty and unfocused; focusing
                    // an empty field hides it.
                    if (scoreText.isEmpty() && !isScoreFocused) {
                        Text("填写后可任意修改",
                            color = Color(0xFFDBDBDB),
                            fontSize = 15.sp,
                        )
                    }
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        // A rejected edit is simply never written to scoreText, so the field keeps
                        // its previous text. This covers input before subjects are chosen and any
                        // edit containing non-digits.
                        BasicTextField(
                            value = scoreText,
                            onValueChange = { newText ->
                                // 分数输入前需先选择科目
                                val subjectsChosen = if (selectedProvince == "新疆") {
                                    // 新疆 needs any subject text at all. Other regions need at
                                    // least three non-empty comma-separated entries; for example
                                    // "物,化" is refused with a toast.
                                    selectedSubjectText.isNotEmpty()
                                } else {
                                    selectedSubjectText.split(",").filter { it.isNotEmpty() }.size >= 3
                                }
                                if (!subjectsChosen) {
                                    Toast.makeText(context, "请先选择科目", Toast.LENGTH_SHORT).show()
                                } else if (newText.all { it.isDigit() }) {
                                    // For an all-digit string, this is null only when the text is
                                    // empty or too large for Int.
                                    val number = newText.toIntOrNull()
                                    // The range check starts at three digits, so partial entries
                                    // such as "6" and "60" are accepted on the way to "600". Those
                                    // partial entries also hide the rank.
                                    if (newText.length >= 3 && number != null) {
                                        val (minScore, maxScore) = if (selectedProvince == "北京" ||
                                            selectedProvince == "天津" || selectedProvince == "上海"
                                        ) {
                                            // Example: 北京 with batchType 1 accepts 100..450, so
                                            // typing "500" falls outside and is rejected. 海南
                                            // allows up to 900, and every other region allows
                                            // 100..750.
                                            if (batchType == 0) 450 to 750 else 100 to 450
                                        } else if (selectedProvince == "海南") {
                                            100 to 900
                                        } else {
                                            100 to 750
                                        }
                                        if (number >= minScore && number <= maxScore) {
                                            scoreText = newText
                                            scoreValue = number
                                            // A rank request is sent for every accepted keystroke
                                            // of three or more digits. For example, typing "6",
                                            // "60", "600" sends a request only at "600".
                                            calculateRank(number)
                                        } else {
                                            val message = if (selectedProvince == "北京" ||
                                                selectedProvince == "天津" || selectedProvince == "上海"
                                            ) {
                                                if (batchType == 0) "本科分数范围为450-750分，请重新输入"
                                                else "专科分数范围为100-450分，请重新输入"
                                            } else if (selectedProvince == "海南") {
                                                "海南分数范围为100-900分，请重新输入"
                                            } else {
                                                "分数范围为100-750分，请重新输入"
                                            }
                                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                                            // An out-of-range value clears the whole field and
                                            // hides the rank, rather than only undoing the last
                                            // keystroke.
                                            scoreText = ""
                                            scoreValue = null
                                            showRanking = false
                                        }
                                    } else {
                                        scoreText = newText
                                        scoreValue = number
                                        showRanking = false
                                    }
                                }
                            },
                            modifier = Modifier
                                .width(IntrinsicSize.Min)
                                .width(60.dp)
                                .focusRequester(scoreFocusRequester)
                                .onFocusChanged { focusState -> isScoreFocused = focusState.isFocused },
                            textStyle = TextStyle(
                                color = Color.Black,
                                fontSize = 16.sp,
                                textAlign = TextAlign.End
                            ),
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            singleLine = true,
                            cursorBrush = SolidColor(Color.Black),
                            decorationBox = { innerTextField -> innerTextField() }
                        )
                    }
                }
                // Read here in composition because composition locals cannot be read inside the
                // click lambda.
                val focusManager = LocalFocusManager.current
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // Acts only when there is text. With an empty field the icon shows
                            // "add" and a tap does nothing. Clearing also drops focus, so both
                            // placeholders reappear.
                            if (scoreText.isNotEmpty()) {
                                scoreText = ""
                                scoreValue = null
                                showRanking = false
                                rankNum = ""
                                focusManager.clearFocus()
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(
                                if (scoreText.isNotEmpty()) "file:///android_asset/shouCiDengLu/图标-清空.png"
                                else "file:///android_asset/shouCiDengLu/图标-圆角矩形添加.png"
                            )
                            .build(),
                        contentDescription = if (scoreText.isNotEmpty()) "清空" else "添加",
                        modifier = Modifier.size(20.dp)
                    )
                }
            }

            Row(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth()
                    .height(44.dp)
                    .background(Color.Transparent)
                    .border(0.dp, Color.Transparent, RoundedCornerShape(0.dp))
                    .drawBehind {
                        drawLine(
                            color = Color(0xFFDBDBDB),
                            start = Offset(0f, size.height - 1.dp.toPx()),
                            end = Offset(size.width, size.height - 1.dp.toPx()),
                            strokeWidth = 1.dp.toPx()
                        )
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "我的位次",
                    modifier = Modifier.padding(end = 12.dp),
                    color = Color.Black,
                    fontSize = 16.sp
                )
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(56.dp),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // The rank appears only when a result has arrived and the score is still
                    // filled. While an empty field is focused, this row shows nothing.
                    if (showRanking && scoreText.isNotEmpty()) {
                        Text(
                            text = rankNum,
                            color = Color.Black,
                            fontSize = 16.sp,
                            textAlign = TextAlign.End
                        )
                    } else if (scoreText.isEmpty() && !isScoreFocused) {
                        Text("基于填写的成绩自动计算",
                            color = Color(0xFFDBDBDB),
                            fontSize = 15.sp,
                        )
                    }
                }
                // An empty box the same size as the clear button, so both rows line up on the
                // right.
                Box(modifier = Modifier.size(24.dp))
            }

            var displayBatchName by remember { mutableStateOf("") }
            displayBatchName = if (selectedProvince == "北京" || selectedProvince == "天津" || selectedProvince == "上海") {
                if (batchType == 0) "本科" else "专科"
            } else {
                ""
            }
        }

        // Shared by the effect below, the confirm button's Loading guard and the overlay. A change
        // in any of these uses needs the others checked too.
        val saveFlowState by viewModel.saveFlowState.collectAsState()
        // Lives only as long as this composable is in composition and is never reset. After the
        // first success, later successes on the same screen skip the toast and callbacks.
        var hasHandledSuccess by remember { mutableStateOf(false) }
        LaunchedEffect(saveFlowState) {
            // Keyed on the state value, so the effect runs again whenever the view model posts a
            // state unequal to the previous one. Both handled states are passed back to
            // resetSaveFlowState.
            when (saveFlowState) {
                is SaveFlowState.Success -> {
                    if (!hasHandledSuccess) {
                        hasHandledSuccess = true
                        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show()
                        onSaveSuccess()
                        // 其他页面读的会员信息（应用共用的 InfoViewModel）随新成绩重新加载
                        infoViewModel.refreshMemberInfo()
                        try {
                            // Clears every entry in that preferences file. A failure is only
                            // logged, so the success path still resets the save state.
                            context.getSharedPreferences("", Context.MODE_PRIVATE).edit().clear().apply()
                        } catch (e: Exception) {
                            Log.e("修改成绩", "清除SpecialFirst志愿表数据失败: ${e.message}")
                        }
                    }
                    viewModel.resetSaveFlowState()
                }
                is SaveFlowState.Error -> {
                    // A delegated property cannot be smart-cast after the "is" check, so an
                    // explicit cast is needed here.
                    val message = (saveFlowState as SaveFlowState.Error).message
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    viewModel.resetSaveFlowState()
                }
                else -> {}
            }
        }

        // Only Success is handled. Any other state leaves rankNum and showRanking as they were.
        val calculateRankState by viewModel.calculateRankState.collectAsState()
        LaunchedEffect(calculateRankState) {
            if (calculateRankState is CalculateRankState.Success) {
                // Cast needed for the same reason as the save state: delegated properties are not
                // smart-cast.
                rankNum = (calculateRankState as CalculateRankState.Success).rankNum
                showRanking = true
                viewModel.resetCalculateRankState()
            }
        }

        // 底部操作按钮
        Box(
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp, bottom = 150.dp)
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(44.dp)
                .background(Color(0xFFFF3830), RoundedCornerShape(8.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // Taps during Loading are ignored. The overlay also covers the button while
                    // saving, so both guards block a second submission.
                    if (saveFlowState !is SaveFlowState.Loading) {
                        // Computed the same way as firstSubjectCode, so the six fixed-list regions
                        // always save an empty first subject.
                        val firstSubjectParam = when (selectedProvince) {
                            "北京", "天津", "上海", "山东", "海南", "浙江" -> ""
                            else -> firstSubjectCode ?: ""
                        }
                        // Sends the current token, score text, displayed rank, region code,
                        // first-subject code, subject codes and batch label, together with the
                        // context. All of them are read at tap time.
                        viewModel.saveScoreAndResetPreference(
                            tokenStr,
                            scoreValue.toString(),
                            rankNum,
                            getProvinceCode(selectedProvince),
                            firstSubjectParam,
                            selectSubjectCodes,
                            batchName,
                            context
                        )
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            // The button itself performs no validation. Whatever the current state holds is sent.
            Text("确定",
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }

        // 保存中遮罩
        if (saveFlowState is SaveFlowState.Loading) {
            // The empty click handler takes every touch, so nothing underneath can be used until
            // the save finishes.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.4f))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { },
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = Color(0xFFFF3830))
            }
        }

        // 高考地区选择弹窗
        if (showProvincePicker) {
            // Tapping the dimmed area closes the picker without applying the highlighted province.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { showProvincePicker = false }
            ) {
                // The height is fixed at 400 dp, leaving room for the title, the 250 dp wheel and
                // the button row.
                Box(
                    modifier = Modifier
                        .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                        .padding(start = 20.dp, end = 20.dp, bottom = 90.dp)
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(400.dp)
                ) {
                    Column {
                        Text(
                            "选择高考地区",
                            modifier = Modifier.padding(top = 20.dp),
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Box(
                            modifier = Modifier
                                .padding(top = 30.dp)
                                .height(250.dp)
                                .fillMaxWidth()
                        ) {
                            // 选中项的背景条
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(44.dp)
                                    .offset(y = 105.dp)
                                    .background(Color(0xFFFAFAFA))
                            )
                            // Placed after the grey 44 dp strip, so the strip sits behind the
                            // rows. Zero separation and a zero gradient keep the rows touching and
                            // unfaded.
                            Picker(
                                state = pickerState,
                                contentDescription = null,
                                modifier = Modifier
                                    .padding()
                                    .fillMaxWidth()
                                    .height(250.dp),
                                separation = 0.dp,
                                gradientRatio = 0f,
                                gradientColor = Color.Transparent
                            ) { index ->
                                val isSelected = index == pickerState.selectedOption
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(44.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // The row at pickerState.selectedOption is drawn larger, black
                                    // and bold; the others are grey.
                                    Text(
                                        text = provinceList[index],
                                        color = if (isSelected) Color.Black else Color(0xFF999999),
                                        fontSize = if (isSelected) 22.sp else 17.sp,
                                        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                                    )
                                }
                            }
                        }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(44.dp)
                        ) {
                            // Builds two equal-width buttons. Index 0 is cancel and index 1 is
                            // confirm, and the same index selects each button's colour, text and
                            // action.
                            for (i in 0 until 2) {
                                Box(
                                    modifier = Modifier
                                        .padding(horizontal = 10.dp)
                                        .weight(1f)
                                        .fillMaxHeight()
                                        .background(
                                            if (i == 0) Color(0xFFF5F5F5) else Color(0xFFFF3830),
                                            RoundedCornerShape(8.dp)
                                        )
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null
                                        ) {
                                            if (i == 0) {
                                                // Only hides the sheet. pickerState is remembered,
                                                // so the wheel reopens at the last scrolled
                                                // position, which may differ from the applied
                                                // region.
                                                showProvincePicker = false
                                            } else {
                                                // 切换地区后清空已选科目和成绩
                                                selectedProvince = provinceList[pickerState.selectedOption]
                                                // Also runs when the same region is chosen again.
                                                // Each selector stores choices differently, so any
                                                // leftover indices, names or codes would produce
                                                // wrong codes and wrong score ranges for the new
                                                // region.
                                                firstSubjectCode = ""
                                                selectSubjectCodes = ""
                                                firstSubject = null
                                                selectedSubjectIndexes = emptySet()
                                                subjectNames = ""
                                                selectedSubjectText = ""
                                                scoreValue = null
                                                scoreText = ""
                                                rankNum = ""
                                                showRanking = false
                                                // Resets to 本科. The score range check and the batch
                                                // label therefore start from the 450-750 range for
                                                // 北京, 天津 and 上海.
                                                batchType = 0
                                                showProvincePicker = false
                                            }
                                        }
                                ) {
                                    // The labels follow the same index as the actions: 0 is 取消 and
                                    // 1 is 确定.
                                    Text(
                                        text = if (i == 0) "取消" else "确定",
                                        modifier = Modifier.align(Alignment.Center),
                                        color = if (i == 0) Color(0xFF999999) else Color.White,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Medium
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
