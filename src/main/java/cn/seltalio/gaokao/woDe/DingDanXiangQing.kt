/*
 * Shows a read-only order detail screen in Jetpack Compose, built only from five strings the
 * caller passes in, with no loading or state of its own. A 40dp header holds a centred title and a
 * back icon, loaded from the app assets through Coil, that calls backToLastPage on the
 * NavController. Below it five rounded white rows each pair a fixed label with one value. The
 * order-number row also has a copy button that puts the code on the system clipboard through
 * copyToClipboard and confirms with a Toast.
 */
package cn.seltalio.gaokao.woDe

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.seltalio.gaokao.backToLastPage
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Every argument is shown exactly as given, with no parsing or formatting, so an empty string just
 * leaves that row's value blank.
 */
@Composable
fun DingDanXiangQing(
    navController: NavController,
    name: String,
    code: String,
    date: String,
    price: String,
    endDate: String
) {
    val context = LocalContext.current
    // Status-bar and system-bar insets pad the column top and bottom, so the header clears the
    // status bar and the last row clears the navigation bar.
    val topPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val bottomPadding = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .padding(top = topPadding, bottom = bottomPadding)
            .fillMaxWidth()
    ) {
        Box(
            modifier = Modifier
                .height(40.dp)
                .fillMaxWidth()
        ) {
            // The click modifier comes after padding and size, so only the 24dp icon responds to
            // taps, and indication = null turns off the ripple.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/sc_detal/图标-返回-24-线-黑.png")
                    .build(),
                contentDescription = "返回",
                modifier = Modifier
                    .padding(start = 20.dp)
                    .size(24.dp)
                    .align(Alignment.CenterStart)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { navController.backToLastPage(context as? ComponentActivity) }
            )
            Text(
                text = "订单详情",
                modifier = Modifier.align(Alignment.Center),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // The first padding is the outer margin, the background fills what is inside it, and the
        // second padding insets the text, so each row is a card 20dp from the screen edges with
        // 10dp inside it.
        Row(
            Modifier
                .padding(horizontal = 20.dp, vertical = 5.dp)
                .background(Color.White, RoundedCornerShape(10.dp))
                .padding(10.dp)
        ) {
            Text(
                text = "订单名称",
                fontSize = 14.sp
            )
            // The weighted spacer takes whatever width the label and value leave, which pushes the
            // value to the right edge.
            Spacer(Modifier.weight(1f))
            Text(
                text = name,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Row(
            Modifier
                .padding(horizontal = 20.dp, vertical = 5.dp)
                .background(Color.White, RoundedCornerShape(10.dp))
                .padding(10.dp)
        ) {
            Text(
                text = "订单编号",
                fontSize = 14.sp
            )
            Spacer(Modifier.weight(1f))
            Text(
                text = code,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // Border is drawn before the padding, so the outline surrounds the 5dp by 2dp gap
            // around "复制"; the click is attached after the padding, so only the inner text area
            // reacts.
            Box(
                modifier = Modifier
                    .border(0.5.dp, Color.LightGray, RoundedCornerShape(2.dp))
                    .padding(horizontal = 5.dp, vertical = 2.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // The code is copied first and the Toast is shown afterwards, so the
                        // confirmation appears only once setPrimaryClip has returned.
                        copyToClipboard(context, code)
                        Toast.makeText(context, "订单编号已复制", Toast.LENGTH_SHORT).show()
                    }
            ) {
                Text(
                    text = "复制",
                    color = Color(0xFF999999),
                    fontSize = 12.sp
                )
            }
        }
        Row(
            Modifier
                .padding(horizontal = 20.dp, vertical = 5.dp)
                .background(Color.White, RoundedCornerShape(10.dp))
                .padding(10.dp)
        ) {
            Text(
                text = "订单时间",
                fontSize = 14.sp
            )
            Spacer(Modifier.weight(1f))
            Text(
                text = date,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Row(
            Modifier
                .padding(horizontal = 20.dp, vertical = 5.dp)
                .background(Color.White, RoundedCornerShape(10.dp))
                .padding(10.dp)
        ) {
            Text(
                text = "支付金额",
                fontSize = 14.sp
            )
            Spacer(Modifier.weight(1f))
            // The currency sign is put in front of the raw string, so a price of "199" is shown as
            // "￥199" and "199.00" as "￥199.00".
            Text(
                text = "￥$price",
                color = Color(0xFFFF3830),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Row(
            Modifier
                .padding(horizontal = 20.dp, vertical = 5.dp)
                .background(Color.White, RoundedCornerShape(10.dp))
                .padding(10.dp)
        ) {
            Text(
                text = "会员结束时间",
                fontSize = 14.sp
            )
            Spacer(Modifier.weight(1f))
            Text(
                text = endDate,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Looks up the clipboard service from the given context and replaces the primary clip with the
 * code as plain text.
 */
private fun copyToClipboard(context: Context, code: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // "订单编号" is the clip's label, which describes the clip; only code is the text that gets
    // pasted.
    clipboard.setPrimaryClip(ClipData.newPlainText("订单编号", code))
}
