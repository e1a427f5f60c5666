/*
 * Runs a three-step first-login form that collects a region, a subject choice and a score, then
 * passes them to InfoViewModel.saveFirstLoginInfo and navigates back with backToLastPage. A local
 * step counter picks which panel the white bottom card shows. The progress bars and chips above
 * read the same values to show what is already filled in, and the chips let the user jump back to
 * an earlier step. Step 0 has to be confirmed first, because step 1 chooses its subject scheme
 * from the province string that step 0 sets. Composing step 1 derives the subject codes that step
 * 2 later sends, while educationLevelState and scoreState belong to the caller and are written
 * here.
 */
package cn.seltalio.gaokao.woDe

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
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
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.seltalio.gaokao.backToLastPage
import androidx.wear.compose.material.Picker
import androidx.wear.compose.material.rememberPickerState
import cn.seltalio.gaokao.ui.theme.DouyinSans
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.launch

// Content of the first-login screen: a three-step flow (region, subjects, score)
// drawn as a white bottom card over a grey background, with a step indicator on top.
@Composable
internal fun DiYiCiDengLuContent(
    navController: NavController,
    userState: State<Any?>,
    model: InfoViewModel,
    educationLevelState: MutableIntState,
    scoreState: MutableState<String>,
) {
    // Index of the current panel, from 0 to 2. It moves forward only through the confirm buttons
    // and back only through the chips. Because it uses remember, it is not kept when the activity
    // is recreated.
    var step by remember { mutableIntStateOf(0) }
    // Only the step 0 confirm button sets this. While it is empty, the first chip is hidden and
    // the first bar stays grey unless step 0 is showing. Any region not matched by name in step 1
    // falls through to the sanJiaYiJiaEr branch.
    var province by remember { mutableStateOf("") }
    // Label shown in the second chip. The step 1 confirm button will not advance while it is
    // empty, so it is the only gate into step 2.
    var subjectText by remember { mutableStateOf("") }
    var subjectSummary by remember { mutableStateOf("") }
    // These four values survive saved-instance-state restoration, but step, province and
    // subjectText do not. After recreation the flow therefore restarts at step 0 with an empty
    // region, while earlier subject picks are still held. The step 0 confirm then clears them
    // anyway.
    var selectedSubjects by rememberSaveable { mutableStateOf("") }
    var firstSubject by rememberSaveable { mutableStateOf<String?>(null) }
    var electiveIndexes by rememberSaveable { mutableStateOf(emptySet<Int>()) }
    var subjectCodes by rememberSaveable { mutableStateOf("") }
    // Null until step 1 has composed once. After that it is an empty string for fixed-group
    // regions or when no first subject is chosen, and otherwise the code getSubjectCode returns
    // for that subject.
    var firstSubjectCode by remember { mutableStateOf<String?>(null) }
    // Tracks the focus of the score field, so that both grey placeholders in step 2 hide while the
    // user is typing.
    var scoreFocused by remember { mutableStateOf(false) }
    var score by remember { mutableStateOf("") }
    // showRank gates the rank text. Every score edit and the clear button set it to false and
    // empty rank, so a rank is never shown next to a score it was not set for.
    var showRank by remember { mutableStateOf(false) }
    var rank by remember { mutableStateOf("") }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The picker's index is mapped through this list, so the options appear in the key iteration
    // order of nameToProvinceCodeMap. The stored province is always one of that map's keys.
    val provinces = nameToProvinceCodeMap.keys.toList()
    // The option count equals the list size, so pickerState.selectedOption stays within the index
    // range of provinces.
    val pickerState = rememberPickerState(provinces.size)

    // The maxHeight read from these constraints feeds heightIn on the column below. That is what
    // lets the weighted Spacer push the card down to the bottom edge when the content is short.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF79797B))
            .statusBarsPadding()
    ) {
        // heightIn(min = maxHeight) sets a minimum height after verticalScroll. Short content is
        // therefore stretched to the visible area, and taller content, such as step 2 with the
        // keyboard open, can still scroll.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .heightIn(min = maxHeight)
        ) {
            // Progress bars: a step is highlighted when it is current or already filled in
            Row(modifier = Modifier.padding(top = 80.dp)) {
                // Bar 2 has no filled-in test because there is no score chip, so it turns white
                // only while step 2 is showing. For example, on step 2 with a region and subjects
                // chosen, all three bars are white. Back on step 0 with no subject label, only the
                // first bar is white.
                for (index in 0 until 3) {
                    val barColor = when (index) {
                        0 -> if (step == index || province.isNotEmpty()) Color.White else Color(0xFFA1A1A3)
                        1 -> if (step == index || subjectText.isNotEmpty()) Color.White else Color(0xFFA1A1A3)
                        2 -> if (step == index) Color.White else Color(0xFFA1A1A3)
                        else -> Color(0xFFA1A1A3)
                    }
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 5.dp)
                            .weight(1f)
                            .height(3.dp)
                            .background(barColor)
                    )
                }
            }

            // Chips with the values chosen so far; tapping one goes back to that step
            Row {
                // Every slot takes an equal weight even when it is empty, as it is for index 2 or
                // an unset value. This keeps each chip lined up above its progress bar.
                for (index in 0 until 3) {
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 5.dp)
                            .weight(1f)
                            .height(28.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        when (index) {
                            // Tapping the region chip reopens step 0. Confirming there again
                            // clears every subject choice, the education level and the rank, but
                            // it leaves the score and scoreState untouched.
                            0 -> if (province.isNotEmpty()) {
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(Color(0xFF8D8D8F))
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null
                                        ) { step = index },
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        province,
                                        color = Color.White,
                                        fontSize = 12.sp,
                                        textDecoration = TextDecoration.Underline
                                    )
                                }
                            }

                            // Tapping the subject chip returns to step 1 with the earlier
                            // selections still held. Because that panel composes again,
                            // subjectCodes and firstSubjectCode are derived afresh from them.
                            1 -> if (subjectText.isNotEmpty()) {
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(Color(0xFF8D8D8F))
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null
                                        ) { step = index },
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        subjectText,
                                        color = Color.White,
                                        fontSize = 12.sp,
                                        textDecoration = TextDecoration.Underline
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Takes up all spare height in the minimum-height column, which holds the white card
            // against the bottom of the screen.
            Spacer(Modifier.weight(1f))

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            ) {
                Column(modifier = Modifier.padding(20.dp)) {
                    // Only the panel for the current step is composed. Values assigned during
                    // composition, such as subjectCodes in step 1 and level in step 2, are
                    // refreshed only while their step is on screen.
                    when (step) {
                        0 -> {
                            Text(
                                "选择高考地区，\n匹配相对应的高考政策",
                                fontSize = 22.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = DouyinSans
                            )
                            Text(
                                "高考政策因地区而异，选择您所在的地区后，即可查看与所在地区相匹配的招生计划、历年录取分数等内容",
                                color = Color(0xFF999999),
                                fontSize = 14.sp
                            )
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(250.dp)
                            ) {
                                // Highlight band behind the centred picker row
                                Box(
                                    Modifier
                                        .fillMaxWidth()
                                        .height(44.dp)
                                        .offset(y = 105.dp)
                                        .background(Color(0xFFFAFAFA))
                                )
                                // The picker is drawn after the grey band, so its rows sit on top
                                // of it. The band is 44dp tall, placed 105dp down in this 250dp
                                // box, near its vertical middle. Setting gradientRatio to 0 turns
                                // off the edge fade, so every row keeps full contrast.
                                Picker(
                                    state = pickerState,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(250.dp),
                                    separation = 0.dp,
                                    gradientRatio = 0f,
                                    gradientColor = Color.Transparent
                                ) { index ->
                                    Text(provinces[index], fontSize = 16.sp)
                                }
                            }
                            Box(
                                modifier = Modifier
                                    .padding(top = 20.dp, bottom = 40.dp)
                                    .fillMaxWidth()
                                    .height(44.dp)
                                    .background(Color(0xFFFF3830), RoundedCornerShape(8.dp))
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        // Takes the province name at the picker's selected index
                                        // at the moment of the tap.
                                        province = provinces[pickerState.selectedOption]
                                        // A new region may use a different subject scheme, so all
                                        // subject fields, the caller's education level and the
                                        // rank are cleared before step 1 opens. subjectCodes is
                                        // not cleared here, but step 1 recomputes it from these
                                        // empty values as soon as it composes.
                                        selectedSubjects = ""
                                        subjectText = ""
                                        firstSubject = null
                                        electiveIndexes = emptySet()
                                        educationLevelState.intValue = 0
                                        rank = ""
                                        step = 1
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                Text("确定", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                            }
                        }

                        1 -> {
                            Text(
                                "选择科目，\n获取更精确的志愿数据",
                                fontSize = 22.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = DouyinSans
                            )
                            Text(
                                "不同的选科，所对应的志愿数据会有所差异，完善选科信息，从而获取更精准的志愿数据",
                                color = Color(0xFF999999),
                                fontSize = 14.sp
                            )
                            // Each region uses a different subject-selection scheme
                            when {
                                // Regions are matched by exact name. The fixed-group list in the
                                // subjectCodes and firstSubjectCode derivations below must name
                                // the same regions as the first three branches here. Otherwise a
                                // fixed-group pick would be read from electiveIndexes instead of
                                // selectedSubjects.
                                province == "北京" || province == "天津" || province == "上海" -> {
                                    // Only this scheme also reports a level choice. It is written
                                    // straight into the caller's educationLevelState, which step 2
                                    // turns into a level label.
                                    sanJiaSanJingJinHu(
                                        selectedSubjects,
                                        {
                                            // Each fixed-group callback clears firstSubject and
                                            // electiveIndexes, so that picks left over from
                                            // another scheme cannot leak into the code derivation
                                            // below.
                                            selectedSubjects = it
                                            subjectText = it
                                            firstSubject = null
                                            electiveIndexes = emptySet()
                                        },
                                        educationLevelState.intValue,
                                        { educationLevelState.intValue = it }
                                    )
                                }

                                province == "山东" || province == "海南" -> {
                                    sanJiaSanLuQiong(selectedSubjects, {
                                        selectedSubjects = it
                                        subjectText = it
                                        firstSubject = null
                                        electiveIndexes = emptySet()
                                    })
                                }

                                province == "浙江" -> {
                                    sanJiaSanZheJiang(selectedSubjects, {
                                        selectedSubjects = it
                                        subjectText = it
                                        firstSubject = null
                                        electiveIndexes = emptySet()
                                    })
                                }

                                // wenLiKe gets two callbacks. The first stores the picked text as
                                // both selectedSubjects and subjectText. The second records a
                                // first subject and empties electiveIndexes. Because 新疆 is not in
                                // the fixed-group list below, its codes are derived through the
                                // else path, from electiveIndexes and firstSubject.
                                province == "新疆" -> {
                                    selectedSubjects
                                    wenLiKe(
                                        selectedSubjects,
                                        {
                                            selectedSubjects = it
                                            subjectText = it
                                        },
                                        {
                                            firstSubject = it
                                            electiveIndexes = emptySet()
                                        }
                                    )
                                }

                                else -> {
                                    // This scheme reports through three separate callbacks and
                                    // never writes selectedSubjects. For these regions the codes
                                    // below therefore come only from firstSubject and
                                    // electiveIndexes, and subjectText is used only for the chip
                                    // and the confirm gate.
                                    sanJiaYiJiaEr(
                                        navController,
                                        firstSubject,
                                        electiveIndexes,
                                        { firstSubject = it },
                                        { electiveIndexes = it },
                                        { subjectText = it }
                                    )
                                }
                            }

                            // Splits on commas and trims each part, so a label such as "物理, 化学"
                            // becomes "物理,化学". A label with no comma passes through trimmed.
                            subjectSummary = if (subjectText.isNotEmpty()) {
                                subjectText.split(",").joinToString(",") { it.trim() }
                            } else {
                                ""
                            }

                            // Fixed-group regions take the codes of the comma-separated names in
                            // selectedSubjects, so "物理,化学,生物" gives "1,3,4". Elsewhere elective
                            // indexes point into this fixed list, so an index's meaning depends on
                            // its position. For example {0, 4} gives the codes for 化学 and 物理,
                            // joined with a comma. Indexes outside 0..6, and names for which
                            // getSubjectCode returns an empty string, are dropped. The result
                            // follows the set's iteration order.
                            val electiveNames = listOf("化学", "生物", "地理", "政治", "物理", "历史", "技术")
                            // This is recomputed on every composition of step 1, so subjectCodes
                            // always reflects the latest selection when step 2 reads it.
                            subjectCodes = when (province) {
                                "北京", "天津", "上海", "山东", "海南", "浙江" -> selectedSubjects.split(",")
                                    .filter { it.isNotEmpty() }
                                    .joinToString(",") { getSubjectCode(it.trim()) }
                                else -> electiveIndexes
                                    .map { index ->
                                        if (index >= 0 && index < electiveNames.size) getSubjectCode(electiveNames[index]) else ""
                                    }
                                    .filter { it.isNotEmpty() }
                                    .joinToString(",")
                            }

                            // Regions without a first-choice subject send no first-subject code
                            firstSubjectCode = when (province) {
                                "北京", "天津", "上海", "山东", "海南", "浙江" -> ""
                                else -> firstSubject?.let { getSubjectCode(it) } ?: ""
                            }
                            subjectCodes
                            firstSubjectCode

                            // The confirm button checks only subjectText. Any scheme that produced
                            // a label can advance, whatever codes were derived for it.
                            Box(
                                modifier = Modifier
                                    .padding(top = 20.dp, bottom = 20.dp)
                                    .fillMaxWidth()
                                    .height(44.dp)
                                    .background(Color(0xFFFF3830), RoundedCornerShape(8.dp))
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        if (subjectText.isNotEmpty()) {
                                            step = 2
                                        } else {
                                            // Blocking here keeps step 2 from opening without a
                                            // subject label. The second progress bar also stays
                                            // grey in that case unless step 1 is showing.
                                            Toast.makeText(context, "请先选择科目", Toast.LENGTH_SHORT).show()
                                        }
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                Text("确定", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                            }
                            Row(
                                modifier = Modifier
                                    .padding(bottom = 40.dp)
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    "我想先看看内容，直接跳过",
                                    modifier = Modifier.clickable {
                                        // Skipping from step 1 saves the province only. The call
                                        // passes empty subject codes, a null first-subject code,
                                        // and empty level, score and rank, whatever was picked on
                                        // this panel.
                                        scope.launch {
                                            // The save runs in a coroutine from
                                            // rememberCoroutineScope, which is cancelled when this
                                            // content leaves composition. Navigation waits for
                                            // saveFirstLoginInfo to return and does not happen if
                                            // the coroutine is cancelled first.
                                            model.saveFirstLoginInfo(
                                                context, userState.value, province, "", null, "", "", ""
                                            )
                                            // Leaving after the save means the previous screen (or
                                            // home, when the form is the only entry) opens only
                                            // once the region has been stored.
                                            navController.backToLastPage(null)
                                        }
                                    },
                                    color = Color(0xFF999999),
                                    fontSize = 14.sp
                                )
                                AsyncImage(
                                    model = ImageRequest.Builder(LocalContext.current)
                                        .data("file:///android_asset/shouCiDengLu/图标-双右.png")
                                        .build(),
                                    contentDescription = "选中标记",
                                    modifier = Modifier.size(18.dp)
                                )
                            }
                        }

                        2 -> {
                            Text(
                                "选择分数，\n获取更精确的志愿数据",
                                fontSize = 22.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = DouyinSans
                            )
                            Text(
                                "所填写的分数会直接影响院校推荐结果以及录取概率信息，请正确填写",
                                color = Color(0xFF999999),
                                fontSize = 14.sp
                            )
                            // drawBehind draws a 1dp divider along the row's bottom edge. This is
                            // the only visible outline of the score row.
                            Row(
                                modifier = Modifier
                                    .padding(top = 20.dp)
                                    .fillMaxWidth()
                                    .height(44.dp)
                                    .background(Color.Transparent)
                                    .border(0.dp, Color.Transparent, RoundedCornerShape(0.dp))
                                    .drawBehind {
                                        drawLine(
                                            color = Color(0xFFEEEEEE),
                                            start = Offset(0f, size.height),
                                            end = Offset(size.width, size.height),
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
                                // The hint and the field share this right-aligned box, so the hint
                                // appears exactly where typed digits will go.
                                Box(
                                    modifier = Modifier
                                        .weight(1f)
                                        .height(56.dp),
                                    contentAlignment = Alignment.CenterEnd
                                ) {
                                    // The hint shows only while the score is empty and the field
                                    // is not focused, so it disappears as soon as the field is
                                    // tapped.
                                    if (score.isEmpty() && !scoreFocused) {
                                        Text("填写后可任意修改", color = Color(0xFFDBDBDB), fontSize = 15.sp)
                                    }
                                    Box(modifier = Modifier.wrapContentSize(), contentAlignment = Alignment.CenterEnd) {
                                        // onValueChange keeps the value to digits only. Input with
                                        // any other character, such as "6a" or a pasted "600.5",
                                        // is ignored and the old value stays. An empty string
                                        // passes because all() is true when there are no
                                        // characters, so deleting everything works.
                                        BasicTextField(
                                            value = score,
                                            onValueChange = { input ->
                                                if (input.all { it.isDigit() }) {
                                                    // The local score drives this panel, and scoreState
                                                    // carries the value to the caller and to the confirm
                                                    // save. Both are written together on every accepted
                                                    // edit, so they stay equal.
                                                    score = input
                                                    scoreState.value = input
                                                    // A changed score makes any shown rank stale, so the
                                                    // rank is hidden and emptied.
                                                    showRank = false
                                                    rank = ""
                                                }
                                            },
                                            modifier = Modifier
                                                .width(IntrinsicSize.Min)
                                                .widthIn(min = 60.dp)
                                                .onFocusChanged { scoreFocused = it.isFocused },
                                            textStyle = TextStyle(
                                                color = Color.Black,
                                                fontSize = 16.sp,
                                                textAlign = TextAlign.End,
                                                platformStyle = PlatformTextStyle(includeFontPadding = false)
                                            ),
                                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                                            singleLine = true,
                                            cursorBrush = SolidColor(Color.Black),
                                            decorationBox = { innerTextField -> innerTextField() }
                                        )
                                    }
                                }
                                // The focus manager is read here so that the clear button can drop
                                // focus. Once the score is empty, that brings both placeholders
                                // back.
                                val focusManager = LocalFocusManager.current
                                Box(
                                    modifier = Modifier
                                        .size(24.dp)
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null
                                        ) {
                                            // Focus is cleared first so that scoreFocused turns
                                            // false, letting the hints reappear after the reset.
                                            // The same action runs whether the icon currently
                                            // shows clear or add.
                                            focusManager.clearFocus()
                                            score = ""
                                            scoreState.value = ""
                                            showRank = false
                                            rank = ""
                                        },
                                    contentAlignment = Alignment.Center
                                ) {
                                    // The icon and its content description both depend on score:
                                    // the clear image when there is text, the add image when it is
                                    // empty.
                                    AsyncImage(
                                        model = ImageRequest.Builder(LocalContext.current)
                                            .data(
                                                if (score.isNotEmpty()) {
                                                    "file:///android_asset/shouCiDengLu/图标-清空.png"
                                                } else {
                                                    "file:///android_asset/shouCiDengLu/图标-圆角矩形添加.png"
                                                }
                                            )
                                            .build(),
                                        contentDescription = if (score.isNotEmpty()) "清空" else "添加",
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
                                            color = Color(0xFFEEEEEE),
                                            start = Offset(0f, size.height),
                                            end = Offset(size.width, size.height),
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
                                    // The rank text needs both showRank and a non-empty score.
                                    // With an empty, unfocused field the hint shows instead.
                                    // Otherwise the slot is blank, for example while digits are
                                    // being typed.
                                    if (showRank && score.isNotEmpty()) {
                                        Text("$rank", color = Color.Black, fontSize = 16.sp, textAlign = TextAlign.End)
                                    } else if (score.isEmpty() && !scoreFocused) {
                                        Text("基于填写的成绩自动计算", color = Color(0xFFDBDBDB), fontSize = 15.sp)
                                    }
                                }
                                // Keeps the rank value aligned with the score field above
                                Box(modifier = Modifier.size(24.dp)) {}
                            }

                            // Only these regions distinguish undergraduate and vocational batches
                            var level by remember { mutableStateOf("") }
                            // level is reassigned on every composition of step 2 from province and
                            // educationLevelState, so a value remembered under an earlier region
                            // is overwritten. For 北京, 天津 or 上海, an education level of 0 gives "本科"
                            // and any other value gives "专科". Every other region sends an empty
                            // string.
                            if (province != "北京" && province != "天津" && province != "上海") {
                                level = ""
                            } else {
                                level = if (educationLevelState.intValue == 0) "本科" else "专科"
                            }

                            Box(
                                modifier = Modifier
                                    .padding(top = 20.dp, bottom = 40.dp)
                                    .fillMaxWidth()
                                    .height(44.dp)
                                    .background(Color(0xFFFF3830), RoundedCornerShape(8.dp))
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        // Sends the subjectCodes and firstSubjectCode last derived
                                        // while step 1 was composed, the level above,
                                        // scoreState.value and rank. Step 2 can only be reached
                                        // through step 1, so those derived values are set by the
                                        // time this runs. Navigation happens only after the save
                                        // returns.
                                        scope.launch {
                                            model.saveFirstLoginInfo(
                                                context,
                                                userState.value,
                                                province,
                                                subjectCodes,
                                                firstSubjectCode,
                                                level,
                                                scoreState.value,
                                                rank
                                            )
                                            navController.backToLastPage(null)
                                        }
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                Text("确定", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                            }
                            Row(
                                modifier = Modifier
                                    .padding(bottom = 40.dp)
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    "我想先看看内容，直接跳过",
                                    modifier = Modifier.clickable {
                                        // Skipping from step 2 still saves the region, subject
                                        // codes, first-subject code and level, dropping only the
                                        // score and rank. The step 1 skip, by contrast, drops the
                                        // subjects and level as well.
                                        scope.launch {
                                            model.saveFirstLoginInfo(
                                                context,
                                                userState.value,
                                                province,
                                                subjectCodes,
                                                firstSubjectCode,
                                                level,
                                                "",
                                                ""
                                            )
                                            navController.backToLastPage(null)
                                        }
                                    },
                                    color = Color(0xFF999999),
                                    fontSize = 14.sp
                                )
                                // The same decorative arrow as on step 1. Taps on it do nothing,
                                // because only the text carries the click handler.
                                AsyncImage(
                                    model = ImageRequest.Builder(LocalContext.current)
                                        .data("file:///android_asset/shouCiDengLu/图标-双右.png")
                                        .build(),
                                    contentDescription = "选中标记",
                                    modifier = Modifier.size(18.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
