package cn.seltalio.gaokao.xinMoNiTianBao.widget

// Kotlin form of the decompiled EnrollmentTypeShowKt.java (which stays out of the build): the
// enrollment-type tags of a school or major, each opening a dialog with the type's description.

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

@Composable
fun EnrollmentTypeShow(enrollmentType: String?, modifier: Modifier = Modifier) {
    // Parsed once per distinct text; nothing is drawn when no type is recognised.
    val typeList = remember(enrollmentType) { parseEnrollmentType(enrollmentType) }
    if (typeList.isEmpty()) return
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        typeList.forEach { EnrollmentTypeTag(it) }
    }
}

@Composable
private fun EnrollmentTypeTag(type: EnrollmentTypeInfo) {
    var showDialog by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) { showDialog = true },
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data("file:///android_asset/LuQuFenXi/图标-提醒-12-线-蓝.png")
                .crossfade(true)
                .build(),
            contentDescription = type.label,
            modifier = Modifier.size(12.dp)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(text = type.label, color = Color(0xFF4285F4), fontSize = 11.sp)
    }
    if (showDialog) {
        AlertDialog(
            onDismissRequest = { showDialog = false },
            confirmButton = {
                TextButton(onClick = { showDialog = false }) { Text("确定") }
            },
            title = {
                Text(text = type.label, color = Color(0xFF333333), fontSize = 16.sp, fontWeight = FontWeight.Bold)
            },
            text = {
                Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
                    Text(text = type.description, color = Color(0xFF666666), fontSize = 14.sp, lineHeight = 22.sp)
                }
            },
            shape = RoundedCornerShape(12.dp),
            containerColor = Color.White
        )
    }
}
