/*
 * Builds the 院校解读 card: a bold heading, then four InterpretationItem blocks in a fixed order
 * separated by 16 dp spacers. Each block gets a bundled asset icon, a title and one text field of
 * AiInterpretion as its body. The card has no state of its own; it recomposes whenever the caller
 * passes a new AiInterpretion.
 */
package cn.seltalio.gaokao.luQuFenXi.widget

// Kotlin form of the decompiled SchoolInterpretationSectionKt.java (which stays out of the build):
// the 院校解读 section with its four fixed items.

import androidx.compose.foundation.background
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.AiInterpretion
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * A null aiInterpretion, or any null field, falls back to that item's 暂无… text, so all four items
 * always appear.
 */
@Composable
fun SchoolInterpretationSection(aiInterpretion: AiInterpretion?) {
    // Only 2 dp of vertical padding, so the card sits almost flush with whatever is above and
    // below it.
    Column(modifier = Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 16.dp, vertical = 2.dp)) {
        Text(text = "院校解读", color = Color(0xFF333333), fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(16.dp))
        // Each call picks one AiInterpretion field and its own fallback text; changing the order
        // here changes the order on screen.
        InterpretationItem(
            "file:///android_asset/LuQuFenXi/AI分析/图标-院校定位-24.png", "院校定位",
            aiInterpretion?.collegePositioning ?: "暂无院校定位信息"
        )
        Spacer(modifier = Modifier.height(16.dp))
        InterpretationItem(
            "file:///android_asset/LuQuFenXi/AI分析/图标-优势特色-24.png", "优势特色",
            aiInterpretion?.advantageFeatures ?: "暂无优势特色信息"
        )
        Spacer(modifier = Modifier.height(16.dp))
        InterpretationItem(
            "file:///android_asset/LuQuFenXi/AI分析/图标-资源培养-24.png", "资源培养",
            aiInterpretion?.resourceTraining ?: "暂无资源培养信息"
        )
        Spacer(modifier = Modifier.height(16.dp))
        // This item reuses the 志愿位置建议 icon asset.
        InterpretationItem(
            "file:///android_asset/LuQuFenXi/AI分析/图标-志愿位置建议-24.png", "就业与升学",
            aiInterpretion?.employmentFurtherstudy ?: "暂无就业与升学信息"
        )
    }
}

/**
 * The icon loads through a Coil ImageRequest from an android_asset URI, and the title doubles as
 * its content description. The body uses a 20 sp line height, so long texts wrap onto evenly
 * spaced lines with no length limit.
 */
@Composable
private fun InterpretationItem(iconUrl: String, title: String, content: String) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(iconUrl).build(),
                contentDescription = title,
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(text = title, color = Color(0xFF333333), fontSize = 14.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = content, color = Color(0xFF666666), fontSize = 13.sp, lineHeight = 20.sp)
    }
}
