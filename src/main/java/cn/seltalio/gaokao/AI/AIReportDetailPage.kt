/*
 * Renders a report detail screen for one report id, with its data and state held by
 * AIReportDetailViewModel. While `uiState.isLoading` is true the screen is a lone spinner.
 * Otherwise it is a collapsing-toolbar scaffold with a header image, a summary and a single
 * lazy-list item holding numbered sections, one for each non-empty part of the report. Scroll
 * position and the volunteer-detail expanded flag are saved in the model for each report id: they
 * are restored when the id is set and saved back on dispose. A floating button calls
 * `addToWishlist` with the token, and while `isSaving` is true a translucent overlay blocks input.
 */
package cn.seltalio.gaokao.AI

import android.widget.Toast
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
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
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import cn.seltalio.gaokao.AI.widget.AIReportDetail.AddToWishlistButton
import cn.seltalio.gaokao.AI.widget.AIReportDetail.FillStrategySection
import cn.seltalio.gaokao.AI.widget.AIReportDetail.KeyVolunteerSection
import cn.seltalio.gaokao.AI.widget.AIReportDetail.PriorityActionSection
import cn.seltalio.gaokao.AI.widget.AIReportDetail.ReportInterpretationSection
import cn.seltalio.gaokao.AI.widget.AIReportDetail.RiskReminderSection
import cn.seltalio.gaokao.AI.widget.AIReportDetail.StrategyAnalysisSection
import cn.seltalio.gaokao.AI.widget.AIReportDetail.StudentInfoSection
import cn.seltalio.gaokao.AI.widget.AIReportDetail.VolunteerDetailSection
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import app.appbar.BodyStyle
import app.appbar.CollapsingToolbarScaffold
import app.appbar.HeaderSettings
import app.appbar.LazyColumnContentType
import app.appbar.TopBarSettings
import cn.seltalio.gaokao.AI.widget.AIReportDetail.ReportHeaderInfo

/**
 * A `reportId` of null or the literal "default" skips loading, scroll restore and state saving.
 * The page then shows whatever `uiState` the model already holds.
 */
