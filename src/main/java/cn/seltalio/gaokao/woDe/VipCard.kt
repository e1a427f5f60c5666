/*
 * Draws a tappable membership card. A banner image is picked from vipType, with an expiry label
 * laid over it, followed by three equal-width feature tiles built by littleCard and a centered
 * slogan flanked by gradient lines. Every image is an app asset URI loaded through Coil's
 * AsyncImage. Taps anywhere on the column's content go to the caller's onClick.
 */
package cn.seltalio.gaokao.woDe

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
fun VipCard(vipType: Int?=null, time: String?=null, onClick: () -> Unit={}){
    // Only vipType == 2 selects the member banner; null and every other value fall back to the
    // "becoming a member" banner.
    val url = if (vipType==2){
        "file:///android_asset/wode/按钮-状元卡会员.png"
    }else{
        "file:///android_asset/wode/按钮-即将成为状元卡会员.png"
    }
    // Modifier order matters here. Horizontal padding comes before the border, so the border sits
    // 20dp in from each side. The bottom padding comes after the border and before clickable, so
    // that 20dp strip is inside the border but outside the tap area.
    Column(
        Modifier.fillMaxWidth()
            .padding(horizontal = 20.dp)
            .border(1.dp, Color(0xfffff0f0),RectangleShape)
            .padding(
                bottom = 20.dp,
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick=onClick
            )
    ) {
        Box(Modifier) {
            // fillMaxWidth with Crop makes the banner span the card's width, filling its bounds
            // without distortion.
            AsyncImage(model = ImageRequest.Builder(LocalContext.current).data(url).build(),
                contentDescription = null,
                Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
            // The expiry date is only shown for members that have one
            if (vipType == 2 && !time.isNullOrEmpty()) {
                // The label is declared after the image, so it draws on top, anchored 50dp from
                // the banner's bottom-left corner.
                Text(
                    text = "至 ${time}到期",
                    modifier = Modifier.align(Alignment.BottomStart).padding(start = 50.dp, bottom = 8.dp),
                    color = Color.White,
                    fontSize = 12.sp
                )
            }
        }
        // The 16dp horizontal padding lines the tiles up with the slogan row below.
        Row (Modifier.fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)){
            // Each of the three weight(1f) rows gets one third of the width, whatever its text
            // length.
            Row(Modifier.weight(1f)) {
                littleCard("file:///android_asset/wode/图标-志愿-20-彩.png","志愿指导","专业为你领航")
            }
            Row(Modifier.weight(1f)) {
                littleCard("file:///android_asset/wode/图标-问答-20-彩.png","问题答疑","疑问迎刃而解")
            }
            Row(Modifier.weight(1f)) {
                littleCard("file:///android_asset/wode/图标-资料-20-彩.png","免费资料","尽享宝藏资料")
            }
        }
        Box (Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
            // The two decorative lines use mirrored gradients: left goes white to orange, right
            // goes orange to white. Both are most saturated next to the centered text.
            Box(
                Modifier.align(Alignment.CenterStart)
                    .width(40.dp)
                    .height(2.dp)
                    .background(Brush.horizontalGradient(listOf(Color.White, Color(0xffffcf99))))
            )
            Text(text = "1V1志愿咨询指导，免费领取会员福利", modifier = Modifier.align(Alignment.Center), color = Color(0xff999999), fontSize = 12.sp, fontWeight = FontWeight.W700)
            Box(
                Modifier.align(Alignment.CenterEnd)
                    .width(40.dp)
                    .height(2.dp)
                    .background(Brush.horizontalGradient(listOf(Color(0xffffcf99), Color.White)))
            )
        }
    }

}
@Composable
private fun VipCardPreview(){
    // Null arguments exercise the fallback banner, and the expiry label is hidden.
    VipCard(null, null)
}
/**
 * Shows a fixed 24dp icon with a title and a smaller caption stacked to its right. Fit keeps the
 * whole icon visible.
 */
@Composable
fun littleCard(img: String, title: String, content: String){
    Row(modifier = Modifier) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(img)
                .build(),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.Fit
        )
        Column(Modifier.padding(start = 3.dp)) {
            Text(text = title, color = Color(0xff804400), fontSize = 14.sp)
            Text(text = content, color = Color(0xff999999), fontSize = 10.sp)
        }
    }
}
