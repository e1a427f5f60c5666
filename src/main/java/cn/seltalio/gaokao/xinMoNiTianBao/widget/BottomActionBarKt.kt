/*
 * Renders a bottom action bar. The left side shows the batch name and a one-line summary of
 * subject, score and rank. The right side shows a preview button and an AI-help button. All
 * displayed data comes from BottomActionViewModel flows, collected as Compose state, so the bar
 * recomposes whenever the view model emits. The caller's previewMode is pushed into the view model
 * from an effect. Every click is delegated to caller callbacks, except the preview button, which
 * first checks the selected count.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.BottomActionViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * switchLabel's text is never drawn here; only its emptiness matters, deciding whether the batch
 * row is tappable and shows an arrow. status is compared only against 2, so every other value gets
 * the filled AI-help style.
 */
@Composable
fun BottomActionBar(
    modifier: Modifier = Modifier,
    batchName: String = "本科批",
    onSwitchClick: () -> Unit = {},
    onPreviewClick: () -> Unit = {},
    onAiHelpClick: () -> Unit = {},
    previewMode: PreviewMode? = PreviewMode.BY_GROUP,
    viewModel: BottomActionViewModel = viewModel(),
    switchLabel: String = "",
    status: Int = 0,
) {
    val context = LocalContext.current
    // Keyed on previewMode, so it reruns only when the argument changes rather than on every
    // recomposition. A null argument skips the call and leaves whatever mode the view model
    // already holds.
    LaunchedEffect(previewMode) {
        if (previewMode != null) viewModel.setPreviewMode(previewMode)
    }
    // Each of these four reads subscribes this composable to one view model flow, so a change in
    // any of them rebuilds the summary and the button label below.
    val userSubject by viewModel.userSubject.collectAsState()
    val score by viewModel.score.collectAsState()
    val rankNum by viewModel.rankNum.collectAsState()
    val selectedCount by viewModel.selectedCount.collectAsState()
    // Build status line: "{subject} {score}分 {rank}位".
    val summary = buildString {
        // Worked example: subject "物理", score "600" and an empty rank give "物理 600分". Only a
        // present rank of "1200" would append " 1200位".
        if (userSubject.isNotEmpty()) {
            append(userSubject)
        }
        if (score.isNotEmpty()) {
            // The separator checks the builder's own length, so a space is added only when an
            // earlier part was written and a leading space is never produced.
            if (isNotEmpty()) append(" ")
            append("${score}分")
        }
        if (rankNum.isNotEmpty()) {
            if (isNotEmpty()) append(" ")
            append("${rankNum}位")
        }
        // With subject, score and rank all empty, the line shows "--" instead of an empty Text.
        if (isEmpty()) {
            append("--")
        }
    }
    // Empty click handler keeps taps from reaching the content underneath.
    Box(
        modifier = modifier.fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {}
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                // An empty switchLabel makes this row clickable and adds the arrow icon. Any
                // non-empty label leaves the row inert with no arrow, so onSwitchClick can only
                // fire when the label is empty.
                Row(
                    modifier = if (switchLabel.isEmpty()) {
                        // This remember sits inside a branch, so switching switchLabel between
                        // empty and non-empty discards the remembered interaction source and
                        // creates a new one when the branch returns.
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onSwitchClick
                        )
                    } else {
                        Modifier
                    },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = batchName,
                        color = Color(0xFF333333),
                        fontSize = 14.sp
                    )
                    if (switchLabel.isEmpty()) {
                        // The icon is loaded by Coil from the app's assets through a file URI,
                        // with a new request built on each recomposition.
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data("file:///android_asset/match/图标-右箭头-灰.png")
                                .build(),
                            contentDescription = "切换",
                            modifier = Modifier.size(16.dp)
                        )
                    }
                }
                // A 4dp gap separates the batch name row from the smaller grey summary line.
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = summary,
                    color = Color(0xFF666666),
                    fontSize = 10.sp
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The gradient background is applied before clickable and padding, so the whole
                // 40dp-high pill, padding included, is painted and receives taps.
                Box(
                    modifier = Modifier.height(40.dp)
                        .background(
                            Brush.horizontalGradient(listOf(Color(0xFFFF8800), Color(0xFFFF3830))),
                            RoundedCornerShape(8.dp)
                        )
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {
                            // With zero selections, a short toast is shown and onPreviewClick is
                            // not called, so the callback only runs when selectedCount is at least
                            // 1.
                            if (selectedCount == 0) {
                                Toast.makeText(context, "暂无填报志愿", Toast.LENGTH_SHORT).show()
                            } else {
                                onPreviewClick()
                            }
                        }
                        .padding(horizontal = 20.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The label embeds the live count, for example "预览志愿表 (3)" after three
                    // selections, and updates as selectedCount emits.
                    Text(
                        text = "预览志愿表 (${selectedCount})",
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // When status is 2, the AI button is outlined, with a gradient border and
                // gradient-painted text. Any other status uses a filled light gradient with a
                // member icon and brown text. Both variants call the same onAiHelpClick.
                if (status == 2) {
                    Row(
                        modifier = Modifier.height(40.dp)
                            .border(
                                1.dp,
                                Brush.horizontalGradient(
                                    listOf(Color(0xFFFF8800), Color(0xFFFF4C45), Color(0xFFFFBB33))
                                ),
                                RoundedCornerShape(8.dp)
                            )
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = onAiHelpClick
                            )
                            .padding(horizontal = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // No color is passed here; the brush in TextStyle paints the glyphs
                        // themselves with the gradient instead.
                        Text(
                            text = "AI帮选",
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            style = TextStyle(
                                brush = Brush.horizontalGradient(
                                    listOf(Color(0xFFFF8800), Color(0xFFFF4C45), Color(0xFFFF4C45))
                                )
                            )
                        )
                    }
                } else {
                    // This variant uses 8dp horizontal padding instead of 12dp, leaving room for
                    // the 16dp icon in front of the text.
                    Row(
                        modifier = Modifier.height(40.dp)
                            .background(
                                Brush.horizontalGradient(
                                    listOf(Color(0xFFFFF1D6), Color(0xFFFFCF99), Color(0xFFFFCF99))
                                ),
                                RoundedCornerShape(8.dp)
                            )
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = onAiHelpClick
                            )
                            .padding(horizontal = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon is loaded from assets the same way as the arrow above and sits
                        // before the label inside the same clickable row.
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data("file:///android_asset/MoNiTianBao/图标-会员-16-彩.png")
                                .build(),
                            contentDescription = "切换",
                            modifier = Modifier.size(16.dp)
                        )
                        Text(
                            text = "AI帮选",
                            color = Color(0xFF804400),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
    }
}
