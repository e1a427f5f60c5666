/*
 * Shows a school's department list with expandable rows. CollegeDetail asks the shared
 * SchoolDetailViewModel to load the school, then reads its schoolSetting map from the state flow.
 * It treats the "id_0" entry as the top-level groups. Each group is drawn by XueYuan, which looks
 * up its own children under "id_" plus its gtId and lists them when tapped. Until the state is
 * Success, the map and list are empty, so only the header bar appears.
 */
package cn.seltalio.gaokao.School_detals

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import cn.seltalio.gaokao.backToLastPage
import cn.seltalio.gaokao.network.models.MajorGroup

@Composable
fun CollegeDetail(schoolId: String, navController: NavController) {
    val context = LocalContext.current
    val viewModel: SchoolDetailViewModel = viewModel()
    // Keep content clear of the status bar and the navigation bar
    val topPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val bottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // Keyed on schoolId, so the load runs on first composition and again only when schoolId
    // changes, not on every recomposition.
    LaunchedEffect(schoolId) {
        viewModel.loadSchoolDetail(schoolId)
    }

    Column(modifier = Modifier
        .fillMaxSize()
        .background(Color.White, RectangleShape)
        .padding(top = topPadding, bottom = bottomPadding)) {
        // Fixed 44dp title bar holding the back icon, the centred title and a right-hand spacer
        // box.
        Box(modifier = Modifier
            .height(44.dp)
            .fillMaxWidth()) {
            Row(modifier = Modifier
                .height(44.dp)
                .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/sc_detal/图标-返回-24-线-黑.png")
                        .build(),
                    contentDescription = "返回",
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .height(24.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // The safe cast yields null instead of throwing when the composition
                            // context is not a ComponentActivity.
                            navController.backToLastPage(context as? ComponentActivity)
                        }
                )
                // Two equal-weight spacers split the free width evenly, placing the title midway
                // between the back icon and the trailing box.
                Spacer(Modifier.weight(1f))
                Text("院系设置", modifier = Modifier, fontSize = 17.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.weight(1f))
                Box(modifier = Modifier
                    .padding(end = 36.dp)
                    .height(24.dp))
            }
        }

        // Each new value emitted by the view model's state flow triggers a recomposition of this
        // screen.
        val detailState by viewModel.schoolDetailState.collectAsState()
        // Any non-Success state, a null data or schoolSetting, or a missing "id_0" key all
        // collapse to an empty list, so no rows are drawn.
        val groups: List<MajorGroup> =
            (detailState as? SchoolDetailState.Success)?.data?.schoolSetting?.get("id_0") ?: emptyList()

        Column(modifier = Modifier
            .padding(start = 20.dp, end = 20.dp)
            .verticalScroll(rememberScrollState())) {
            // The whole map is passed down so each row can resolve its own children by key.
            val schoolSetting: Map<String, List<MajorGroup>> =
                (detailState as? SchoolDetailState.Success)?.data?.schoolSetting ?: emptyMap()
            groups.forEach {
                XueYuan(it, schoolSetting)
            }
        }
    }
}

@Composable
fun XueYuan(college: MajorGroup, schoolSetting: Map<String, List<MajorGroup>>) {
    // Each row starts collapsed and keeps its flag across recompositions; the flag lives only in
    // this composable, not in the view model.
    val expanded = remember { mutableStateOf(false) }
    // For example, a group with gtId 12 reads key "id_12". A missing key gives an empty list, and
    // the header then shows "0个专业".
    val thisSchoolSetting = schoolSetting["id_${college.gtId}"] ?: emptyList()
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 8.dp)) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // Tapping anywhere on the 50dp header toggles the row; indication = null
                // suppresses the ripple.
                expanded.value = !expanded.value
            },
            verticalAlignment = Alignment.CenterVertically) {
            Text(college.name, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.weight(1f))
            Text("${thisSchoolSetting.size}个专业", color = Color.Gray, fontSize = 14.sp)
            Text(if (expanded.value) "∨" else " ∧")
        }
        if (expanded.value) {
            // An expanded group with no children renders nothing below its header, not even the
            // divider.
            if (thisSchoolSetting.isNotEmpty()){
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp)) {
                    thisSchoolSetting.forEach {
                        Text(it.name, modifier = Modifier.height(50.dp), fontSize = 14.sp)
                    }
                    // A 1dp grey rule closes the expanded child list.
                    Box(modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(color = Color(0xFFE0E0E0), shape = RectangleShape)
                    )
                }
            }
        }
    }
}
