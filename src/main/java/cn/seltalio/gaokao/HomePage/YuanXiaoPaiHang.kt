/*
 * Provides a grey clear icon and a fixed white header row with four columns for a school ranking
 * list: name, nature, type and rank.
 */
package cn.seltalio.gaokao.HomePage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun yuanXiaoClearButton() {
    Icon(Icons.Default.Clear, contentDescription = "清除", tint = Color.Gray)
}

@Composable
fun stickyTableHeader() {
    // The weights 0.45, 0.18, 0.15 and 0.12 add up to 0.90 and are relative, so the name column
    // gets half of the width left after padding (0.45 / 0.90).
    Row(
        modifier = Modifier.background(Color.White).height(40.dp).padding(horizontal = 20.dp).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "院校名称",
            modifier = Modifier.padding(start = 34.dp).weight(0.45f),
            color = Color(0xFF999999),
            fontSize = 12.sp
        )
        // The other labels are end-aligned, and the rank label also keeps 10dp from the row's
        // right edge.
        Text(
            text = "性质",
            modifier = Modifier.weight(0.18f),
            color = Color(0xFF999999),
            fontSize = 12.sp,
            textAlign = TextAlign.End
        )
        Text(
            text = "类型",
            modifier = Modifier.weight(0.15f),
            color = Color(0xFF999999),
            fontSize = 12.sp,
            textAlign = TextAlign.End
        )
        Text(
            text = "排名",
            modifier = Modifier.padding(end = 10.dp).weight(0.12f),
            color = Color(0xFF999999),
            fontSize = 12.sp,
            textAlign = TextAlign.End
        )
    }
}
