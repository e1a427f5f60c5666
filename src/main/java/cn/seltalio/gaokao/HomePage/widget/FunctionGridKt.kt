/*
 * Draws a home-page panel of function tiles over a banner image and turns each tap into a
 * navigation step chosen by the tile's id. FunctionGrid builds one remembered click handler and
 * passes it to each tile. The handler first calls the optional onItemClick and then, only when a
 * NavController is supplied, matches the id to a route. Some routes are gated by a local
 * requireLogin check. FunctionItemView draws a single tile: an image icon or a text fallback, an
 * optional AI badge, and the name below it. defaultFunctions supplies ten items with ids 1 to 10.
 */
package cn.seltalio.gaokao.HomePage.widget

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.seltalio.gaokao.AI.navigateToPath
import cn.seltalio.gaokao.QuickLoginManager
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * 主页"全部功能"区域组件
 * 展示10个功能入口，每行5个
 */
@Composable
fun FunctionGrid(
    navController: NavController? = null,
    token: String? = null,
    isLoggedIn: Boolean = false,
    quickLoginManager: QuickLoginManager? = null,
    provinceCode: String = "",
    functions: List<FunctionItem> = defaultFunctions,
    bannerUrl: String = "file:///android_asset/homePage/背景色-金刚区.png",
    onItemClick: ((FunctionItem) -> Unit)? = null
) {
    // Used both for the toast and for building image requests, so it is also one of the remember
    // keys below.
    val context: Context = LocalContext.current
    // The lambda is rebuilt whenever any key changes. For example, once token goes from null to a
    // non-empty value, the new handler lets gated tiles navigate directly instead of prompting a
    // login.
    val handleFunctionClick: (FunctionItem) -> Unit = remember(
        onItemClick,
        navController,
        token,
        quickLoginManager,
        isLoggedIn,
        provinceCode,
        context
    ) {
        { function ->
            onItemClick?.invoke(function)

            // With no NavController, as in the preview, only onItemClick runs. No route is taken
            // and no toast appears, even for unknown ids.
            navController?.let { nav ->
                // 已有 token 直接执行；否则可一键登录时走一键登录，不然跳转登录页
                fun requireLogin(action: () -> Unit) {
                    // Only the token branch runs the requested action. In the quick-login branch,
                    // quickLogin() is called and the action itself is skipped, so the user has to
                    // tap the tile again afterwards.
                    if (!token.isNullOrEmpty()) {
                        action()
                    } else if (quickLoginManager != null && isLoggedIn) {
                        quickLoginManager.quickLogin()
                    } else {
                        nav.navigate("Login")
                    }
                }

                // The branches are not in id order, but each id from 1 to 10 has one. So with
                // defaultFunctions, the else branch is reached only by a custom list holding other
                // ids.
                when (function.id) {
                    1 -> nav.navigate("School_Msg")
                    // The route carries empty prompt and sessionId query values. launchSingleTop
                    // keeps a second copy of this destination off the back stack when it is
                    // already on top.
                    6 -> nav.navigate("ai_detail?prompt=&sessionId=") { launchSingleTop = true }
                    10 -> nav.navigate("yuanXiaoPaiHang")
                    3 -> nav.navigate("ChaZhiYeLieBiao")
                    4 -> requireLogin {
                        nav.navigate("ZhaoShengJiHua")
                    }
                    5 -> requireLogin {
                        nav.navigate("LQL_main_page")
                    }
                    // Ids 8 and 9 are not login-gated. They pass the current provinceCode, which
                    // defaults to an empty string when the caller gives none.
                    8 -> navigateToPath("piCiXian/", provinceCode, nav, null)
                    9 -> navigateToPath("weiCiChaXun/", provinceCode, nav, null)
                    2 -> nav.navigate("CZYPage")
                    7 -> requireLogin {
                        nav.navigate("TongFenQuXiang")
                    }

                    else -> {
                        // Shown for any id without a branch, for example 11 in a caller-supplied
                        // list.
                        Toast.makeText(context, "暂未实现该功能", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    // The banner and the rows share this Box. The Column's height sets the Box's height, and the
    // image then fills that height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(0.5.dp, Color.White, RoundedCornerShape(16.dp))
    ) {
        // Crop scales the banner to cover the whole area taken by the two rows, trimming whatever
        // overflows.
        AsyncImage(
            model = ImageRequest.Builder(context).data(bannerUrl).build(),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // There are two fixed rows. A list of any length shows at most its first ten items.
        Column(modifier = Modifier.fillMaxWidth()) {
            // 第一行：前5个功能
            Row(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // take(5) tolerates shorter lists. With three items, each weight(1f) tile takes a
                // third of the row.
                functions.take(5).forEach { function ->
                    FunctionItemView(
                        function = function,
                        onClick = { handleFunctionClick(function) },
                        modifier = Modifier.weight(1f)
                    )
                }
            }
            // 第二行：后5个功能
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // drop(5).take(5) selects items 6 to 10. If the list has five or fewer items, this
                // row renders empty but keeps its 10dp top padding.
                functions.drop(5).take(5).forEach { function ->
                    FunctionItemView(
                        function = function,
                        onClick = { handleFunctionClick(function) },
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }
    }
}
/**
 * 单个功能项
 */
@Composable
private fun FunctionItemView(
    function: FunctionItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Needed for the ImageRequest builders used by both the icon and the badge.
    val context: Context = LocalContext.current
    // indication = null removes the press ripple. The interaction source is remembered so it
    // survives recomposition.
    Column(
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onClick
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 图标背景和图标
        Box(
            modifier = Modifier.size(48.dp),
            contentAlignment = Alignment.Center
        ) {
            // Only this inner box clips to 12dp corners. The badge sits in the outer box, so it is
            // not clipped.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.Center
            ) {
                // An image URL wins when it is non-null and non-empty. Otherwise iconText is drawn
                // in iconTextColor.
                if (!function.iconImageUrl.isNullOrEmpty()) {
                    AsyncImage(
                        model = ImageRequest.Builder(context).data(function.iconImageUrl).build(),
                        contentDescription = function.name,
                        modifier = Modifier.size(48.dp),
                        contentScale = ContentScale.Fit
                    )
                } else {
                    Text(
                        text = function.iconText,
                        color = function.iconTextColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            // The badge is drawn after the icon, so it appears on top, pinned to the top-end
            // corner of the 48dp box at 20 by 16dp.
            if (function.hasAiBadge) {
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/homePage/HomePageNew/标签-AI.png")
                        .build(),
                    contentDescription = "AI",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(20.dp, 16.dp),
                    contentScale = ContentScale.Fit
                )
            }
        }
        // 功能名称
        Text(
            text = function.name,
            modifier = Modifier.padding(top = 6.dp),
            color = Color(0xFF333333),
            fontSize = 12.sp
        )
    }
}

/**
 * 默认功能列表
 */
val defaultFunctions = listOf(
    FunctionItem(1, "找大学", Color(0xFFFFEBEE), "校", Color(0xFFFF3830), iconImageUrl = "file:///android_asset/homePage/HomePageNew/金刚区图标-找大学.png"),
    FunctionItem(2, "查专业", Color(0xFFFFF3E0), "专", Color(0xFFFFA726), iconImageUrl = "file:///android_asset/homePage/HomePageNew/金刚区图标-查专业.png"),
    FunctionItem(3, "看薪酬", Color(0xFFE8F5E9), "薪", Color(0xFF4CAF50), iconImageUrl = "file:///android_asset/homePage/HomePageNew/金刚区图标-看薪酬.png"),
    FunctionItem(4, "招生计划", Color(0xFFE3F2FD), "招", Color(0xFF2196F3), iconImageUrl = "file:///android_asset/homePage/HomePageNew/金刚区图标-招生计划.png"),
    FunctionItem(5, "测录取率", Color(0xFFFFF3E0), "测", Color(0xFFFFA726), iconImageUrl = "file:///android_asset/homePage/HomePageNew/金刚区图标-测录取率.png"),

    FunctionItem(6, "录取分析", Color(0xFFFFEBEE), "析", Color(0xFFFF3830), hasAiBadge = true, iconImageUrl = "file:///android_asset/homePage/HomePageNew/金刚区图标-录取分析.png"),
    FunctionItem(7, "同分去向", Color(0xFFE8F5E9), "去", Color(0xFF4CAF50), iconImageUrl = "file:///android_asset/homePage/HomePageNew/金刚区图标-同分去向.png"),
    FunctionItem(8, "批次线", Color(0xFFE3F2FD), "批", Color(0xFF2196F3), iconImageUrl = "file:///android_asset/homePage/HomePageNew/金刚区图标-批次线.png"),
    FunctionItem(9, "位次查询", Color(0xFFE3F2FD), "位", Color(0xFF2196F3), iconImageUrl = "file:///android_asset/homePage/HomePageNew/金刚区图标-位次查询.png"),
    FunctionItem(10, "院校排行", Color(0xFFFFF3E0), "排", Color(0xFFFFA726), iconImageUrl = "file:///android_asset/homePage/HomePageNew/金刚区图标-院校排行.png"),
)
/**
 * The preview uses every default. With no NavController and no onItemClick, taps here do nothing.
 */
@Composable
private fun FunctionGridPreview() {
    // Renders the ten defaultFunctions over the default banner asset.
    FunctionGrid()
}
