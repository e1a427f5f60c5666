/*
 * Renders a white section with a header row (an icon and a bold heading) followed by one tappable
 * row for each hard-coded title. ShouYeReSouBangDan owns the title list and passes each title,
 * with its 0-based position, to listCard. listCard picks a rank badge from that position, then
 * lays out the title and a trailing arrow icon. Tapping a row navigates to a route built from the
 * title and its 1-based rank. All images come from files packaged in the app's assets and are
 * loaded with Coil's AsyncImage, using requests built from the current LocalContext.
 */
package cn.seltalio.gaokao.HomePage

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
fun ShouYeReSouBangDan(
    navController: NavController
){

    // The order of this list sets the ranks. The entry at position 0 gets the first badge and a
    // route ending in 1. With eight entries the indices run 0 to 7, so ranks 4 to 8 use the
    // generic numbered badge.
    val list = listOf(
        "院校报考热度排行榜",
        "毕业半年薪资 TOP 50 专业榜单",
        "本科生毕业半年就业率 TOP 50 专业",
        "2023年双高计划专业名单",
        "教育部直属高校名单",
        "中央部委直属院校",
        "985高校近两年保研推免率",
        "2024年金平果百大高职排名"
    )
    // This context is only used to build the header icon's request; listCard reads its own context
    // in each branch.
    val context= LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        Row(
            modifier = Modifier
                .padding(start = 20.dp, top = 20.dp, bottom = 20.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = ImageRequest.Builder(context).apply {
                    data("file:///android_asset/chaZhuanYe/图标-热搜.png")
                }.build(),
                contentDescription = "热搜",
                modifier = Modifier
                    .padding(end = 10.dp)
                    .size(20.dp)
            )
            Text(
                text = "高考热搜榜单",
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // Loops over indices rather than items because each row needs its position, which picks
        // the badge and supplies the rank in the route.
        for (i in list.indices){
            listCard(
                title = list[i],
                index = i,
                navController = navController
            )
        }


    }
}
/**
 * Draws one row: a rank badge, the title, a flexible gap and a right arrow, with the whole row
 * clickable.
 */
@Composable
fun listCard(
    title:String,
    index:Int,
    navController: NavController
){
    // Remembered with navController, title and index as keys, so the click lambda is rebuilt only
    // when one of them changes.
    val listItemClickDispatcher = remember(navController,title,index){
        {
            // The last route segment is the 1-based rank; for example, the title at index 2
            // navigates to ReSouXiangQing/<title>/3.
            navController.navigate("ReSouXiangQing/$title/${index + 1}")
        }
    }
    Row(
        modifier = Modifier
            .padding(bottom = 15.dp)
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .height(28.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = listItemClickDispatcher
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Indices 0, 1 and 2 each have their own badge image with no number drawn on it. Every
        // other index, including any negative one, falls through to the last branch.
        if (index == 0) {
            val context = LocalContext.current
            AsyncImage(
                model = ImageRequest.Builder(context).apply {
                    data("file:///android_asset/gaokaozhishu/序号-1.png")
                }.build(),
                contentDescription = "右",
                modifier = Modifier.width(20.dp),
                contentScale = ContentScale.Fit
            )
            Text(text = "$title", modifier = Modifier.padding(start = 10.dp), fontSize = 15.sp)
            // A weight of 1f makes the Spacer take all the width the Row has left, which pushes
            // the arrow icon to the right edge.
            Spacer(modifier = Modifier.weight(1f))
            val imageRequest = ImageRequest.Builder(context).apply {
                data("file:///android_asset/sc_detal/图标-右.png")
            }
            AsyncImage(model = imageRequest.build(), contentDescription = "图片", modifier = Modifier.height(16.dp))

        } else if (index == 1) {
            val context = LocalContext.current
            AsyncImage(
                model = ImageRequest.Builder(context).apply {
                    data("file:///android_asset/gaokaozhishu/序号-2.png")
                }.build(),
                contentDescription = "右",
                modifier = Modifier.width(20.dp),
                contentScale = ContentScale.Fit
            )
            Text(text = "$title", modifier = Modifier.padding(start = 10.dp), fontSize = 15.sp)
            Spacer(modifier = Modifier.weight(1f))
            val imageRequest = ImageRequest.Builder(context).apply {
                data("file:///android_asset/sc_detal/图标-右.png")
            }
            AsyncImage(model = imageRequest.build(), contentDescription = "图片", modifier = Modifier.height(16.dp))


        } else if (index == 2) {
            val context = LocalContext.current
            AsyncImage(
                model = ImageRequest.Builder(context).apply {
                    data("file:///android_asset/gaokaozhishu/序号-3.png")
                }.build(),
                contentDescription = "右",
                modifier = Modifier.width(20.dp),
                contentScale = ContentScale.Fit
            )
            Text(text = "$title", modifier = Modifier.padding(start = 10.dp), fontSize = 15.sp)
            Spacer(modifier = Modifier.weight(1f))
            val imageRequest = ImageRequest.Builder(context).apply {
                data("file:///android_asset/sc_detal/图标-右.png")
            }
            AsyncImage(model = imageRequest.build(), contentDescription = "图片", modifier = Modifier.height(16.dp))
        } else {
            val context = LocalContext.current
            // Ranks after the top three show their number over a generic badge
            Box(contentAlignment = Alignment.Center) {
                AsyncImage(
                    model = ImageRequest.Builder(context).apply {
                        data("file:///android_asset/gaokaozhishu/序号-4.png")
                    }.build(),
                    contentDescription = "右",
                    modifier = Modifier.width(20.dp),
                    contentScale = ContentScale.Fit
                )
                // The Box centres this number over the badge image, so index 3 shows 4, matching
                // the rank sent in the route.
                Text(text = "${index + 1}", color = Color(0xFF999999), fontSize = 14.sp)
            }
            Text(text = "$title", modifier = Modifier.padding(start = 10.dp), fontSize = 15.sp)
            Spacer(modifier = Modifier.weight(1f))
            val imageRequest = ImageRequest.Builder(context).apply {
                data("file:///android_asset/sc_detal/图标-右.png")
            }
            AsyncImage(model = imageRequest.build(), contentDescription = "图片", modifier = Modifier.height(16.dp))


        }
    }

}
