/*
 * Home-page list rows: a favorited school rendered as a brochure entry, and a thin inset divider
 * placed between rows.
 */
package cn.seltalio.gaokao.HomePage

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import cn.seltalio.gaokao.HomePage.widget.favorites.AdmissionBrochure
import cn.seltalio.gaokao.HomePage.widget.favorites.AdmissionBrochureList
import cn.seltalio.gaokao.network.models.CollectSchool

/**
 * 关注标签下的一所收藏院校：以一条"招生简章"展示，点击打开招生简章详情
 */
@Composable
fun CollectSchoolItem(school: CollectSchool, navController: NavHostController) {
    // Wraps the single school in a one-element list whose AdmissionBrochure is built from the
    // school id, name, a fixed "招生简章" title and its createTime. A click goes to a BrochureConsumer
    // built from the same school and controller.
    AdmissionBrochureList(
        brochures = listOf(AdmissionBrochure(school.id, school.name, "招生简章", school.createTime)),
        onBrochureClick = BrochureConsumer(school, navController)
    )
}

/**
 * 列表行之间的分割线（最后一行之后不加）
 */
@Composable
fun ListRowDivider() {
    // The 16 dp horizontal padding insets the 0.5 dp line from both edges.
    HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), thickness = 0.5.dp, color = Color(0xFFEEEEEE))
}
