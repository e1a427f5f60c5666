/*
 * Builds a score-to-rank lookup screen: it fetches the available province, year and category
 * options, loads the score table for the chosen combination, and matches a typed score against
 * that table. The three selections (selectedProvince, selectedYear, selectedCategory) feed
 * loadTableData, which stores its result in tableData. A LaunchedEffect keyed on tableData then
 * flattens that result into allData, sorted by score from high to low, and both the list and the
 * query button read allData. Each selector change resets the choices that depend on it before
 * reloading: the province drives the years, and the province plus the year drives the categories.
 * All state is remembered Compose state inside weiCiChaXun, and each network call runs in the
 * composition's remembered coroutine scope.
 */
package cn.seltalio.gaokao.HomePage

import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.seltalio.gaokao.backToLastPage
import cn.seltalio.gaokao.network.managers.ScoreRankManager
import cn.seltalio.gaokao.network.managers.SelectionManager
import cn.seltalio.gaokao.network.models.scoreRankRequest
import cn.seltalio.gaokao.network.models.scoreRankSelection
import cn.seltalio.gaokao.network.models.scoreRank_List
import cn.seltalio.gaokao.ui.theme.DouyinSans
import cn.seltalio.gaokao.woDe.ProvinceUtils
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.launch

/**
 * province only seeds selectedProvince, which defaults to "11" when province is null. score seeds
 * searchText, and the query button reads score again whenever the box is empty at the moment of
 * the click.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun weiCiChaXun(
    navController: NavController,
    province: String?,
    score: Int?
) {
    val context = LocalContext.current
    // Insets are read on every composition. The content Column pads by them so the header and list
    // stay clear of the system bars, while the background image, drawn outside that Column, stays
    // unpadded.
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val navigationBarHeight = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    val scope = rememberCoroutineScope()
    // isLoading starts true, so the first frame composes only the spinner. The startup effect sets
    // it back to false in its finally block.
    var isLoading by remember { mutableStateOf(true) }
    // Keeps the whole selection response so the sheet handlers can look up years and categories
    // for a newly picked province or year without another request.
    var scoreRankSelection by remember { mutableStateOf<scoreRankSelection?>(null) }
    var searchText by remember { mutableStateOf(score?.toString() ?: "") }
    val focusRequester = remember { FocusRequester() }
    // Province key used in two ways: to index the year map of scoreRankSelection, and as the first
    // half of the "<province>_<year>" key into its category map.
    var selectedProvince by remember { mutableStateOf(province ?: "11") }
    var selectedYear by remember { mutableStateOf("") }
    var selectedCategory by remember { mutableStateOf("") }
    // Option lists shown in the bottom sheet. years is ordered by sortedDescending on strings,
    // which for four-digit years puts the newest first.
    var provinces by remember { mutableStateOf<List<String>>(emptyList()) }
    var years by remember { mutableStateOf<List<String>>(emptyList()) }
    var categories by remember { mutableStateOf<List<String>>(emptyList()) }
    // Controls whether the ModalBottomSheet is composed. It is set true by a picker tap, and set
    // false by a pick, by the × text or by a dismiss request.
    var showSheet by remember { mutableStateOf(false) }
    // "province", "year" or "category": which selector the bottom sheet shows
    var sheetType by remember { mutableStateOf("") }
    // Raw response for the current province, year and category. Assigning a new value restarts the
    // flattening effect keyed on it.
    var tableData by remember { mutableStateOf<scoreRank_List?>(null) }
    // Flattened rows sorted by score, highest first. Index 0 is the top score and the last index
    // is the lowest, which the query button's range checks depend on.
    var allData by remember { mutableStateOf<List<scoreRankRequest>?>(null) }
    // Text shown beside the two summary labels. It starts as "-" before any table loads and is
    // rewritten by the tableData effect and by the query button.
    var tongfenrenshu by remember { mutableStateOf("-") }
    var tongfenweici by remember { mutableStateOf("-") }

    // Fetches the table for whatever selectedProvince, selectedYear and selectedCategory hold when
    // the coroutine runs, so each caller assigns all three before calling it. If the result is
    // null or the call throws, tableData keeps its previous value and the list keeps showing the
    // last table.
    fun loadTableData() {
        scope.launch {
            try {
                val result = ScoreRankManager.getScoreRankList(selectedProvince, selectedYear, selectedCategory)
                if (result.result != null) {
                    tableData = result.result
                }
            } catch (e: Exception) {
            }
        }
    }

    // Keyed on Unit, so it runs when the screen enters composition, not on later recompositions.
    // It fills provinces from the year map's keys, then picks the newest year for the current
    // province, then the first category for "<province>_<year>", and only then calls
    // loadTableData. Each step reads the value the step before just set, so this order is
    // required.
    LaunchedEffect(Unit) {
        try {
            isLoading = true
            scope.launch {
                val result = SelectionManager.getScoreRankSelection()
                val selection = result.result
                if (selection != null) {
                    scoreRankSelection = selection
                    provinces = selection.year?.keys?.toList() ?: emptyList()
                    // Falls back to a single "2024" entry when there are no years for this
                    // province. For example, ["2022", "2024", "2023"] becomes ["2024", "2023",
                    // "2022"], and selectedYear becomes "2024".
                    years = selection.year?.get(selectedProvince)?.sortedDescending() ?: listOf("2024")
                    selectedYear = years.firstOrNull() ?: "2024"
                    // The category key joins province and year with an underscore: "11" and "2024"
                    // give "11_2024". A missing key falls back to the two fixed category names,
                    // and the first of those becomes selectedCategory.
                    categories = selection.type?.get("${selectedProvince}_$selectedYear") ?: listOf("物理类", "历史类")
                    selectedCategory = categories.firstOrNull() ?: "物理类"
                    loadTableData()
                } else {
                    // The server message is shown as-is in a short Toast. provinces, years and
                    // categories stay empty and no table is requested, so the sheets would offer
                    // nothing to pick.
                    Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: Exception) {
        } finally {
            isLoading = false
        }
    }

    // Flattens all sections, sorted by score from high to low, and refreshes the same-score info
    LaunchedEffect(tableData) {
        if (tableData != null) {
            // Section keys are ignored. Every row from every section is pooled into one list and
            // then re-sorted, so the order of the sections in the map does not affect the result.
            val list = ArrayList<scoreRankRequest>()
            tableData?.sectionList?.values?.let { sections ->
                for (section in sections) {
                    list.addAll(section)
                }
            }
            // sortedByDescending is a stable sort, so rows that share a score keep the order they
            // had in the pooled list.
            allData = list.sortedByDescending { it.score }
            // Uses the search text as it stands when the table arrives, so a prefilled score gets
            // its match shown right after each reload. Empty text, non-numeric text, or a score
            // with no exact row sets both summary texts to empty strings, not "-".
            val inputScore = searchText.toIntOrNull()
            val match = if (searchText.isNotEmpty() && inputScore != null) {
                allData?.find { it.score == inputScore }
            } else {
                null
            }
            tongfenrenshu = match?.rank_num?.toString() ?: ""
            // The range is written max_rank first, then min_rank, joined by a hyphen. This is the
            // same format the list's middle column uses.
            tongfenweici = if (match != null) "${match.max_rank}-${match.min_rank}" else ""
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // While loading, only the spinner is composed. The header, search card, pickers, list and
        // sheet appear only once isLoading is false.
        if (isLoading) {
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(24.dp),
                    color = Color(0xFFFF3830)
                )
            }
        } else {
            // The background image comes first in the Box, so the Column composed after it draws
            // on top of it.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data("file:///android_asset/weiCiChaXun/背景渐变色.png")
                    .build(),
                contentDescription = "背景",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            Column(
                modifier = Modifier
                    .padding(top = statusBarHeight, bottom = navigationBarHeight)
                    .fillMaxWidth()
            ) {
                // Header row with a back icon and a title. The icon uses an empty indication, so a
                // tap gives no ripple.
                Row(
                    modifier = Modifier
                        .height(60.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data("file:///android_asset/sc_detal/图标-返回-24-线-黑.png")
                            .build(),
                        contentDescription = "返回",
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .size(24.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // The cast yields null when the context is not a
                                // ComponentActivity, and backToLastPage receives that null as it
                                // is.
                                navController.backToLastPage(context as? ComponentActivity)
                            }
                    )
                    Text(
                        text = "位次查询",
                        modifier = Modifier.padding(start = 10.dp),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = DouyinSans
                    )
                }
                // Search card: the text field takes the remaining width through weight(1f),
                // followed by the optional clear button and then the fixed 68dp query button.
                Card(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .height(40.dp)
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = 16.dp, end = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Stores searchText exactly as typed. No validation happens here; that is
                        // left to the query button. Typing alone never changes the summary texts.
                        BasicTextField(
                            value = searchText,
                            onValueChange = { searchText = it },
                            modifier = Modifier
                                .weight(1f)
                                .focusRequester(focusRequester)
                                .clickable { focusRequester.requestFocus() },
                            textStyle = TextStyle(color = Color.Black, fontSize = 16.sp),
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.None),
                            singleLine = true,
                            decorationBox = { innerTextField ->
                                Box(
                                    modifier = Modifier.fillMaxWidth(),
                                    contentAlignment = Alignment.CenterStart
                                ) {
                                    // The hint is composed only while the text is empty.
                                    // innerTextField is still drawn after it, so the cursor stays
                                    // visible over the hint.
                                    if (searchText.isEmpty()) {
                                        Text(
                                            text = "输入分数，查询历年等效位次",
                                            modifier = Modifier.fillMaxWidth(),
                                            color = Color.Gray,
                                            fontSize = 16.sp
                                        )
                                    }
                                    innerTextField()
                                }
                            }
                        )
                        // The clear button only empties the text. The summary values from the last
                        // query stay on screen until the next query or reload.
                        if (searchText.isNotEmpty()) {
                            IconButton(
                                onClick = { searchText = "" },
                                modifier = Modifier.size(20.dp)
                            ) {
                                Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                            }
                        }
                        // Query handler. Non-empty text goes through a digit check and then range
                        // checks against allData; empty text restores the score argument and looks
                        // that score up directly.
                        Box(
                            modifier = Modifier
                                .width(68.dp)
                                .height(32.dp)
                                .background(Color(0xFFFF3830), RoundedCornerShape(8.dp))
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // Java regex \d without Unicode flags matches only 0-9. A
                                    // sign, space or decimal point therefore fails, so "-5" or
                                    // "5.5" shows the Toast and ends the click.
                                    val regex = Regex("^\\d+$")
                                    if (searchText.isNotEmpty()) {
                                        if (!regex.matches(searchText)) {
                                            Toast.makeText(context, "输入方式只能为数字", Toast.LENGTH_SHORT).show()
                                            return@clickable
                                        }
                                        // Digit strings too long for Int, such as "99999999999",
                                        // pass the regex but give null here. The click then ends
                                        // without a Toast and without changing anything.
                                        val inputScore = searchText.toIntOrNull() ?: return@clickable
                                        val result = allData?.find { it.score == inputScore }
                                        // Above the highest listed score: use the top row; below the lowest: no rank
                                        if (inputScore > (allData?.firstOrNull()?.score ?: 700)) {
                                            tongfenrenshu = allData?.firstOrNull()?.rank_num.toString()
                                            tongfenweici =
                                                "${allData?.firstOrNull()?.max_rank}-${allData?.firstOrNull()?.min_rank}"
                                        } else if (inputScore < (allData?.lastOrNull()?.score ?: 100)) {
                                            tongfenrenshu = "-"
                                            tongfenweici = "-"
                                        } else {
                                            // A score inside the range needs a row with exactly
                                            // that score. For example, with rows from 695 down to
                                            // 180, input 720 shows the 695 row's values, 150 shows
                                            // "-", and 500 shows the values of the row whose score
                                            // equals 500.
                                            tongfenrenshu = result?.rank_num.toString()
                                            tongfenweici = "${result?.max_rank}-${result?.min_rank}"
                                        }
                                    } else {
                                        // With an empty box, the score argument is put back into
                                        // the field and looked up directly, without the range
                                        // checks used in the branch above.
                                        searchText = score?.toString() ?: ""
                                        val result = allData?.find { it.score == score }
                                        tongfenrenshu = result?.rank_num.toString()
                                        tongfenweici = "${result?.max_rank}-${result?.min_rank}"
                                    }
                                }
                        ) {
                            Text(
                                text = "查询",
                                modifier = Modifier.align(Alignment.Center),
                                color = Color.White,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }
                // Three pickers in a fixed order: index 0 opens the province sheet, 1 the year
                // sheet, and any other index the category sheet. Each label shows the current
                // choice for the same index.
                Row(
                    modifier = Modifier
                        .padding(start = 20.dp)
                        .height(60.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    repeat(3) { index ->
                        Row(
                            modifier = Modifier
                                .padding(end = 20.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    sheetType = when (index) {
                                        0 -> "province"
                                        1 -> "year"
                                        else -> "category"
                                    }
                                    showSheet = true
                                },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = when (index) {
                                    // The label shows whatever ProvinceUtils.getProvinceName
                                    // returns for the stored key, not the key itself, while the
                                    // key stays in state.
                                    0 -> ProvinceUtils.getProvinceName(selectedProvince)
                                    1 -> selectedYear
                                    else -> selectedCategory
                                },
                                modifier = Modifier.padding(),
                                fontSize = 14.sp
                            )
                            Icon(
                                imageVector = Icons.Default.KeyboardArrowDown,
                                contentDescription = "箭头",
                                modifier = Modifier.size(16.dp)
                            )
                        }
                    }
                }
                // The two summary rows show tongfenrenshu and tongfenweici exactly as the
                // tableData effect or the query button last stored them, whether "-", empty, or a
                // value.
                Row(
                    modifier = Modifier
                        .padding(start = 20.dp)
                        .height(20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "同分人数：",
                        color = Color(0xFF999999),
                        fontSize = 12.sp
                    )
                    Text(
                        text = tongfenrenshu,
                        fontSize = 14.sp
                    )
                }
                Row(
                    modifier = Modifier
                        .padding(start = 20.dp)
                        .height(20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "同分位次：",
                        color = Color(0xFF999999),
                        fontSize = 12.sp
                    )
                    Text(
                        text = tongfenweici,
                        fontSize = 14.sp
                    )
                }
                // The list reads allData on every composition and stays empty until the first
                // table loads, because items receives a count of 0 while allData is null.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                ) {
                    // The header is a separate item, so data index 0 is the first row below it.
                    item {
                        Row(
                            modifier = Modifier
                                .height(48.dp)
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = "分数", modifier = Modifier.weight(1f), color = Color(0xFF999999), fontSize = 13.sp)
                            Text(text = "位次区间", modifier = Modifier.weight(1f), color = Color(0xFF999999), fontSize = 13.sp)
                            Text(text = "同分人数", modifier = Modifier.weight(1f), color = Color(0xFF999999), fontSize = 13.sp)
                        }
                    }
                    // Rows alternate white and light grey by index parity, starting with white at
                    // row 0. Each row splits into three cells of equal weight that match the
                    // header.
                    items(allData?.size ?: 0) { index ->
                        Row(
                            modifier = Modifier
                                .height(48.dp)
                                .fillMaxWidth()
                                .background(if (index % 2 == 0) Color.White else Color(0xFFFAFAFA))
                                .padding(horizontal = 20.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            repeat(3) { column ->
                                Box(
                                    modifier = Modifier
                                        .weight(1f)
                                        .fillMaxHeight()
                                ) {
                                    // Column 0 shows score_str, column 1 the "max_rank-min_rank"
                                    // range, and column 2 rank_num. Missing fields become empty
                                    // text, so a row without ranks shows just "-" in the middle.
                                    val text = when (column) {
                                        0 -> allData?.get(index)?.score_str ?: ""
                                        1 -> "${allData?.get(index)?.max_rank ?: ""}-${allData?.get(index)?.min_rank ?: ""}"
                                        else -> (allData?.get(index)?.rank_num ?: "").toString()
                                    }
                                    Text(
                                        text = text,
                                        modifier = Modifier.align(
                                            when (column) {
                                                0 -> Alignment.CenterStart
                                                1 -> Alignment.Center
                                                else -> Alignment.CenterEnd
                                            }
                                        ),
                                        fontSize = 13.sp
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // The sheet content depends on sheetType, which is set by the picker just tapped.
            // Dismissing by swipe, by a tap outside the sheet or by the × only sets showSheet to
            // false; sheetType keeps its last value.
            if (showSheet) {
                ModalBottomSheet(
                    onDismissRequest = { showSheet = false },
                    modifier = Modifier.fillMaxWidth(),
                    containerColor = Color.White
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(20.dp)
                    ) {
                        Row {
                            // The title follows sheetType. An unexpected value gives an empty
                            // title, and the when block below then composes no options.
                            Text(
                                text = when (sheetType) {
                                    "province" -> "选择省份"
                                    "year" -> "选择年份"
                                    "category" -> "选择科类"
                                    else -> ""
                                },
                                modifier = Modifier.padding(bottom = 16.dp),
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Spacer(modifier = Modifier.weight(1f))
                            Text(
                                text = "×",
                                modifier = Modifier.clickable { showSheet = false },
                                fontSize = 20.sp
                            )
                        }
                        // Each branch lays out its options in a grid. Picking an option writes
                        // that selection, resets the choices that depend on it, reloads the table
                        // and closes the sheet.
                        when (sheetType) {
                            "province" -> {
                                // Provinces use four columns; years and categories use two. For
                                // example, 10 provinces chunk into rows of 4, 4 and 2, and the
                                // last row gets 2 spacers.
                                provinces.chunked(4).forEach { rowItems ->
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(vertical = 8.dp),
                                        horizontalArrangement = Arrangement.SpaceEvenly
                                    ) {
                                        rowItems.forEach { option ->
                                            Box(
                                                modifier = Modifier
                                                    .weight(1f)
                                                    .height(40.dp)
                                                    .padding(horizontal = 5.dp, vertical = 5.dp)
                                                    .background(
                                                        if (option == selectedProvince) Color(0xFFFFF7F7) else Color.Transparent,
                                                        MaterialTheme.shapes.small
                                                    )
                                                    .border(
                                                        1.dp,
                                                        if (option == selectedProvince) Color(0xFFFFC9C7) else Color(0xFFDBDBDB),
                                                        MaterialTheme.shapes.small
                                                    )
                                                    .clickable(
                                                        interactionSource = remember { MutableInteractionSource() },
                                                        indication = null
                                                    ) {
                                                        // Order matters here. The year list must be rebuilt
                                                        // for the new province before selectedYear feeds the
                                                        // category key, and all three selections must be set
                                                        // before loadTableData reads them. The newest year
                                                        // is picked even if the old year also exists for the
                                                        // new province.
                                                        selectedProvince = option
                                                        // Read from the cached selection, so switching
                                                        // provinces costs no extra request for options. If
                                                        // the cache is null, the same "2024" and category
                                                        // fallbacks as at startup apply.
                                                        val yearList = scoreRankSelection?.year?.get(option)?.sortedDescending()
                                                            ?: listOf("2024")
                                                        years = yearList
                                                        selectedYear = yearList.firstOrNull() ?: "2024"
                                                        val key = "${option}_$selectedYear"
                                                        categories = scoreRankSelection?.type?.get(key)
                                                            ?: listOf("物理类", "历史类")
                                                        selectedCategory = categories.firstOrNull() ?: "物理类"
                                                        loadTableData()
                                                        showSheet = false
                                                    },
                                                contentAlignment = Alignment.Center
                                            ) {
                                                Text(
                                                    text = ProvinceUtils.getProvinceName(option),
                                                    color = if (option == selectedProvince) Color.Red else Color.Black,
                                                    fontSize = 14.sp
                                                )
                                            }
                                        }
                                        // Fill up a short last row so the cells keep their width
                                        repeat(4 - rowItems.size) {
                                            Spacer(
                                                modifier = Modifier
                                                    .weight(1f)
                                                    .padding(4.dp)
                                            )
                                        }
                                    }
                                }
                            }

                            "year" -> {
                                // Years are shown in the same newest-first order as the years
                                // list.
                                years.chunked(2).forEach { rowItems ->
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(vertical = 6.dp),
                                        horizontalArrangement = Arrangement.SpaceEvenly
                                    ) {
                                        rowItems.forEach { option ->
                                            Box(
                                                modifier = Modifier
                                                    .weight(1f)
                                                    .height(40.dp)
                                                    .padding(horizontal = 5.dp, vertical = 5.dp)
                                                    .background(
                                                        if (option == selectedYear) Color(0xFFFFF7F7) else Color.Transparent,
                                                        MaterialTheme.shapes.small
                                                    )
                                                    .border(
                                                        1.dp,
                                                        if (option == selectedYear) Color(0xFFFFC9C7) else Color(0xFFDBDBDB),
                                                        MaterialTheme.shapes.small
                                                    )
                                                    .clickable(
                                                        interactionSource = remember { MutableInteractionSource() },
                                                        indication = null
                                                    ) {
                                                        // The province stays the same, but the categories
                                                        // are rebuilt from "<province>_<year>" and the first
                                                        // one is selected. This way the chosen category
                                                        // always comes from the new year's list or from the
                                                        // fallback.
                                                        selectedYear = option
                                                        val key = "${selectedProvince}_$option"
                                                        categories = scoreRankSelection?.type?.get(key)
                                                            ?: listOf("物理类", "历史类")
                                                        selectedCategory = categories.firstOrNull() ?: "物理类"
                                                        loadTableData()
                                                        showSheet = false
                                                    },
                                                contentAlignment = Alignment.Center
                                            ) {
                                                Text(
                                                    text = option,
                                                    color = if (option == selectedYear) Color.Red else Color.Black,
                                                    fontSize = 16.sp
                                                )
                                            }
                                        }
                                        // Pads a lone last year with one spacer so it keeps half
                                        // the width; a full row of 2 adds none.
                                        repeat(2 - rowItems.size) {
                                            Spacer(
                                                modifier = Modifier
                                                    .weight(1f)
                                                    .padding(horizontal = 4.dp, vertical = 6.dp)
                                            )
                                        }
                                    }
                                }
                            }

                            "category" -> {
                                // No other list depends on the categories, so a pick here only
                                // sets selectedCategory, reloads the table and closes the sheet.
                                categories.chunked(2).forEach { rowItems ->
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(vertical = 6.dp),
                                        horizontalArrangement = Arrangement.SpaceEvenly
                                    ) {
                                        rowItems.forEach { option ->
                                            Box(
                                                modifier = Modifier
                                                    .weight(1f)
                                                    .height(40.dp)
                                                    .padding(horizontal = 5.dp, vertical = 5.dp)
                                                    .background(
                                                        if (option == selectedCategory) Color(0xFFFFF7F7) else Color.Transparent,
                                                        MaterialTheme.shapes.small
                                                    )
                                                    .border(
                                                        1.dp,
                                                        if (option == selectedCategory) Color(0xFFFFC9C7) else Color(0xFFDBDBDB),
                                                        MaterialTheme.shapes.small
                                                    )
                                                    .clickable(
                                                        interactionSource = remember { MutableInteractionSource() },
                                                        indication = null
                                                    ) {
                                                        selectedCategory = option
                                                        loadTableData()
                                                        showSheet = false
                                                    },
                                                contentAlignment = Alignment.Center
                                            ) {
                                                Text(
                                                    text = option,
                                                    color = if (option == selectedCategory) Color.Red else Color.Black,
                                                    fontSize = 16.sp
                                                )
                                            }
                                        }
                                        // Same padding rule as the year grid: an odd number of
                                        // categories leaves one spacer in the last row.
                                        repeat(2 - rowItems.size) {
                                            Spacer(
                                                modifier = Modifier
                                                    .weight(1f)
                                                    .padding(horizontal = 4.dp, vertical = 6.dp)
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
    }
}
