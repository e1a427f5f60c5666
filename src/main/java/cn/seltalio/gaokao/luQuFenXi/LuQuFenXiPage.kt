/*
 * Shows the admission analysis for one school or one major group as a page with a collapsing
 * header. An effect keyed on the route arguments picks the doc id and the aspiration id, falling
 * back to values cached in LuQuFenXiViewModel. It passes selectType and the mode to the view model
 * and then asks it to load. The page collects the view model's state flows and shows a spinner, an
 * error text or the section list. A bottom bar opens school detail or a sheet that uses its own
 * SpecialGroupViewModel.
 */
package cn.seltalio.gaokao.luQuFenXi

import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.appbar.BodyStyle
import app.appbar.CollapsingToolbarScaffold
import app.appbar.HeaderSettings
import app.appbar.LazyColumnContentType
import app.appbar.TopBarSettings
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.luQuFenXi.widget.AdmissionAnalysisSection
import cn.seltalio.gaokao.luQuFenXi.widget.AdmissionProbabilitySection
import cn.seltalio.gaokao.luQuFenXi.widget.EnrollmentAnalysisSection
import cn.seltalio.gaokao.luQuFenXi.widget.HistoryDataSection
import cn.seltalio.gaokao.luQuFenXi.widget.LuQuFenXiSpecialSheet
import cn.seltalio.gaokao.luQuFenXi.widget.SchoolInfoSection
import cn.seltalio.gaokao.luQuFenXi.widget.SchoolInterpretationSection
import cn.seltalio.gaokao.luQuFenXi.widget.ScoreLineSection
import cn.seltalio.gaokao.luQuFenXi.widget.StrategySection
import cn.seltalio.gaokao.xinMoNiTianBao.widget.SpecialGroupViewModel
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import kotlinx.coroutines.delay

/**
 * 「录取分析」页面。通过 docId / aspirationId 加载院校或专业组详情，
 * 展示院校信息、录取概率、历史数据、录取分析、策略分析、分数线、录取专业、AI 解读等模块。
 */
