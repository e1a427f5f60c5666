/*
 * Renders a tuition-preference picker: a bold heading and grey prompt above one row holding a chip
 * per option. The caller owns the selection; this section only compares each option to
 * selectedTuition and reports taps through onTuitionSelected.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A tapped chip stays unselected until the caller passes the new value back in as selectedTuition.
 */
@Composable
fun TuitionPreferenceSection(
    tuitionOptions: List<String>,
    selectedTuition: String,
    onTuitionSelected: (String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp)
    ) {
        Text(
            text = "学费倾向",
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = "你对学费的敏感度是什么？",
            modifier = Modifier.padding(top = 4.dp, bottom = 12.dp),
            color = Color(0xFF999999),
            fontSize = 13.sp
        )
        // Chips share one row at equal weight, so each narrows as options are added, with no
        // wrapping or scrolling.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Selection uses string equality, so duplicate option strings would both show as
            // selected; an empty list leaves the row blank.
            tuitionOptions.forEach { option ->
                // The "no tuition limit" option is rendered as the unlimited chip
                RegionChip(
                    text = option,
                    isSelected = selectedTuition == option,
                    isUnlimited = option == "不限学费",
                    onClick = { onTuitionSelected(option) },
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}
