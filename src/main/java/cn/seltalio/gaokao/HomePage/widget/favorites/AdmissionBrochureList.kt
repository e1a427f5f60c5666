/*
 * Renders a white, full-width vertical list of admission brochures, with one tappable item per
 * entry and thin inset dividers between items. AdmissionBrochureList walks the list and hands each
 * entry to BrochureItem. It wraps the caller's callback so that a tap reports that item's
 * brochure. BrochureItem draws the title in bold above a grey row holding the type, a dot
 * separator and the date-time text. A preview feeds three sample entries through the same list.
 */
package cn.seltalio.gaokao.HomePage.widget.favorites

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun AdmissionBrochureList(
    modifier: Modifier = Modifier,
    brochures: List<AdmissionBrochure> = emptyList(),
    onBrochureClick: (AdmissionBrochure) -> Unit = {}
) {
    // An empty list leaves this white column with no items and no dividers.
    Column(modifier = modifier.fillMaxWidth().background(Color.White)) {
        brochures.forEachIndexed { index, brochure ->
            BrochureItem(
                brochure = brochure,
                onClick = { onBrochureClick(brochure) }
            )
            // Dividers go only between items: with three brochures, indices 0 and 1 each get one
            // and index 2 gets none.
            if (index < brochures.size - 1) {
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    thickness = 0.5.dp,
                    color = Color(0xFFEEEEEE)
                )
            }
        }
    }
}

@Preview
@Composable
fun AdmissionBrochureListPreview() {
    val brochures = listOf(
        AdmissionBrochure("1", "北京大学2026年招收台湾高中毕业生简章", "招生简章", "2026-02-28 18:00"),
        AdmissionBrochure("2", "复旦大学2026年运动训练专业招生简章", "招生简章", "2026-01-28 18:00"),
        AdmissionBrochure("3", "清华大学2026年高水平运动队招生简章", "招生简章", "2026-01-27 18:00")
    )
    // No click handler is passed, so the default no-op callback receives taps here.
    AdmissionBrochureList(brochures = brochures)
}

/**
 * The whole padded area is the tap target. Because indication is null, a press draws no ripple or
 * highlight.
 */
@Composable
private fun BrochureItem(
    brochure: AdmissionBrochure,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(horizontal = 16.dp, vertical = 14.dp)
    ) {
        // Title
        Text(
            text = brochure.title,
            color = Color(0xFF333333),
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 22.sp
        )
        
        Spacer(modifier = Modifier.height(8.dp))
        
        // Tag and time
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Type and dateTime are shown exactly as stored, with no parsing or reformatting.
            Text(
                text = brochure.type,
                color = Color(0xFF999999),
                fontSize = 12.sp
            )
            // The dot sits between two 8dp gaps, so the type and the time are separated by 16dp
            // plus the dot's width.
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "·",
                color = Color(0xFF999999),
                fontSize = 12.sp
            )
            Spacer(
                modifier = Modifier.width(8.dp)
            )
            Text(
                text = brochure.dateTime,
                color = Color(0xFF999999),
                fontSize = 12.sp
            )
        }
    }
}
