/*
 * Turns an enrollment-type text into a row of small tags, each of which opens a dialog describing
 * its type. EnrollmentTypeShow asks parseEnrollmentType for the entries, keyed on the text, and
 * lays them out. EnrollmentTypeTag draws one entry's icon and label and keeps its own flag for
 * whether its dialog is open, so tapping one tag opens only that tag's dialog.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.EnrollmentTypeInfo
import cn.seltalio.gaokao.parseEnrollmentType
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * 招生类型标签行：把招生类型文本解析为标签，点击标签弹出该类型的说明。
 * 解析不出类型时不绘制任何内容。（Kotlin 版本，依 EnrollmentTypeShowKt.java 写成）
 */
@Composable
fun EnrollmentTypeShow(enrollmentType: String?, modifier: Modifier = Modifier) {
    // Parsed once per distinct text.
    val typeList = remember(enrollmentType) { parseEnrollmentType(enrollmentType) }
    // Returning here also skips the Row, so the passed modifier takes no space when there are no
    // tags.
    if (typeList.isEmpty()) return
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tags keep the parsed order, 8 dp apart, in one Row that does not wrap.
        typeList.forEach { EnrollmentTypeTag(it) }
    }
}

/**
 * Tapping anywhere on the icon-and-label row, without a ripple, sets the dialog flag.
 */
@Composable
private fun EnrollmentTypeTag(type: EnrollmentTypeInfo) {
    val context = LocalContext.current
    // Held per tag instance; it is true while this tag's dialog is open.
    var showDialog by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) { showDialog = true },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 12 dp reminder icon loaded from the app's assets that fades in once loaded; it carries
        // the label as its content description.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data("file:///android_asset/LuQuFenXi/图标-提醒-12-线-蓝.png")
                .crossfade(true)
                .build(),
            contentDescription = type.label,
            modifier = Modifier.size(12.dp)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(text = type.label, color = Color(0xFF4285F4), fontSize = 11.sp)
    }
    // Dismissing and the confirm button both clear the flag.
    if (showDialog) {
        // The title shows the label, and the body shows the description inside a vertically
        // scrollable column, so a long description scrolls within the dialog instead of stretching
        // it.
        AlertDialog(
            onDismissRequest = { showDialog = false },
            confirmButton = {
                TextButton(onClick = { showDialog = false }) {
                    Text("我知道了", color = Color(0xFFFF3830), fontSize = 14.sp)
                }
            },
            title = {
                Text(type.label, color = Color(0xFF333333), fontSize = 16.sp, fontWeight = FontWeight.Bold)
            },
            text = {
                Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
                    Text(type.description, color = Color(0xFF666666), fontSize = 14.sp, lineHeight = 22.sp)
                }
            },
            shape = RoundedCornerShape(12.dp),
            containerColor = Color.White
        )
    }
}
