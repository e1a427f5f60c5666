/*
 * Shows the admission analysis for one school major as a Compose screen, backed by
 * MajorDetailViewModel. On entry the screen reads an auth token once and starts a keyed effect
 * that either loads the record for the given id or clears the view model. The screen then collects
 * the view model's flows and chooses one of three states: a spinner, an error message, or a
 * collapsing-header layout. In that layout a single list item stacks sections fed by the school
 * score, the analysis result, the streamed strategy text and the AI interpretation. Clicks leave
 * the screen through NavController routes, and the strategy section asks the view model to start
 * its analysis using the same token.
 */
package cn.seltalio.gaokao.luQuFenXi

import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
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
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.luQuFenXi.widget.major.AdmissionRateSection
import cn.seltalio.gaokao.luQuFenXi.widget.major.AnalysisResultSection
import cn.seltalio.gaokao.luQuFenXi.widget.major.HistoryScoreSection
import cn.seltalio.gaokao.luQuFenXi.widget.major.MajorInterpretationSection
import cn.seltalio.gaokao.luQuFenXi.widget.major.MajorStrategySection
import cn.seltalio.gaokao.luQuFenXi.widget.major.SchoolAndMajorInfoSection
import app.appbar.BodyStyle
import app.appbar.CollapsingToolbarScaffold
import app.appbar.HeaderSettings
import app.appbar.LazyColumnContentType
import app.appbar.TopBarSettings

/**
 * Both id and aspirationId are optional. A null or empty id gives an empty page instead of a load,
 * and aspirationId is passed through to the loader unchanged, even when it is null.
 */
