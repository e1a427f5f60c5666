/*
 * Shows a school's yearly admission scores in two filterable tables: one for new-gaokao categories
 * and one for categories whose names contain 文科 or 理科, with the second tab handed to SpecialRank.
 * When the screen first composes for a schoolId, fetchAdmissionHistoryData reads the filter
 * options, the first option of each list is selected, and loadTableData fetches both tables
 * through fetchSchoolOverYearRank. Every filter row opens one shared bottom sheet; sheetType
 * decides which list it offers and which selection a tap writes. A tap then reloads the tables,
 * and a province tap first calls fetchSchoolAdmissionData with the screen's state holders. Each
 * load started through loadTableData cancels the previous one via loadJob, and all table rows
 * scroll horizontally on one ScrollState.
 */
package cn.seltalio.gaokao.School_detals

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.navigation.NavController
import cn.seltalio.gaokao.network.managers.SchoolManager
import cn.seltalio.gaokao.network.managers.SelectionManager
import cn.seltalio.gaokao.network.models.schoolOverYearRankRedResonse
import cn.seltalio.gaokao.woDe.ProvinceUtils
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds all filter, option and table state locally, so leaving and re-entering the composition
 * starts over from defaultProvince. State also survives tab switches, because it is remembered
 * above the tab branch. Tab 0 draws, in order: a loading spinner, an error text, or the two filter
 * rows and tables. Tab 1 shows only SpecialRank.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SchoolAdmissionHistory(schoolId: String, navController: NavController, defaultProvince: String) {
    // 0: school score lines, 1: major score lines
    var selectedTab by remember { mutableIntStateOf(0) }
    // shared by the header and body rows of a table so they scroll together
    val scrollState = rememberScrollState()

    // filter conditions
    val selectedProvinceState = remember { mutableStateOf(defaultProvince.takeIf { it.isNotEmpty() } ?: "") }
    // Several values are kept both as a MutableState holder and as a delegated var. The var is for
    // reads and writes here, and the holder is what gets passed to fetchSchoolAdmissionData so
    // that call works on the same state the screen draws.
    var selectedProvince by selectedProvinceState
    val selectedCategoryState = remember { mutableStateOf("") }
    var selectedCategory by selectedCategoryState
    val selectedBatchState = remember { mutableStateOf("") }
    var selectedBatch by selectedBatchState
    // sheetType is one of "province", "category", "batch", "category2" or "batch2". The first
    // three serve the new-gaokao table and the last two the 文科/理科 table. Any other value makes the
    // sheet list empty.
    var showSheet by remember { mutableStateOf(false) }
    var sheetType by remember { mutableStateOf("") }
    // These two select the 文科/理科 table's category and batch, independently of selectedCategory and
    // selectedBatch. That table shares only selectedProvince with the first one.
    val selectedWenLiCategoryState = remember { mutableStateOf("") }
    var selectedWenLiCategory by selectedWenLiCategoryState
    val selectedWenLiBatchState = remember { mutableStateOf("") }
    var selectedWenLiBatch by selectedWenLiBatchState
    // These are the option lists the sheet offers. provinces comes from the whole selection
    // response, while categories, batches and wenLiBatches belong to the province being shown.
    val provincesState = remember { mutableStateOf(listOf<String>()) }
    var provinces by provincesState
    val categoriesState = remember { mutableStateOf(listOf<String>()) }
    var categories by categoriesState
    val batchesState = remember { mutableStateOf(listOf<String>()) }
    var batches by batchesState
    val wenLiBatchesState = remember { mutableStateOf(listOf<String>()) }
    var wenLiBatches by wenLiBatchesState
    // This starts true, so the spinner is shown before the first fetch has even been launched.
    val isLoadingState = remember { mutableStateOf(true) }
    var isLoading by isLoadingState
    // A non-null value replaces the whole tab 0 content with red text. A null value lets the
    // filters and tables render, even when they are empty.
    val errorMessageState = remember { mutableStateOf<String?>(null) }
    var errorMessage by errorMessageState
    // API Data
    var apiData by remember { mutableStateOf<AdmissionHistoryData?>(null) }
    // These are the rows of the new-gaokao table. An empty list draws no table at all, only the
    // filter row above it.
    val tableDataState = remember { mutableStateOf(listOf<schoolOverYearRankRedResonse>()) }
    var tableData by tableDataState
    var isTableLoading by remember { mutableStateOf(false) }
    // These are the rows of the 文科/理科 table, filled by the second request of loadTableData.
    val wenLiTableDataState = remember { mutableStateOf(listOf<schoolOverYearRankRedResonse>()) }
    var wenLiTableData by wenLiTableDataState
    var isWenLiTableLoading by remember { mutableStateOf(false) }
    // Coroutine Scope
    val coroutineScope = rememberCoroutineScope()
    // This holds the most recent loadTableData coroutine so the next call can cancel it. It is
    // also cancelled after a province switch.
    var loadJob by remember { mutableStateOf<Job?>(null) }

    // The two requests run one after another in one coroutine, and each reads the selections at
    // the moment it starts. If a new call cancels this job while it is suspended in a request, its
    // pending assignment does not happen. For example, picking batch A and then quickly batch B
    // leaves only B's results to be written.
    fun loadTableData() {
        loadJob?.cancel()
        // The job is launched in the composition's scope rather than an effect's, so it is
        // cancelled only by the next call here, by the province path, or when the screen leaves
        // composition.
        loadJob = coroutineScope.launch {
            tableData = fetchSchoolOverYearRank(schoolId, selectedProvince, selectedCategory, selectedBatch)
            wenLiTableData = fetchSchoolOverYearRank(schoolId, selectedProvince, selectedWenLiCategory, selectedWenLiBatch)
        }
    }

    // This runs once per schoolId. The inner launch uses rememberCoroutineScope, so a restart of
    // this effect for a new schoolId does not cancel a fetch that is already running.
    LaunchedEffect(schoolId) {
        coroutineScope.launch {
            isLoading = true
            errorMessage = null
            try {
                // On the first run selectedProvince is defaultProvince, possibly empty. In that
                // case fetchAdmissionHistoryData picks the school's first province itself.
                val data = fetchAdmissionHistoryData(schoolId, selectedProvince)
                apiData = data
                provinces = data.provinces
                // A non-empty defaultProvince is kept. Only an empty one falls back to the first
                // province in the response, and that is empty when the list is empty.
                if (selectedProvince.isNullOrEmpty()) {
                    selectedProvince = provinces.firstOrNull() ?: ""
                }
                categories = data.categories
                // Categories are split by whether the name contains 文科 or 理科. For example, ["物理类",
                // "历史类", "理科"] gives selectedCategory "物理类" and selectedWenLiCategory "理科". A side
                // with no match gets an empty string.
                selectedCategory = categories.firstOrNull { !it.contains("文科") && !it.contains("理科") } ?: ""
                selectedWenLiCategory = categories.firstOrNull { it.contains("文科") || it.contains("理科") } ?: ""
                batches = data.batches
                // An empty batch list leaves the selection as an empty string. The keyed effect
                // below then skips loading, but the direct call after this still runs.
                selectedBatch = batches.firstOrNull() ?: ""
                wenLiBatches = data.wenLiBatches
                selectedWenLiBatch = wenLiBatches.firstOrNull() ?: ""
                // This direct call is the only table load for a school with no 文科/理科 category,
                // because the keyed effect needs every selection to be non-empty. When the
                // effect's keys did change here, it may call loadTableData again, and that cancels
                // this job.
                loadTableData()
            } catch (e: Exception) {
                // If the exception has no message, errorMessage stays null. The content branch
                // then renders with whatever lists were assigned before the failure.
                errorMessage = e.message
            } finally {
                // This runs on success and on failure alike, so the spinner never stays up after
                // the fetch ends.
                isLoading = false
            }
        }
    }

    // The keys leave out selectedWenLiCategory and selectedWenLiBatch, so a change to either one alone
    // does not restart this effect. Those two are reloaded only through the explicit loadTableData
    // call made from the sheet.
    LaunchedEffect(selectedProvince, selectedCategory, selectedBatch) {
        // A school whose categories include no 文科 or 理科 entry keeps selectedWenLiCategory empty.
        // This condition is then never met, so new-gaokao filter changes reload only through the
        // sheet's own call.
        if (!selectedProvince.isNullOrEmpty() && selectedCategory.isNotEmpty() && selectedBatch.isNotEmpty()
            && selectedWenLiCategory.isNotEmpty() && selectedWenLiBatch.isNotEmpty()
        ) {
            loadTableData()
        }
    }

    // The column stacks the banner, the tab switcher pulled up over the banner, and the active
    // tab's content.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(Color.White)
    ) {
        // This is a fixed 100dp banner. Its right-hand image opens the admission brochure page for
        // this school and the currently selected province.
        Box(
            modifier = Modifier
                .height(100.dp)
                .background(Color(0xFFFAFAFA))
        ) {
            Row(modifier = Modifier.padding(20.dp)) {
                Column {
                    Text(text = "招生录取数据分析", fontSize = 14.sp)
                    Text(
                        text = "专业数/录取人数/分数线/专业缩扩招变化情况",
                        modifier = Modifier.padding(top = 5.dp),
                        color = Color(0xFF999999),
                        fontSize = 12.sp
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("file:///android_asset/sc_detal/按钮-立即查看.png")
                        .build(),
                    contentDescription = "招生简章",
                    modifier = Modifier
                        .width(68.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // The route ends in an empty path segment when no province is known.
                            navController.navigate("admissionBrochure/$schoolId/${selectedProvince}")
                        }
                )
            }
        }

        // tab switcher
        Box(
            modifier = Modifier
                .offset(y = (-20).dp)
                .height(40.dp)
                .width(220.dp)
                .border(1.dp, Color(0xFFDBDBDB), RoundedCornerShape(20.dp))
                .background(Color(0xFFFAFAFA), RoundedCornerShape(20.dp))
                .align(Alignment.CenterHorizontally)
        ) {
            Row {
                // The loop builds exactly two equal-width tabs. Index 0 and 1 match the values
                // selectedTab takes and the two label texts below.
                for (index in 0 until 2) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(40.dp)
                            .background(
                                if (selectedTab == index) Color.White else Color.Transparent,
                                RoundedCornerShape(20.dp)
                            )
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // This only flips the tab. No data is reloaded, and remembered
                                // table data and selections are still there when the user comes
                                // back to tab 0.
                                selectedTab = index
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = if (index == 0) "院校分数线" else "专业分数线",
                            color = if (selectedTab == index) Color(0xFFFF3830) else Color.Black,
                            fontSize = 14.sp
                        )
                    }
                }
            }
        }

        // The sheet is declared inside this branch too, so switching to tab 1 also removes an open
        // sheet from composition.
        if (selectedTab == 0) {
            // The order decides priority: while isLoading is true neither an error nor stale
            // tables are shown.
            if (isLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            } else if (errorMessage != null) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Delegated vars cannot be smart-cast, so a fallback is still needed even
                    // though this branch has already checked for null.
                    Text(text = errorMessage ?: "", color = Color.Red, fontSize = 14.sp)
                }
            } else {
                // new exam model categories and the old arts/science ones are shown in separate tables
                val newCategories = categories.filter { !it.contains("文科") && !it.contains("理科") }
                val oldCategories = categories.filter { it.contains("文科") || it.contains("理科") }

                // This filter row appears only when the province has at least one new-gaokao
                // category. Its three boxes open the sheet as "province", "category" and "batch".
                if (newCategories.isNotEmpty()) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Weights 0.65, 0.65 and 1 split the width 0.65/2.3, 0.65/2.3 and 1/2.3,
                        // about 28%, 28% and 43%. This gives the batch box the most room.
                        Box(
                            modifier = Modifier
                                .weight(0.65f)
                                .fillMaxHeight()
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    sheetType = "province"
                                    showSheet = true
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Row(
                                modifier = Modifier.fillMaxHeight(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The stored value is shown through ProvinceUtils.getProvinceName.
                                // The sheet rows use the same call, so the label and the options
                                // read alike.
                                Text(text = ProvinceUtils.getProvinceName(selectedProvince), fontSize = 14.sp)
                                Text(text = " ▼", color = Color.LightGray, fontSize = 8.sp)
                            }
                        }
                        Box(
                            modifier = Modifier
                                .weight(0.65f)
                                .fillMaxHeight()
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    sheetType = "category"
                                    showSheet = true
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Row(
                                modifier = Modifier.fillMaxHeight(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(text = selectedCategory, fontSize = 14.sp)
                                Text(text = " ▼", color = Color.LightGray, fontSize = 8.sp)
                            }
                        }
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    sheetType = "batch"
                                    showSheet = true
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Row(
                                modifier = Modifier.fillMaxHeight(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(text = selectedBatch, fontSize = 14.sp)
                                Text(text = " ▼", color = Color.LightGray, fontSize = 8.sp)
                            }
                        }
                    }
                }

                // Without loading and with an empty tableData, nothing is drawn here, not even the
                // headers.
                if (isTableLoading) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(200.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                } else if (tableData.isNotEmpty()) {
                    // The header texts also serve as keys in the when block that fills each body
                    // cell. Renaming one here without renaming it there leaves that column blank.
                    val headers = listOf("专业组/招生类型", "年份", "选科要求", "录取数", "最高分", "最低分", "最低位次", "批次")
                    // Each width matches the header at the same index. The total is 600dp: 120dp
                    // for the fixed first column and 480dp scrolling behind it.
                    val columnWidths = listOf(120.dp, 60.dp, 80.dp, 60.dp, 60.dp, 60.dp, 80.dp, 80.dp)

                    // zIndex 1f draws the hint above the following siblings, and the 10dp offset
                    // moves it down over the top edge of the table without changing the layout
                    // space it takes.
                    Box(
                        modifier = Modifier
                            .height(20.dp)
                            .zIndex(1f)
                            .offset(y = 10.dp)
                            .border(0.5.dp, Color.LightGray, RoundedCornerShape(2.dp))
                            .background(Color.White)
                            .padding(horizontal = 10.dp)
                            .align(Alignment.End)
                    ) {
                        Row(
                            modifier = Modifier.height(20.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = "左滑查看更多", color = Color(0xFF666666), fontSize = 12.sp)
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data("file:///android_asset/sc_detal/图标-右滑.png")
                                    .build(),
                                contentDescription = "右滑",
                                modifier = Modifier.width(16.dp)
                            )
                        }
                    }

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 0.dp)
                    ) {
                        // header row: first column is fixed, the rest scroll horizontally
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(40.dp)
                                .background(Color(0xFFF5F5F5))
                                .border(0.5.dp, Color(0xFFE0E0E0))
                        ) {
                            // The first cell sits outside the horizontalScroll, so the group or
                            // enrollment-type column stays put while the other seven columns move.
                            Box(
                                modifier = Modifier
                                    .width(columnWidths[0])
                                    .fillMaxHeight()
                                    .background(Color.White)
                                    .border(0.5.dp, Color(0xFFE0E0E0))
                                    .padding(horizontal = 8.dp),
                                contentAlignment = Alignment.CenterStart
                            ) {
                                Text(
                                    text = headers[0],
                                    color = Color(0xFF9E9E9E),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Medium,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }
                            // This row shares scrollState with its body column and with both rows
                            // of the 文科/理科 table. Scrolling any one of them moves all four, which
                            // keeps headers over their cells.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight()
                                    .horizontalScroll(scrollState)
                            ) {
                                // After drop(1), index 0 is the "年份" header, so columnWidths[index
                                // + 1] picks 60dp rather than the 120dp of the fixed column.
                                headers.drop(1).forEachIndexed { index, header ->
                                    Box(
                                        modifier = Modifier
                                            .width(columnWidths[index + 1])
                                            .fillMaxHeight()
                                            .background(Color.White)
                                            .border(0.5.dp, Color(0xFFE0E0E0))
                                            .padding(horizontal = 8.dp),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Text(
                                            text = header,
                                            color = Color(0xFF9E9E9E),
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.Medium,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1
                                        )
                                    }
                                }
                            }
                        }

                        // Both halves build one 50dp cell per row in the same tableData order, and
                        // that is what keeps the fixed column aligned with the scrolling cells.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .border(0.5.dp, Color(0xFFE0E0E0))
                        ) {
                            Column(
                                modifier = Modifier
                                    .width(columnWidths[0])
                                    .border(0.5.dp, Color(0xFFE0E0E0))
                            ) {
                                // The text here is a two-line label: "<specialNum>组" on top and
                                // enrollmentType under it in grey. When specialNum is missing,
                                // enrollmentType alone is drawn in black.
                                tableData.forEach { item ->
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(50.dp)
                                            .background(Color.White)
                                            .border(0.5.dp, Color(0xFFE0E0E0))
                                            .padding(horizontal = 8.dp),
                                        verticalArrangement = Arrangement.Center
                                    ) {
                                        if (!item.specialNum.isNullOrEmpty()) {
                                            Text(text = "${item.specialNum}组", fontSize = 14.sp)
                                        }
                                        if (!item.enrollmentType.isNullOrEmpty()) {
                                            Text(
                                                text = item.enrollmentType,
                                                modifier = Modifier.padding(top = 5.dp),
                                                color = if (!item.specialNum.isNullOrEmpty()) Color(0xFF999999) else Color.Black,
                                                fontSize = 12.sp,
                                                maxLines = 1
                                            )
                                        }
                                    }
                                }
                            }
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .horizontalScroll(scrollState)
                            ) {
                                // For every item the same header list is walked again, so each row
                                // yields seven cells in header order.
                                tableData.forEach { item ->
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(50.dp)
                                            .background(Color.White)
                                    ) {
                                        // The value is chosen by header text. Null fields show
                                        // "—", and a header the when does not list shows an empty
                                        // cell.
                                        headers.drop(1).forEachIndexed { index, header ->
                                            val value = when (header) {
                                                "年份" -> item.gkYear.toString()
                                                "批次" -> item.batchNo ?: "—"
                                                "录取数" -> item.enrollmentNum ?: "—"
                                                "最低分" -> item.minScore ?: "—"
                                                "最高分" -> item.maxScore ?: "—"
                                                "最低位次" -> item.rankNum ?: "—"
                                                "选科要求" -> item.xkInfo ?: "—"
                                                else -> ""
                                            }
                                            // These boxes use the same widths as the header cells,
                                            // so header and body columns line up while they scroll
                                            // together.
                                            Box(
                                                modifier = Modifier
                                                    .width(columnWidths[index + 1])
                                                    .fillMaxHeight()
                                                    .background(Color.White)
                                                    .border(0.5.dp, Color(0xFFE0E0E0))
                                                    .padding(horizontal = 8.dp),
                                                contentAlignment = Alignment.Center
                                            ) {
                                                Text(
                                                    text = value,
                                                    fontSize = 12.sp,
                                                    overflow = TextOverflow.Ellipsis,
                                                    maxLines = 2
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // This row is the 文科/理科 counterpart of the one above. It reuses the shared
                // "province" sheet, so a province chosen here also changes the new-gaokao table.
                if (oldCategories.isNotEmpty()) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier
                                .weight(0.65f)
                                .fillMaxHeight()
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    sheetType = "province"
                                    showSheet = true
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Row(
                                modifier = Modifier.fillMaxHeight(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Both filter rows read the same selectedProvince, so they always
                                // show the same province.
                                Text(text = ProvinceUtils.getProvinceName(selectedProvince), fontSize = 14.sp)
                                Text(text = " ▼", color = Color.LightGray, fontSize = 8.sp)
                            }
                        }
                        Box(
                            modifier = Modifier
                                .weight(0.65f)
                                .fillMaxHeight()
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    sheetType = "category2"
                                    showSheet = true
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Row(
                                modifier = Modifier.fillMaxHeight(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // An empty selection, when the province has no 文科/理科 category,
                                // would draw only the arrow, but this row is shown only when
                                // oldCategories is non-empty.
                                Text(text = selectedWenLiCategory, fontSize = 14.sp)
                                Text(text = " ▼", color = Color.LightGray, fontSize = 8.sp)
                            }
                        }
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    sheetType = "batch2"
                                    showSheet = true
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Row(
                                modifier = Modifier.fillMaxHeight(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(text = selectedWenLiBatch, fontSize = 14.sp)
                                Text(text = " ▼", color = Color.LightGray, fontSize = 8.sp)
                            }
                        }
                    }
                }

                // isTableLoading and isWenLiTableLoading start false and are never set to true in this
                // function, so these spinner branches are not reached from the code shown.
                if (isWenLiTableLoading) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(200.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                } else if (wenLiTableData.isNotEmpty() && oldCategories.isNotEmpty()) {
                    // These headers and widths repeat the first table's, and the when blocks below
                    // depend on both being the same.
                    val headers = listOf("专业组/招生类型", "年份", "选科要求", "录取数", "最高分", "最低分", "最低位次", "批次")
                    val columnWidths = listOf(120.dp, 60.dp, 80.dp, 60.dp, 60.dp, 60.dp, 80.dp, 80.dp)

                    // The 20dp top padding takes the place of the swipe hint, which only the first
                    // table draws.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp)
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(40.dp)
                                .background(Color(0xFFF5F5F5))
                                .border(0.5.dp, Color(0xFFE0E0E0))
                        ) {
                            Box(
                                modifier = Modifier
                                    .width(columnWidths[0])
                                    .fillMaxHeight()
                                    .background(Color.White)
                                    .border(0.5.dp, Color(0xFFE0E0E0))
                                    .padding(horizontal = 8.dp),
                                contentAlignment = Alignment.CenterStart
                            ) {
                                Text(
                                    text = headers[0],
                                    color = Color(0xFF9E9E9E),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Medium,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight()
                                    .horizontalScroll(scrollState)
                            ) {
                                headers.drop(1).forEachIndexed { index, header ->
                                    Box(
                                        modifier = Modifier
                                            .width(columnWidths[index + 1])
                                            .fillMaxHeight()
                                            .background(Color.White)
                                            .border(0.5.dp, Color(0xFFE0E0E0))
                                            .padding(horizontal = 8.dp),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Text(
                                            text = header,
                                            color = Color(0xFF9E9E9E),
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.Medium,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1
                                        )
                                    }
                                }
                            }
                        }

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .border(0.5.dp, Color(0xFFE0E0E0))
                        ) {
                            Column(
                                modifier = Modifier
                                    .width(columnWidths[0])
                                    .border(0.5.dp, Color(0xFFE0E0E0))
                            ) {
                                // This first column shows only enrollmentType, in up to two lines,
                                // with an empty string when it is null. No group number is shown
                                // here.
                                wenLiTableData.forEach { item ->
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(50.dp)
                                            .background(Color.White)
                                            .border(0.5.dp, Color(0xFFE0E0E0))
                                            .padding(horizontal = 8.dp),
                                        verticalArrangement = Arrangement.Center
                                    ) {
                                        Text(
                                            text = item.enrollmentType ?: "",
                                            color = Color.Black,
                                            fontSize = 14.sp,
                                            maxLines = 2
                                        )
                                    }
                                }
                            }
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .horizontalScroll(scrollState)
                            ) {
                                wenLiTableData.forEach { item ->
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(50.dp)
                                            .background(Color.White)
                                    ) {
                                        headers.drop(1).forEachIndexed { index, header ->
                                            val value = when (header) {
                                                "年份" -> item.gkYear.toString()
                                                "批次" -> item.batchNo ?: "—"
                                                "录取数" -> item.enrollmentNum ?: "—"
                                                "最低分" -> item.minScore ?: "—"
                                                "最高分" -> item.maxScore ?: "—"
                                                "最低位次" -> item.rankNum ?: "—"
                                                "选科要求" -> item.xkInfo ?: "—"
                                                else -> "-"
                                            }
                                            Box(
                                                modifier = Modifier
                                                    .width(columnWidths[index + 1])
                                                    .fillMaxHeight()
                                                    .background(Color.White)
                                                    .border(0.5.dp, Color(0xFFE0E0E0))
                                                    .padding(horizontal = 8.dp),
                                                contentAlignment = Alignment.Center
                                            ) {
                                                Text(
                                                    text = value,
                                                    fontSize = 12.sp,
                                                    overflow = TextOverflow.Ellipsis,
                                                    maxLines = 2
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // The footer sits after both tables, so it is shown even when both are empty.
                Text(
                    text = "录取数据来源于各省份考试院及院校官网，仅供参考",
                    modifier = Modifier.padding(16.dp),
                    color = Color.Gray,
                    fontSize = 12.sp
                )
            }

            // A new sheet state is remembered each time the sheet enters composition. Dismissing
            // it by swipe or scrim only clears showSheet and reloads nothing.
            if (showSheet) {
                ModalBottomSheet(
                    onDismissRequest = { showSheet = false },
                    sheetState = rememberModalBottomSheetState(),
                    containerColor = Color.White
                ) {
                    // The category lists are filtered with the same predicates used to pick the
                    // initial selections. A category can therefore only be chosen for the table it
                    // belongs to.
                    val options = when (sheetType) {
                        "province" -> provinces
                        "category" -> categories.filter { !it.contains("文科") && !it.contains("理科") }
                        "batch" -> batches
                        "category2" -> categories.filter { it.contains("文科") || it.contains("理科") }
                        "batch2" -> wenLiBatches
                        else -> emptyList()
                    }
                    LazyColumn {
                        // Rows are keyed by position in options. For province rows, the label goes
                        // through getProvinceName while the raw value is what gets stored.
                        items(options) { option ->
                            Text(
                                text = if (sheetType == "province") ProvinceUtils.getProvinceName(option) else option,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // Only the selection that matches sheetType changes. For
                                        // example, "batch2" writes selectedWenLiBatch and leaves
                                        // the new-gaokao filters as they were.
                                        when (sheetType) {
                                            "province" -> selectedProvince = option
                                            "category" -> selectedCategory = option
                                            "batch" -> selectedBatch = option
                                            "category2" -> selectedWenLiCategory = option
                                            "batch2" -> selectedWenLiBatch = option
                                        }
                                        // The sheet closes and both tables are reloaded directly,
                                        // a province after its categories and batches are read
                                        // (the raw selection response is not kept). This is the
                                        // only path that reloads after selectedWenLiCategory or selectedWenLiBatch
                                        // changes, because those are not keys of the
                                        // LaunchedEffect above.
                                        showSheet = false
                                        // A change to province, category or batch also restarts
                                        // the keyed effect, so those picks can start a second
                                        // load. Each load started through loadTableData cancels
                                        // the one before it; a province pick cancels the load the
                                        // effect started with the old province's filters once
                                        // fetchSchoolAdmissionData has started its own.
                                        if (sheetType == "province") coroutineScope.launch {
                                            // The state holders go in rather than their values, so
                                            // this call works on the screen's own state. The fresh
                                            // mutableStateOf(null) passed second is not read
                                            // anywhere on this screen.
                                            fetchSchoolAdmissionData(
                                                schoolId, isLoadingState, mutableStateOf(null), provincesState, selectedProvinceState,
                                                categoriesState, selectedCategoryState, selectedWenLiCategoryState, batchesState, selectedBatchState,
                                                wenLiBatchesState, selectedWenLiBatchState, coroutineScope, tableDataState, wenLiTableDataState, errorMessageState
                                            )
                                            loadJob?.cancel()
                                        } else loadTableData()
                                    }
                                    .padding(16.dp),
                                fontSize = 14.sp
                            )
                        }
                    }
                }
            }
        } else {
            // SpecialRank gets defaultProvince, not selectedProvince, so a province picked on tab
            // 0 is not carried over to tab 1.
            SpecialRank(schoolId, defaultProvince)
        }
    }
}

// 历年分数筛选项：省份、科类及两组批次
data class AdmissionHistoryData(
    val provinces: List<String>,
    val categories: List<String>,
    val batches: List<String>,
    val wenLiBatches: List<String>
)

/**
 * Reads the filter options of the province the screen shows, the first one the school offers when
 * none is chosen. The batches are those of the first new-gaokao category and of the first 文科/理科
 * category, the two the screen starts with.
 */
suspend fun fetchAdmissionHistoryData(schoolId: String, selectedProvince: String?): AdmissionHistoryData {
    /**
     * This one call returns every province's options at once. The province filtering below happens
     * locally on that response.
     */
    val result = SelectionManager.getSchoolScoreSelectionRed1(schoolId)
    val data = result.result
    /**
     * On failure the server message is used, or "获取数据失败" when it is null. That text then ends up
     * in the screen's errorMessage.
     */
    if (!result.success || data == null) throw Exception(result.message ?: "获取数据失败")
    /**
     * An empty or null selection falls back to the first province in the response, and to an empty
     * string when that list is empty too.
     */
    val province = selectedProvince.takeUnless { it.isNullOrEmpty() } ?: data.province.firstOrNull() ?: ""
    /**
     * A province missing from the type map gets the two default categories, so the new-gaokao
     * table still has something to select.
     */
    val categories = data.type[province] ?: listOf("物理类", "历史类")
    val newGaokaoCategory = categories.firstOrNull { !it.contains("文科") && !it.contains("理科") } ?: ""
    val wenLiCategory = categories.firstOrNull { it.contains("文科") || it.contains("理科") } ?: ""
    /**
     * Batches are looked up under "<province>_<category>". For example, province P with category
     * 物理类 uses key "P_物理类". An empty wenLiCategory gives "P_", and when a key is absent the
     * default ["本科批"] is used.
     */
    return AdmissionHistoryData(
        provinces = data.province,
        categories = categories,
        batches = data.batch["${province}_$newGaokaoCategory"] ?: listOf("本科批"),
        wenLiBatches = data.batch["${province}_$wenLiCategory"] ?: listOf("本科批")
    )
}

// 院校历年分数及位次；失败时为空表
suspend fun fetchSchoolOverYearRank(schoolId: String, province: String, category: String, batch: String): List<schoolOverYearRankRedResonse> {
    // The first three parameters are passed as null, and only the school, province, batch and
    // category filters are supplied by name.
    val result = SchoolManager.getSchoolOverYearRankRed(
        null,
        null,
        null,
        school_id = schoolId,
        province = province,
        batch = batch,
        category = category
    )
    // A failure and a null result both give an empty list. The screen then hides the matching
    // table instead of showing an error.
    return if (result.success) result.result ?: emptyList() else emptyList()
}
