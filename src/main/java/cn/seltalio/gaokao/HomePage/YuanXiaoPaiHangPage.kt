/*
 * Shows the college ranking screen as a white, full-screen column below the status bar, with the
 * shared title bar over RankPage; the view model comes from viewModel() unless a caller passes
 * one.
 */
package cn.seltalio.gaokao.HomePage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import cn.seltalio.gaokao.HomePage.rank.RankPage
import cn.seltalio.gaokao.HomePage.rank.RankPageViewModel

/**
 * 院校排行（金刚区入口）：标题栏下是排行榜页
 */
@Composable
fun YuanXiaoPaiHang(navController: NavController, rankPageViewModel: RankPageViewModel = viewModel()) {
    Column(modifier = Modifier.fillMaxSize().background(Color.White).statusBarsPadding()) {
        PageTitleBar("院校排行", navController)
        // weight(1f) gives RankPage all the height left under the title bar.
        RankPage(modifier = Modifier.weight(1f), viewModel = rankPageViewModel)
    }
}
