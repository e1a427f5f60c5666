/*
 * Compose row and card widgets for lists of news-style items: exam news, information records with
 * an optional thumbnail, ranked hotspot entries, and pinned top-information cards. Each composable
 * remembers a MutableInteractionSource and passes indication = null to clickable, so a tap has no
 * ripple. Every click goes through a private helper that calls navigate on the given
 * NavHostController. Exam news opens the "WebBrowserPage" route with its URL encoded into the
 * query. The other three open "ZiXunDetail/{id}". The composables share no state with each other.
 */
package cn.seltalio.gaokao.HomePage.widget.news

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import cn.seltalio.gaokao.network.models.ExamNews
import cn.seltalio.gaokao.network.models.TopInformation
import cn.seltalio.gaokao.network.models.records
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * One exam-news row: a title of up to two lines above a line with the organisation name and the
 * publish date.
 */
@Composable
fun ExamNewsItem(
    news: ExamNews,
    navController: NavHostController,
) {
    // Remembered so the same source survives recomposition; with indication = null it only stops a
    // ripple from showing.
    val interactionSource = remember { MutableInteractionSource() }

    // Modifier order matters: background covers the whole row including the 20dp padding, but
    // clickable comes after padding, so only the inner content area responds to taps.
    Row(
        modifier = Modifier
            .background(Color.White)
            .padding(20.dp)
            .clickable(interactionSource = interactionSource,
                indication = null){openExamNewsDetail(news, navController)}
    ) {
        //文字部分
        Column(modifier = Modifier
            .weight(1f)
        ) {
            // Long titles are cut at two lines and end with an ellipsis, so every row keeps a
            // bounded height.
            Text(
                text = news.title,
                fontSize = 16.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )

            // 时间和来源部分
            Row (
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(top = 8.dp)
            ){
                Text(
                    text = news.orgName,
                    fontSize = 12.sp,
                    color = Color(0xFF999999)
                )
                // The outer width(0.5.dp) and height(12.dp) constrain the Divider, so it draws as
                // a short vertical rule between the source and the date, not a horizontal line.
                Divider(
                    thickness = 0.5.dp,
                    color = Color(0xFFEBEBEB),
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .height(12.dp)
                        .width(0.5.dp)
                )
                Text(
                    text = news.publishDate,
                    fontSize = 12.sp,
                    color = Color(0xFF999999)
                )
            }
        }
    }
}

private fun openExamNewsDetail(news: ExamNews, navController: NavHostController){
    val encodeUrl = java.net.URLEncoder.encode(news.url, "UTF-8")
    navController.navigate("WebBrowserPage?url=$encodeUrl")
}