@Composable
fun LuQuFenXiPage(
    navController: NavController,
    docId: String? = null,
    aspirationId: String? = "",
    isSpecialGroupMode: Boolean = false,
    selectType: Int = 1
) {
    // Used both for reading the stored token and for building the header image request.
    val context = LocalContext.current
    // Both viewModel() calls resolve against the same owner, but they ask for different classes,
    // so each call returns a separate instance that survives recomposition.
    val viewModel: LuQuFenXiViewModel = viewModel()
    // remember has no keys, so the token is read once per entry into composition and later token
    // changes are not seen here; a missing token becomes an empty string.
    val token = remember { AuthRepository(context).getToken() ?: "" }
    // The list state is created here and handed to LazyColumnContentType, so the body list keeps
    // its scroll position across recompositions.
    val listState = rememberLazyListState()

    // Controls the major-group sheet; it is flipped to true only by the bottom bar button and to
    // false only by the sheet's onDismiss.
    var showSpecialSheet by remember { mutableStateOf(false) }
    // 专业组
    val specialViewModel: SpecialGroupViewModel = viewModel()

    // collectAsState with no initial value needs a StateFlow, and each emission recomposes the
    // page; isLoading decides first which of the three branches below is shown.
    val isLoading by viewModel.isLoading.collectAsState()
    val schoolScore by viewModel.schoolScore.collectAsState()
    val admissionAnalysisData by viewModel.admissionAnalysis.collectAsState()
    val majorList by viewModel.specialList.collectAsState()
    val enrollmentList by viewModel.enrollmentList.collectAsState()
    val schoolScoreList by viewModel.schoolScoreList.collectAsState()
    val aiInterpretion by viewModel.aiInterpretion.collectAsState()
    val historyList by viewModel.historyList.collectAsState()
    // A non-null message replaces the content, but only while isLoading is false.
    val error by viewModel.errorMessage.collectAsState()
    // The streamed strategy text and its streaming flag go only to StrategySection, whose generate
    // callback starts the stream in the view model.
    val analysisStreamContent by viewModel.analysisStreamContent.collectAsState()
    val isStreamingAnalysis by viewModel.isStreamingAnalysis.collectAsState()

    // 页面进入时拉取详情
    LaunchedEffect(docId, aspirationId, selectType, isSpecialGroupMode) {
        // docId is used only when it is neither null nor empty; for example, docId = "" falls
        // through to the cached id.
        val targetDocId = when {
            !docId.isNullOrEmpty() -> docId
            else -> viewModel.getCachedDocId()
        }
        // Only a null aspirationId falls back to the cache. The default "" is kept, so it takes
        // the delayed branch below without looking at the cache.
        val targetAspirationId = aspirationId ?: viewModel.getCachedAspirationId()
        // These setters run before the parameter check, so the view model gets the current type
        // and mode even when the check fails and no load starts.
        viewModel.setSelectType(selectType)
        viewModel.setIsSpecialGroupMode(isSpecialGroupMode)

        // With no usable doc id the effect sets an error and returns without touching the loading
        // flag, so the error branch shows.
        if (targetDocId.isEmpty()) {
            viewModel.setError("参数错误：缺少院校标识")
            // Ends only this effect's coroutine; the page keeps composing and shows the error.
            return@LaunchedEffect
        }

        // The page only ever sets this to true; while it stays true the when below shows nothing
        // but the spinner.
        viewModel.setLoading(true)
        // Both branches make the same call with the same arguments; they differ only in the 500 ms
        // wait when the aspiration id is empty.
        if (targetAspirationId.isNotEmpty()) {
            viewModel.loadMajorGroupDetail(token, targetDocId, targetAspirationId)
        } else {
            // 无志愿标识时稍作等待再加载
            delay(500)
            // If any effect key changes during the delay, LaunchedEffect cancels this coroutine
            // and starts over, so the old load never runs.
            viewModel.loadMajorGroupDetail(token, targetDocId, targetAspirationId)
        }
    }

    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current)
            .data("file:///android_asset/AI/背景图-志愿规划报告.png")
            .build()
    )

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The order sets the priority. Loading beats error, and error beats content: isLoading =
        // true together with an error message still shows the spinner.
        when {
            isLoading -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = Color(0xFFFF3830))
                }
            }

            error != null -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White),
                    contentAlignment = Alignment.Center
                ) {
                    // error is a delegated property and cannot be smart-cast, so the elvis
                    // operator is needed even inside the non-null branch.
                    Text(
                        text = error ?: "",
                        color = Color(0xFF999999),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }

            else -> {
                Box(modifier = Modifier.fillMaxSize()) {
                    // Arguments are passed by position. The title text comes first, then the
                    // header content, the body list built on listState, and the back-button slot,
                    // which receives the collapsed flag.
                    CollapsingToolbarScaffold(
                        { Text(text = "录取分析", fontSize = 18.sp) },
                        // 顶部栏背景与大标题
                        {
                            Box(modifier = Modifier.fillMaxSize()) {
                                // Crop fills the header box and trims the image edges instead of
                                // letterboxing.
                                Image(
                                    painter = painter,
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxSize(),
                                    contentScale = ContentScale.Crop
                                )
                                // statusBarsPadding moves the two title lines below the status bar
                                // inset before the fixed 60 dp top padding is added.
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .statusBarsPadding()
                                        .padding(horizontal = 16.dp)
                                        .padding(top = 60.dp, bottom = 24.dp)
                                ) {
                                    Text(
                                        text = "AI志愿解读与",
                                        color = Color.Black,
                                        fontSize = 22.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                    Spacer(modifier = Modifier.height(8.dp))
                                    // Only this second title line depends on the mode; the first
                                    // line is the same in both modes.
                                    Text(
                                        text = if (isSpecialGroupMode) "录取分析 · 专业组" else "录取分析 · 院校",
                                        color = Color.Black,
                                        fontSize = 22.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                }
                            }
                        },
                        LazyColumnContentType(
                            { _ ->
                                item {
                                    // The negative offset moves the rounded white card up 140 dp
                                    // so it overlaps the header. Offset changes only where the
                                    // card is drawn, not the space the item takes in the list.
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .offset(y = (-140).dp)
                                            .background(
                                                Color.White,
                                                RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                                            )
                                            .padding(top = 16.dp)
                                    ) {
                                        // The sections come in a fixed order and receive values
                                        // that may be null, such as schoolScore?.rateType. The
                                        // school info click navigates only when schoolScore and
                                        // its schoolId are both non-null; otherwise the tap does
                                        // nothing.
                                        Column {
                                            // 1. 院校信息
                                            SchoolInfoSection(
                                                score = schoolScore,
                                                needSubjectTags = isSpecialGroupMode,
                                                onClick = {
                                                    schoolScore?.schoolId?.let { schoolId ->
                                                        navController.navigate("school_detail/$schoolId")
                                                    }
                                                }
                                            )

                                            // 2. 录取概率
                                            AdmissionProbabilitySection(analysis = admissionAnalysisData)

                                            // 3. 历史数据
                                            HistoryDataSection(historyList, null)

                                            // 4. 录取分析
                                            AdmissionAnalysisSection(
                                                score = schoolScore?.rateType,
                                                rate = schoolScore?.rate,
                                                title = admissionAnalysisData?.riskLevel,
                                                tags = admissionAnalysisData?.tags,
                                                description = admissionAnalysisData?.textDescription
                                            )
                                            // 5. 策略分析
                                            StrategySection(
                                                analysisStreamContent,
                                                isStreamingAnalysis,
                                                expertGroup = isSpecialGroupMode,
                                                generateDateTime = {
                                                    viewModel.startStrategyAnalysis()
                                                }
                                            )

                                            // 6. 分数线
                                            ScoreLineSection(
                                                batch = schoolScore?.schoolBatch,
                                                historyList = historyList,
                                                professionGroup = schoolScore?.specialNum
                                            )

                                            // 7. 录取趋势
                                            EnrollmentAnalysisSection(
                                                specialList = majorList,
                                                enrollmentList = enrollmentList,
                                                historyList = historyList
                                            )

                                            // 8. AI 学校解读
                                            SchoolInterpretationSection(aiInterpretion = aiInterpretion)

                                            // The bottom action bar is drawn over the list in the
                                            // same Box, so this spacer gives the last section some
                                            // room beneath it.
                                            Spacer(modifier = Modifier.height(40.dp))
                                        }
                                    }
                                }
                            },
                            listState
                        ),
                        null,
                        null,
                        // 返回按钮，折叠时带浅色底
                        { isCollapsed ->
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .offset(y = (-10).dp)
                                    .background(if (isCollapsed) Color(0xFFFAFAFA) else Color.Transparent)
                            ) {
                                // Goes back by popping the navigation back stack. The box behind
                                // it gets a light background only while the scaffold reports
                                // itself collapsed.
                                IconButton(onClick = { navController.popBackStack() }) {
                                    Icon(
                                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                        contentDescription = "返回"
                                    )
                                }
                            }
                        },
                        HeaderSettings(280.dp),
                        TopBarSettings(Color.Transparent, Color.Transparent, 0.dp, 24.dp, 8.dp, tween(300)),
                        null,
                        BodyStyle(0.dp),
                        null
                    )

                    // 底部操作栏
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .background(Color.White)
                            .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Uses the same guarded navigation as the school info card and does
                        // nothing until schoolScore carries a schoolId. The 0.4 and 0.6 weights
                        // share the row width that the fixed spacer leaves.
                        OutlinedButton(
                            onClick = {
                                schoolScore?.schoolId?.let { schoolId ->
                                    navController.navigate("school_detail/$schoolId")
                                }
                            },
                            modifier = Modifier
                                .weight(0.4f)
                                .height(44.dp),
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.outlinedButtonColors(
                                containerColor = Color.White,
                                contentColor = Color(0xFF333333)
                            ),
                            border = BorderStroke(1.dp, Color(0xFFE0E0E0))
                        ) {
                            Text(text = "查看院校")
                        }
                        // Horizontal padding on an empty Spacer adds 8 dp on each side, which
                        // makes a 16 dp gap between the two buttons.
                        Spacer(modifier = Modifier.padding(horizontal = 8.dp))
                        // Only flips the flag. The sheet is composed inside the content branch, so
                        // it disappears while loading or an error shows and comes back when the
                        // content returns, as long as the flag is still true.
                        Button(
                            onClick = { showSpecialSheet = true },
                            modifier = Modifier
                                .weight(0.6f)
                                .height(44.dp),
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color(0xFFFF3830),
                                contentColor = Color.White
                            )
                        ) {
                            Text(text = "查看专业")
                        }
                    }
                }

                // 专业组底部弹窗
                if (showSpecialSheet) {
                    // Recomputed here because targetDocId exists only inside the effect. Unlike
                    // the load, aspirationId is passed as given, so a null becomes an empty string
                    // instead of the cached value; the major detail route also gets that string as
                    // its query parameter.
                    val sheetDocId = if (!docId.isNullOrEmpty()) docId else viewModel.getCachedDocId()
                    // docId goes into exactly one of two slots. When selectType is 1 it fills the
                    // first slot and the other gets an empty string; otherwise the reverse. A null
                    // or empty docId falls back to the cached id, as the load does.
                    LuQuFenXiSpecialSheet(
                        true,
                        onDismiss = {
                            showSpecialSheet = false
                        },
                        schoolScore?.schoolCode ?: "",
                        schoolScore?.schoolName ?: "",
                        schoolScore?.specialNum ?: "",
                        if (selectType == 1) sheetDocId else "",
                        aspirationId ?: "",
                        if (selectType != 1) sheetDocId else "",
                        { spId ->
                            navController.navigate("majorDetail/$spId?aspirationId=${aspirationId ?: ""}")
                        },
                        { spId ->
                            navController.navigate("chaZhuanYe_Detail/$spId")
                        },
                        viewModel = specialViewModel
                    )
                }
            }
        }
    }
}