@Composable
fun AIReportDetailPage(
    navController: NavController,
    token: String,
    reportId: String? = null,
    model: AIReportDetailViewModel = viewModel()
) {
    // Loading flag, report summary and every section's data all come from this one state object,
    // so any emission from the model recomposes the whole page.
    val uiState by model.uiState.collectAsState()
    // This flag drives both the guard in the wishlist click handler and the blocking overlay at
    // the end.
    val isSaving by model.isSaving.collectAsState()
    // The list state is hoisted here so the effects below can restore and read the scroll
    // position; the same instance is handed to LazyColumnContentType.
    val lazyListState = rememberLazyListState()

    // Keyed on `reportId`, so switching to another report re-reads that report's saved expanded
    // flag instead of carrying over the previous one. The initializer runs only once per key.
    var volunteerDetailExpanded by remember(reportId) {
        mutableStateOf(
            if (reportId != null && reportId != "default") {
                model.getVolunteerDetailExpandedState(reportId)
            } else {
                false
            }
        )
    }

    // Runs on first composition and again whenever `reportId` changes. The scroll restore runs
    // after `loadReportData` in the same coroutine.
    LaunchedEffect(reportId) {
        if (reportId != null && reportId != "default") {
            model.loadReportData(token, reportId)
            val scrollPosition = model.getScrollPosition(reportId)
            // Restores only a position away from the top. For example, index 3 with offset 0
            // scrolls there, while index 0 with offset 0 does nothing because the list already
            // starts at the top.
            if (scrollPosition.firstVisibleItemIndex > 0 || scrollPosition.firstVisibleItemScrollOffset > 0) {
                lazyListState.scrollToItem(
                    scrollPosition.firstVisibleItemIndex,
                    scrollPosition.firstVisibleItemScrollOffset
                )
            }
        }
    }

    // `onDispose` fires when the page leaves composition or before the effect restarts for a new
    // `reportId`. In both cases the values are stored under the id this effect was created with.
    DisposableEffect(reportId) {
        onDispose {
            if (reportId != null && reportId != "default") {
                // The list state is read at dispose time, so this stores where the user last left
                // the list rather than where it was first restored.
                model.saveScrollPosition(
                    reportId,
                    lazyListState.firstVisibleItemIndex,
                    lazyListState.firstVisibleItemScrollOffset
                )
                // Saving the flag here lets `remember(reportId)` above reopen the volunteer-detail
                // section as the user left it on a later visit.
                model.saveVolunteerDetailExpandedState(reportId, volunteerDetailExpanded)
            }
        }
    }

    // While loading, the scaffold, wishlist button and overlay are not composed at all.
    if (uiState.isLoading) {
        Box(modifier = Modifier.fillMaxSize()) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color(0xFFFD453D)
            )
        }
    } else {
        // The bottom padding equals the system-bar inset, which keeps the bottom-aligned wishlist
        // button above the navigation bar.
        Box(
            modifier = Modifier
                .padding(bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding())
                .fillMaxSize()
        ) {
            val painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/AI/背景图-志愿规划报告.png")
                    .build()
            )

            // Arguments are passed by position: a title slot, the header slot, the list content
            // bound to `lazyListState`, a top-bar slot that receives a collapsed flag, a 280dp
            // header setting, top-bar settings with a 300 ms tween, and a body style.
            CollapsingToolbarScaffold(
                { Text("") },
                {
                    // Header: background image with the report summary on top
                    Box(modifier = Modifier.fillMaxSize()) {
                        Image(
                            painter = painter,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                        // Three top paddings stack here: 20dp, then the status-bar inset, then
                        // 40dp. Together they push the summary below the top bar that overlays the
                        // header.
                        Column(
                            modifier = Modifier
                                .padding(top = 20.dp)
                                .fillMaxWidth()
                                .statusBarsPadding()
                                .padding(horizontal = 16.dp)
                                .padding(top = 40.dp, bottom = 16.dp)
                        ) {
                            ReportHeaderInfo(uiState.reportData)
                        }
                    }
                },
                LazyColumnContentType({ _ ->
                    item {
                        // The negative 90dp offset pulls the white content panel up so it overlaps
                        // the bottom of the header image.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .offset(y = (-90).dp)
                                .background(Color.White)
                                .padding(top = 16.dp)
                        ) {
                            Column {
                                // Sections are numbered in the order they are shown
                                var index = 1

                                // Shown when a province is set or the score is positive, so an
                                // empty province with a score of 0 hides it. Each shown section
                                // takes the current `index` and then increments it.
                                if (uiState.reportData.province.isNotEmpty() || uiState.reportData.score > 0) {
                                    StudentInfoSection(uiState.reportData, index = index)
                                    Spacer(modifier = Modifier.height(16.dp))
                                    index++
                                }

                                // Shown if any of the seven analysis strings is non-empty. If
                                // student info was hidden, this section becomes number 1.
                                if (uiState.strategyData.scoreAnalysis.isNotEmpty() ||
                                    uiState.strategyData.regionAnalysis.isNotEmpty() ||
                                    uiState.strategyData.schoolAnalysis.isNotEmpty() ||
                                    uiState.strategyData.majorAnalysis.isNotEmpty() ||
                                    uiState.strategyData.careerAnalysis.isNotEmpty() ||
                                    uiState.strategyData.strategyAnalysis.isNotEmpty() ||
                                    uiState.strategyData.economicAnalysis.isNotEmpty()
                                ) {
                                    StrategyAnalysisSection(uiState.reportData, uiState.strategyData, index = index)
                                    Spacer(modifier = Modifier.height(16.dp))
                                    index++
                                }

                                // `majorStrategy` counts only through its `description`, so a
                                // major strategy with an empty description does not make this
                                // section appear on its own.
                                if (uiState.fillStrategyData.overview.isNotEmpty() ||
                                    uiState.fillStrategyData.regionStrategy.isNotEmpty() ||
                                    uiState.fillStrategyData.schoolStrategy.isNotEmpty() ||
                                    uiState.fillStrategyData.economicStrategy.isNotEmpty() ||
                                    uiState.fillStrategyData.majorStrategy.description.isNotEmpty()
                                ) {
                                    FillStrategySection(uiState.fillStrategyData, index = index)
                                    Spacer(modifier = Modifier.height(16.dp))
                                    index++
                                }

                                if (uiState.priorityActionData.priorityItems.isNotEmpty() ||
                                    uiState.priorityActionData.actionLayers.isNotEmpty()
                                ) {
                                    PriorityActionSection(uiState.priorityActionData, index = index)
                                    Spacer(modifier = Modifier.height(16.dp))
                                    index++
                                }

                                // This is the only section that gets `navController` and the
                                // hoisted expanded flag with a setter. Its toggle writes to the
                                // state that the dispose effect saves.
                                if (uiState.volunteerDetailData.groupItems.isNotEmpty() ||
                                    uiState.volunteerDetailData.flatItems.isNotEmpty() ||
                                    uiState.volunteerDetailData.analysisItems.isNotEmpty()
                                ) {
                                    // Numbering example: if only the student info and this section
                                    // have data, student info is 1 and this one is 2.
                                    VolunteerDetailSection(
                                        uiState.volunteerDetailData,
                                        uiState.volunteerDetailType,
                                        navController,
                                        volunteerDetailExpanded,
                                        { volunteerDetailExpanded = it },
                                        index = index
                                    )
                                    Spacer(modifier = Modifier.height(16.dp))
                                    index++
                                }

                                if (uiState.interpretationData.overallAnalysis.isNotEmpty() ||
                                    uiState.interpretationData.schoolAnalysis.isNotEmpty() ||
                                    uiState.interpretationData.regionAnalysis.isNotEmpty() ||
                                    uiState.interpretationData.majorAnalysis.isNotEmpty() ||
                                    uiState.interpretationData.regionStats.isNotEmpty()
                                ) {
                                    ReportInterpretationSection(uiState.interpretationData, index = index)
                                    Spacer(modifier = Modifier.height(16.dp))
                                    index++
                                }

                                // A section is hidden when `volunteers` is empty, and the count is
                                // not advanced for it.
                                if (uiState.keyVolunteerData.volunteers.isNotEmpty()) {
                                    KeyVolunteerSection(uiState.keyVolunteerData, index = index)
                                    Spacer(modifier = Modifier.height(16.dp))
                                    index++
                                }

                                // This is the last section, so `index` is not incremented after
                                // it.
                                if (uiState.riskReminderData.reminders.isNotEmpty()) {
                                    RiskReminderSection(uiState.riskReminderData, index = index)
                                    Spacer(modifier = Modifier.height(16.dp))
                                }

                                // This fixed space at the end of the column is present even when
                                // every section is hidden.
                                Spacer(modifier = Modifier.height(40.dp))
                            }
                        }
                    }
                }, lazyListState),
                null,
                null,
                { collapsed ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .offset(y = (-10).dp)
                            .background(if (collapsed) Color(0xFFFAFAFA) else Color.Transparent)
                    ) {
                        // Popping the back stack removes this page from composition, which
                        // triggers the dispose effect that saves scroll and expanded state.
                        IconButton(onClick = { navController.popBackStack() }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                },
                HeaderSettings(280.dp),
                TopBarSettings(Color.Transparent, Color.Transparent, 0.dp, 24.dp, 8.dp, tween(300)),
                null,
                BodyStyle(0.dp),
                null
            )

            // The context is read in composable scope because `LocalContext` cannot be read inside
            // the `onClick` callback.
            val context = LocalContext.current

            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                // Taps are ignored while a save is running, so repeated taps do not start
                // overlapping `addToWishlist` calls. The callback's success flag is not used; the
                // message is shown in a toast whether the save succeeded or not.
                AddToWishlistButton(
                    onClick = {
                        if (!isSaving) {
                            model.addToWishlist(token) { success, message ->
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    },
                )
            }

            // Declared last in the Box, so it draws above the scaffold and the button. The click
            // handler with no indication consumes taps without visual feedback, which blocks the
            // button until `isSaving` turns false.
            if (isSaving) {
                // Blocking overlay that swallows clicks while saving
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(0x80000000))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {}
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // This spinner is centered by the overlay's `contentAlignment` and stays only
                    // as long as `isSaving` is true.
                    CircularProgressIndicator(color = Color(0xFFFF3830))
                }
            }
        }
    }
}
