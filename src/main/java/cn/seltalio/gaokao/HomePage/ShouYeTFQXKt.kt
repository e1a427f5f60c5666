/*
 * Renders the home-page card for same-score destinations. It shows a header with a login-gated
 * link to the TongFenQuXiang route, then a highlighted line with the province, subject and score.
 * Below that is a bordered table giving the school, major and region shares as percentages. The
 * data comes only from the preloadedData parameter, which is copied into local state on first
 * composition and again whenever a new non-null value arrives through the LaunchedEffect. Nothing
 * is drawn while isLoading is true, so the card stays empty until non-null data has been supplied.
 */
package cn.seltalio.gaokao.HomePage

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.seltalio.gaokao.network.models.sameHome
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
fun ShouYeTFQX(
    navController: NavController,
    token: String,
    preloadedData: sameHome? = null
) {
    // Seeded from preloadedData on first composition only. remember keeps this value across
    // recompositions, so later parameter changes reach it only through the LaunchedEffect below.
    var data by remember { mutableStateOf(preloadedData) }
    val scope = rememberCoroutineScope()
    // Starts true exactly when no data was passed in. The shown code only ever sets it to false,
    // so once the card appears it stays visible.
    var isLoading by remember { mutableStateOf(preloadedData == null) }
    val context = LocalContext.current

    // Show the preloaded data as soon as it is available
    LaunchedEffect(preloadedData) {
        // The effect restarts whenever the preloadedData key changes. A null value is ignored, so
        // the card keeps the last non-null data rather than going blank.
        if (preloadedData != null) {
            data = preloadedData
            isLoading = false
        }
    }

    // Both styles share the 14 sp size, so the highlighted and gray runs of the subtitle read as
    // one sentence.
    val grayStyle = SpanStyle(color = Color(0xFF666666), fontSize = 14.sp)
    val highlightStyle = SpanStyle(color = Color(0xFFFF7040), fontSize = 14.sp)

    // While loading, the composable emits nothing at all, not even a placeholder, so the card
    // takes no space.
    if (!isLoading) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(20.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "同分去向", fontSize = 17.sp, fontWeight = FontWeight.Bold)
                // Takes all remaining width, pushing the more link to the right edge of the header
                // row.
                Spacer(modifier = Modifier.weight(1f))
                // A remembered interaction source with a null indication makes the link clickable
                // without a ripple effect.
                Row(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // An empty token counts as logged out. Navigation happens only with a
                        // non-empty token; otherwise a short login-prompt toast is shown.
                        if (token.isNotEmpty()) navController.navigate("TongFenQuXiang")
                        else Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show()
                    },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "更多",
                        color = Color(0xFF666666),
                        fontSize = 14.sp
                    )
                    // Loads the arrow icon from the app's assets through Coil and tints it the
                    // same gray as the label text.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data("file:///android_asset/xiuGaiChengJi/图标-右.png")
                            .build(),
                        contentDescription = "返回",
                        modifier = Modifier.size(16.dp),
                        colorFilter = ColorFilter.tint(Color(0xFF666666))
                    )
                }
            }
            // Read into a local once, so every text below uses the same value of the state.
            val home = data
            Text(
                text = buildAnnotatedString {
                    withStyle(highlightStyle) {
                        // Any null in the safe-call chain is interpolated as the text null. For
                        // example, a missing score renders as the province and subject followed by
                        // null分.
                        append("${home?.provinceName}/${home?.subject}/${home?.score}分")
                    }
                    withStyle(grayStyle) {
                        append("左右考生中，去向最多的：")
                    }
                },
                modifier = Modifier.padding(top = 10.dp)
            )
            // The 10 dp corner radius here must match the header row's rounded top corners so the
            // gradient stays inside the outline.
            Column(
                modifier = Modifier
                    .padding(vertical = 20.dp)
                    .border(0.5.dp, Color(0xFFFFEED9), RoundedCornerShape(10.dp))
            ) {
                // Gradient fill with only the top corners rounded, fading from the border color to
                // white.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            Brush.verticalGradient(listOf(Color(0xFFFFEED9), Color.White)),
                            RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
                        )
                        .padding(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "同分去向",
                        modifier = Modifier.weight(0.65f),
                        color = Color(0xFF666666),
                        fontSize = 12.sp
                    )
                    // Header weights 0.65 and 0.35 sum to 1, giving a 65% label column and a 35%
                    // right-aligned share column.
                    Text(
                        text = "占比",
                        modifier = Modifier.weight(0.35f),
                        color = Color(0xFF666666),
                        fontSize = 12.sp,
                        textAlign = TextAlign.End
                    )
                }
                Row(modifier = Modifier.padding(horizontal = 10.dp)) {
                    Text(
                        text = "院校:${home?.school?.name}",
                        modifier = Modifier.weight(0.65f),
                        fontSize = 14.sp
                    )
                    // Weights are relative within a row. 0.65 and 0.2 sum to 0.85, so the name
                    // takes about 76% and the rate about 24%, both ending at the row's right edge
                    // like the header.
                    Text(
                        text = "${home?.school?.rate}%",
                        modifier = Modifier.weight(0.2f),
                        color = Color(0xFFFF7040),
                        fontSize = 14.sp,
                        textAlign = TextAlign.End
                    )
                }
                // The two padding calls add up to 10 dp on each side plus 10 dp above, separating
                // the major row from the school row.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .padding(top = 10.dp)
                ) {
                    Text(
                        text = "专业:${home?.special?.name}",
                        modifier = Modifier.weight(0.65f),
                        fontSize = 14.sp
                    )
                    Text(
                        text = "${home?.special?.rate}%",
                        modifier = Modifier.weight(0.2f),
                        color = Color(0xFFFF7040),
                        fontSize = 14.sp,
                        textAlign = TextAlign.End
                    )
                }
                // Padding on all four sides also leaves 10 dp below the last row, before the
                // border.
                Row(modifier = Modifier.padding(10.dp)) {
                    Text(
                        text = "地区:${home?.province?.name}",
                        modifier = Modifier.weight(0.65f),
                        fontSize = 14.sp
                    )
                    Text(
                        text = "${home?.province?.rate}%",
                        modifier = Modifier.weight(0.2f),
                        color = Color(0xFFFF7040),
                        fontSize = 14.sp,
                        textAlign = TextAlign.End
                    )
                }
            }
        }
    }
}