//咨询中心
//<editor-fold desc="咨询中心">
@Composable
fun ExaminationNewsItem(
    news: records,
    navController: NavHostController,
) {
    // Same no-ripple click setup as ExamNewsItem.
    val interactionSource = remember { MutableInteractionSource() }

    // height(88.dp) comes after padding(20.dp), so the content area is 88dp tall and the whole row
    // is 128dp tall. Taps inside the padding are ignored.
    Row(
        modifier = Modifier
            .background(Color.White)
            .padding(20.dp)
            .height(88.dp)
            .clickable(interactionSource = interactionSource,
                indication = null){openExaminationDetail(navController, news)}
    ) {
        // An empty img string selects the text-only layout. Any other value selects the layout
        // with the thumbnail on the right.
        if (news.img.isEmpty()) {

            // 文字部分
            Column(modifier = Modifier
                .weight(1f)
            ) {
                // Title is capped at two lines so it fits the fixed 88dp content height together
                // with the meta line below it.
                Text(
                    text = news.title,
                    fontSize = 16.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )

                // 时间和阅读量部分
                Row (
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(top = 8.dp)
                ){
                    Text(
                        text = news.createTime,
                        fontSize = 12.sp,
                        color = Color(0xFF999999)
                    )
                    Divider(
                        thickness = 0.5.dp,
                        color = Color(0xFFEBEBEB),
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .height(12.dp)
                            .width(0.5.dp)
                    )

                    // Shows the raw num followed by the 阅读 suffix; unlike HotspotNewsItem, it does
                    // not go through formatNum.
                    Text(
                        text = "${news.num}阅读 ",
                        fontSize = 12.sp,
                        color = Color(0xFF999999)
                    )
                }
            }
        } else {
            // 文字部分
            Column(modifier = Modifier
                .weight(5f / 8f)
            ) {
                Text(
                    text = news.title,
                    fontSize = 16.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )

                // 时间和阅读量部分
                Row (
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(top = 8.dp)
                ){
                    Text(
                        text = news.createTime,
                        fontSize = 12.sp,
                        color = Color(0xFF999999)
                    )
                    Divider(
                        thickness = 0.5.dp,
                        color = Color(0xFFEBEBEB),
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .height(12.dp)
                            .width(0.5.dp)
                    )

                    Text(
                        text = "${news.num}阅读 ",
                        fontSize = 12.sp,
                        color = Color(0xFF999999)
                    )
                }
            }

            // The 20dp gap separates the text from the thumbnail. The text column is the only
            // weighted child, so it takes all the width left after this spacer and the image. The
            // image fills the 88dp height, and ContentScale.Fit keeps all of it visible.
            Spacer(modifier = Modifier.width(20.dp))

            // 图片部分
            AsyncImage(
                model = news.img,
                contentDescription = null,
                modifier = Modifier
                    .height(88.dp),
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * The record id is put straight into the route path, so the detail route receives it as a path
 * segment.
 */
private fun openExaminationDetail(navController: NavHostController,record :records){
    val id = record.id
    navController.navigate("ZiXunDetail/$id")
}

/**
 * A single-line ranked entry. rank is zero-based and is shown as rank + 1.
 */
@Composable
fun HotspotNewsItem(
    rank: Int,
    hotspot: records,
    navController: NavHostController,
) {
    val interactionSource = remember { MutableInteractionSource() }

    // Only the inner area inside the 16dp and 12dp padding is clickable, because clickable is
    // applied after padding.
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .clickable(interactionSource = interactionSource,
                indication = null){openHotspotDetail(navController,hotspot)},
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 排名图标
        val imageUrl = when (rank){
            // Ranks 0, 1 and 2 each get their own badge asset. Every other rank, including
            // negative values, uses the fourth asset.
            0 -> "file:///android_asset/homePage/HomePageNew/序号底图1.png"
            1 -> "file:///android_asset/homePage/HomePageNew/序号底图2.png"
            2 -> "file:///android_asset/homePage/HomePageNew/序号底图3.png"
            else -> "file:///android_asset/homePage/HomePageNew/序号底图4.png"
        }
        Box(
            modifier = Modifier.size(20.dp),
            contentAlignment = Alignment.Center
        ){
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(imageUrl).build(),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
            // Example: rank 0 shows "1" in white over the first badge, and rank 5 shows "6" in
            // grey over the fourth badge.
            Text(
                text = "${rank+1}",
                color = if (rank < 3) Color.White else Color(0xFF999999),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }


        // Fixed 12dp gaps sit on both sides of the title. The title has weight 1f, so it shrinks
        // and ellipsizes first, and the read count stays fully visible.
        Spacer(modifier = Modifier.width(12.dp))

        // 标题
        Text(
            text = hotspot.title,
            color = Color(0xFF333333),
            fontSize = 15.sp,
            modifier = Modifier.weight(1f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        Spacer(modifier = Modifier.width(12.dp))

        // 阅读量
        Text(
            text = formatNum(hotspot.num),
            color = Color(0xFF999999),
            fontSize = 12.sp
        )
    }
}

/**
 * Opens the same detail route as the information rows, keyed by the record id.
 */
private fun openHotspotDetail(navController: NavHostController, record: records) {
    val id = record.id
    navController.navigate("ZiXunDetail/$id")
}

/**
 * A pinned information card: a bold title, an optional image area, and a footer with the 置顶 label,
 * source, time and read count.
 */
@Composable
fun TopInformationItem(
    topInfo: TopInformation,
    navController: NavHostController,
) {
    // 分割 img 字符串，排除空字符串和多余空白
    val images = remember(topInfo.img) {
        // The image list is computed again only when img changes. Example: "a.jpg, ,b.jpg" becomes
        // ["a.jpg", "b.jpg"]. An empty img string splits to [""], which filters down to an empty
        // list, so the image area is skipped.
        topInfo.img.split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
    }

    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // The whole card, title, images and footer, opens the detail route for this item's
                // id.
                openTopInformationDetail(navController, topInfo)
            }
    ) {
        // 标题
        Text(
            text = topInfo.title,
            color = Color(0xFF333333),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )

        // 图片区域
        if (images.isNotEmpty()) {
            // The spacing above and below the images is added only when there is at least one
            // image, so cards without images stay compact.
            Spacer(modifier = Modifier.height(12.dp))
            // One image fills the width. Two or three images share a row. Four or more show only
            // the first image at full width.
            when (images.size) {
                1 -> {
                    AsyncImage(
                        model = images[0],
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.Crop
                    )
                }
                2, 3 -> {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Each image gets weight 1f and 2dp of side padding, so the images split
                        // the row equally.
                        images.forEach { imgUrl ->
                            AsyncImage(
                                model = imgUrl,
                                contentDescription = null,
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(horizontal = 2.dp),
                                contentScale = ContentScale.Crop
                            )
                        }
                        // 两张图时补一个空位，保持与三张图同宽
                        if (images.size == 2) {
                            // With two images, this weighted spacer makes a third equal slot, so
                            // each image is one third wide, the same as in the three-image layout.
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }
                else -> {
                    AsyncImage(
                        model = images[0],
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            // This gap keeps the footer apart from the images.
            Spacer(modifier = Modifier.height(12.dp))
        }

        // 底部信息
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The red 置顶 label always comes first, marking the card as pinned.
            Text(
                text = "置顶",
                color = Color(0xFFE53935),
                fontSize = 12.sp,
                modifier = Modifier.padding(end = 8.dp)
            )

            Text(
                text = topInfo.comeFrom,
                color = Color(0xFF666666),
                fontSize = 12.sp,
                modifier = Modifier.padding(end = 8.dp)
            )

            Text(
                text = "·",
                color = Color(0xFF999999),
                fontSize = 12.sp,
                modifier = Modifier.padding(end = 8.dp)
            )

            Text(
                text = topInfo.createTime,
                color = Color(0xFF999999),
                fontSize = 12.sp,
                modifier = Modifier.padding(end = 8.dp)
            )

            Text(
                text = "·",
                color = Color(0xFF999999),
                fontSize = 12.sp,
                modifier = Modifier.padding(end = 8.dp)
            )

            // Shows the raw num with the 次阅读 suffix; it does not go through formatNum.
            Text(
                text = "${topInfo.num}次阅读",
                color = Color(0xFF999999),
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Uses the same ZiXunDetail route as the record rows, keyed by the TopInformation id.
 */
private fun openTopInformationDetail(navController: NavHostController, information: TopInformation) {
    val id = information.id
    navController.navigate("ZiXunDetail/$id")
}

/**
 * Counts of 10000 or more are divided by 10000 and shown with one decimal and the 万 suffix: 12345
 * gives "1.2万" and 10000 gives "1.0万". Smaller counts, such as 9999, are shown as they are.
 * String.format uses the default locale, so the decimal separator can differ from '.'.
 */
private fun formatNum(num:Int):String{
    if(num >= 10000){
        return String.format("%.1f万",num / 10000.0)
    }
    return num.toString()
}
//</editor-fold>