@Composable
fun MajorDetailPage(
    navController: NavController,
    id: String? = null,
    aspirationId: String? = null
) {
    // The context is needed to build AuthRepository for the token read below.
    val context = LocalContext.current
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recomposition
    // reuses it, and every flow collected below comes from one shared instance.
    val viewModel: MajorDetailViewModel = viewModel()

// 根据 id 决定调 loadMajorDetail 或 clearData
    val token = remember { AuthRepository(context).getToken() ?: "" }
    // Keyed on id and aspirationId, so the block runs on first composition and again whenever
    // either key changes, and LaunchedEffect cancels the coroutine of the run before. The token is
    // not a key: it is the value remembered when the screen first composed, or an empty string
    // when the repository returned null.
    LaunchedEffect(id, aspirationId) {
        // isNullOrEmpty sends both null and "" to clearData. For example, id = "" clears the data,
        // and id = "123" loads it.
        if (!id.isNullOrEmpty()) {
            viewModel.loadMajorDetail(token = token, id = id,
                aspirationId = aspirationId)
        } else {
            // 空页面，清空所有数据
            viewModel.clearData()
        }
    }

    // Each collectAsState turns a flow into Compose state, so a new value from any of these seven
    // flows recomposes the parts of this screen that read it.
    val isLoading by viewModel.isLoading.collectAsState()
    val errorMessage by viewModel.errorMessage.collectAsState()
    val schoolScore by viewModel.schoolScore.collectAsState()
    val analysisResult by viewModel.analysisResult.collectAsState()
    val specialAiInterpretion by viewModel.specialAiInterpretion.collectAsState()
    val analysisStreamContent by viewModel.analysisStreamContent.collectAsState()
    val isStreamingAnalysis by viewModel.isStreamingAnalysis.collectAsState()

    // 背景图
    val backgroundPainter = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current)
            .data("file:///android_asset/LuQuFenXi/专业分析/背景图-专业分析.png")
            .build()
    )

    // The root Box fills the screen, and exactly one branch of the when below is placed inside it.
    Box(modifier = Modifier.fillMaxSize()) {
        // Branches are checked in order, so loading wins over an error and an error wins over
        // content. If isLoading is true while errorMessage is also set, only the spinner shows.
        // The error text appears once loading ends, and the content appears only when both checks
        // are false.
        when {
            isLoading -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // The spinner is centred by the enclosing Box's contentAlignment.
                    CircularProgressIndicator(color = Color(0xFFFF5030))
                }
            }

            // Any non-null message, even an empty one, selects this branch and hides the whole
            // content layout.
            errorMessage != null -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // errorMessage is a delegated property, so Kotlin does not smart-cast it after
                    // the null check above, and the elvis supplies a non-null String for Text.
                    Text(
                        text = errorMessage ?: "",
                        color = Color(0xFF999999),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }

            else -> {
                // The inner Box lets the bottom button be laid on top of the scaffold. The button
                // is declared after the scaffold, so it is drawn above it and can be aligned to
                // BottomCenter of the full screen.
                Box(modifier = Modifier.fillMaxSize()) {
                    // Title, background, body and navigation icon are passed as slots. headerSize
                    // sets a 280dp header, the TopBarSettings values are passed by position, and
                    // BodyStyle gets 0dp.
                    CollapsingToolbarScaffold(
                        title = {
                            Text(text = "AI专业分析", fontSize = 18.sp)
                        },
                        background = {
                            // 背景图 + 标题
                            Box(modifier = Modifier.fillMaxSize()) {
                                // ContentScale.Crop fills the header area with the asset image and
                                // crops whatever overflows, so the image keeps its aspect ratio.
                                Image(
                                    painter = backgroundPainter,
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxSize(),
                                    contentScale = ContentScale.Crop
                                )
                                // statusBarsPadding runs before the fixed 60dp top padding, so the
                                // title starts 60dp below the status bar and not under it.
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .statusBarsPadding()
                                        .padding(horizontal = 16.dp)
                                        .padding(top = 60.dp, bottom = 24.dp)
                                ) {
                                    // This large heading sits in the header background, separate
                                    // from the 18sp title slot of the scaffold.
                                    Text(
                                        text = "AI专业分析",
                                        color = Color.Black,
                                        fontSize = 22.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                    // The subtitle is a fixed English line under the heading.
                                    Text(
                                        text = "AI Professional Analysis",
                                        color = Color(0xFF999999),
                                        fontSize = 12.sp
                                    )
                                }
                            }
                        },
                        body = LazyColumnContentType(
                            content = { _ ->
                                item {
                                    // Offset only moves where the white card is drawn; its
                                    // measured size and slot in the list stay the same. The card
                                    // therefore overlaps the lower 140dp of the header, and its
                                    // rounded top corners show over the background image.
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .offset(y = (-140).dp)
                                            .background(
                                                Color.White,
                                                RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                                            )
                                    ) {
                                        // Sections appear top to bottom in declaration order. Each
                                        // one guarded by ?.let is left out while its data is null,
                                        // but MajorStrategySection always shows. The school and
                                        // major clicks navigate to "school_detail/{schoolId}" and
                                        // "chaZhuanYe_Detail/{spId}". The admission-rate title
                                        // comes from analysisResult, so it can be null while
                                        // schoolScore is present. The strategy click calls
                                        // startStrategyAnalysis with the remembered token, and its
                                        // output returns through analysisStreamContent and
                                        // isStreamingAnalysis.
                                        Column {
                                            // 学校和专业信息区域
                                            schoolScore?.let { score ->
                                                SchoolAndMajorInfoSection(
                                                    schoolCode = score.schoolId,
                                                    schoolName = score.schoolName,
                                                    groupName = score.specialNum,
                                                    schoolType = score.planType,
                                                    schoolFeatureName = score.special?.spId,
                                                    schoolFeatureDesc = score.special?.spName,
                                                    majorName = score.requireType,
                                                    enrollmentTypeDesc = score.special?.remark,
                                                    enrollmentType = score.enrollmentType,
                                                    enrollmentTypeLabel = score.special?.enrollmentType, // 使用专业字段
                                                    onSchoolClick = { schoolId ->
                                                        // 处理学校点击
                                                        navController.navigate("school_detail/$schoolId")
                                                    },
                                                    onSchoolFeatureClick = { spId ->
                                                        // 处理专业点击
                                                        navController.navigate("chaZhuanYe_Detail/$spId")
                                                    }
                                                )
                                            }
                                            // This spacer is not guarded, so the 20dp gap stays
                                            // even when schoolScore is null.
                                            Spacer(modifier = Modifier.height(20.dp)) // 添加间距

                                            // 录取率详情
                                            schoolScore?.let { score ->
                                                AdmissionRateSection(
                                                    collegeRate = score.rate,
                                                    majorRate = score.special?.rate,
                                                    title = analysisResult?.thresholdConclusion
                                                )
                                            }

                                            // 分析结果汇总区域
                                            analysisResult?.let { result ->
                                                AnalysisResultSection(
                                                    title = result.outputText,
                                                    rateLabel = result.selectionLabel,
                                                    rateNum = result.thresholdLabel,
                                                    labels = result.planLabel,
                                                    reason = result.description1,
                                                    situation = result.description2,
                                                    suggestion = result.description3,
                                                    rateNumValue = schoolScore?.special?.rate
                                                )
                                            }

                                            // AI 冲稳保分析区域
                                            MajorStrategySection(
                                                streamContent = analysisStreamContent,
                                                isStreaming = isStreamingAnalysis,
                                                onClick = {
                                                    viewModel.startStrategyAnalysis(token)
                                                }
                                            )
                                            // 历史分数
                                            schoolScore?.let { score ->
                                                HistoryScoreSection(
                                                    historyData = score.his,
                                                    specialNum = score.specialNum
                                                )
                                            }

                                            // AI解读区域
                                            specialAiInterpretion?.let { interpretion ->
                                                MajorInterpretationSection(
                                                    majorWhat = interpretion.majorWhat,
                                                    majorStudy = interpretion.majorStudy,
                                                    suitableStudents = interpretion.suitableStudents
                                                )
                                            }

                                            // 底部间距
                                            Spacer(modifier = Modifier.height(20.dp))
                                        }
                                    }
                                }
                            },
                            state = rememberLazyListState()
                        ),
                        navigationIcon = { isCollapsed ->
                            // 返回按钮，折叠后显示浅色背景
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .offset(y = (-10).dp)
                                    .background(if (isCollapsed) Color(0xFFFAFAFA) else Color.Transparent)
                            ) {
                                // popBackStack returns to the previous destination on the back
                                // stack instead of navigating to a fixed route.
                                IconButton(onClick = { navController.popBackStack() }) {
                                    // The content description gives screen readers a label, since
                                    // the icon has no visible text.
                                    Icon(
                                        imageVector = Icons.Filled.ArrowBack,
                                        contentDescription = "返回"
                                    )
                                }
                            }
                        },
                        headerSize = HeaderSettings(280.dp),
                        style = TopBarSettings(
                            Color.Transparent,
                            Color.Transparent,
                            0.dp,
                            24.dp,
                            8.dp,
                            tween(durationMillis = 300)
                        ),
                        bodyPadding = BodyStyle(0.dp)
                    )

                    // 底部按钮：跳转到专业详情
                    val spId = schoolScore?.special?.spId
                    // The button appears only after schoolScore has loaded with a non-null special
                    // and spId. It uses the same "chaZhuanYe_Detail/{spId}" route as the major
                    // click inside the info section.
                    if (spId != null) {
                        // Modifier order sets the size. background comes before both paddings, so
                        // white covers the navigation-bar inset and the outer margins.
                        // height(44.dp) applies inside the paddings, so the total height is 44 +
                        // 12 + 12 plus the inset; with a 24dp inset that is 92dp.
                        Button(
                            onClick = { navController.navigate("chaZhuanYe_Detail/$spId") },
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter)
                                .background(Color.White)
                                .padding(
                                    bottom = WindowInsets.navigationBars.asPaddingValues()
                                        .calculateBottomPadding()
                                )
                                .padding(horizontal = 16.dp, vertical = 12.dp)
                                .height(44.dp),
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color.White,
                                contentColor = Color(0xFF333333)
                            ),
                            border = BorderStroke(1.dp, Color(0xFFE0E0E0))
                        ) {
                            // The label is placed in the button's content slot and styled with the
                            // contentColor from ButtonDefaults.buttonColors.
                            Text(text = "查看专业详情")
                        }
                    }
                }
            }
        }
    }
}
