package cn.seltalio.gaokao.luQuFenXi.widget.major

// Kotlin form of the decompiled MajorInterpretationSectionKt.java (which stays out of the build):
// the 专业解读 card, up to three icon-headed text blocks.

import androidx.compose.foundation.Image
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

/** Icon files are loaded from app assets under this folder; the file name is appended to it. */
private const val ASSET_BASE = "file:///android_asset/LuQuFenXi/专业分析/"

/** Each argument may be null, and a null argument drops its block with no gap left behind. */
@Composable
fun MajorInterpretationSection(majorWhat: String?, majorStudy: String?, suitableStudents: String?) {
    Column(modifier = Modifier.fillMaxWidth().background(Color.White).padding(16.dp)) {
        Text(text = "专业解读", color = Color(0xFF333333), fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(16.dp))
        // Only null skips a block; an empty string still draws the icon and heading with empty
        // body text.
        if (majorWhat != null) {
            InterpretationItem("图标-专业是什么-24.png", "专业是什么", majorWhat)
            Spacer(modifier = Modifier.height(16.dp))
        }
        if (majorStudy != null) {
            InterpretationItem("图标-主要学什么-24.png", "主要学什么", majorStudy)
            Spacer(modifier = Modifier.height(16.dp))
        }
        if (suitableStudents != null) {
            InterpretationItem("图标-适合什么类型的学生-24.png", "适合什么类型的学生", suitableStudents)
        }
    }
}

@Composable
private fun InterpretationItem(iconFileName: String, title: String, content: String) {
    // The request takes the current Context and the full asset URI, for example ASSET_BASE +
    // "图标-主要学什么-24.png", and the painter draws the icon once Coil has loaded it.
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current).data(ASSET_BASE + iconFileName).build()
    )
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null contentDescription marks the icon as decorative, since the heading beside it
            // carries the meaning; Fit scales the image to 20.dp and keeps its aspect ratio.
            Image(painter = painter, contentDescription = null, modifier = Modifier.size(20.dp), contentScale = ContentScale.Fit)
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = title, color = Color(0xFF333333), fontSize = 15.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(modifier = Modifier.height(8.dp))
        // lineHeight 22.sp spaces out wrapped lines, because the body text can run over several
        // lines.
        Text(text = content, color = Color(0xFF666666), fontSize = 14.sp, lineHeight = 22.sp)
    }
}
