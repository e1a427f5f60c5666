/*
 * Renders a white card for one school-and-major entry. The card has a header with the school name,
 * an optional group and an arrow, then an optional major line and a line of parsed enrollment-type
 * labels. Below those, a light-grey inner panel holds the feature description and the enrollment
 * type label and description. Every field is nullable, and each optional piece is left out when
 * its value is absent, so callers can pass partial records. Taps are reported only through the two
 * callbacks, which receive the school code or the feature name.
 */
package cn.seltalio.gaokao.luQuFenXi.widget.major

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.parseEnrollmentType
import cn.seltalio.gaokao.xinMoNiTianBao.widget.EnrollmentTypeShow

/**
 * 学校与专业基本信息展示组件。
 */
@Composable
fun SchoolAndMajorInfoSection(
    schoolCode: String?,
    schoolName: String?,
    groupName: String?,
    schoolType: String?,
    schoolFeatureName: String?,
    schoolFeatureDesc: String?,
    majorName: String?,
    enrollmentTypeDesc: String?,
    enrollmentType: String? = null,
    enrollmentTypeLabel: String? = null,
    onSchoolClick: (String) -> Unit = {},
    onSchoolFeatureClick: (String) -> Unit = {}
) {
    Column(
        modifier = Modifier
            .padding(top = 10.dp)
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp)
    ) {
        // The whole header row is the tap target, with indication set to null so no ripple is
        // drawn; the remembered interaction source keeps the same instance across recompositions.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // With a null school code the tap is swallowed silently, so the arrow still
                    // shows but nothing opens.
                    if (schoolCode != null) {
                        onSchoolClick(schoolCode)
                    }
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null name renders as an empty text, yet the spacers and arrow still appear.
            Text(
                text = schoolName ?: "",
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFF333333)
            )
            // Both spacers are always added, so with no group the name and arrow sit 8dp apart
            // instead of 4dp on each side of the group.
            Spacer(modifier = Modifier.width(4.dp))
            if (groupName != null) {
                // A group of "3" is shown as "(3组)" in the same bold style as the name.
                Text(
                    text = "(${groupName}组)",
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color(0xFF333333)
                )
            }
            Spacer(modifier = Modifier.width(4.dp))
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color(0xFF666666)
            )
        }
        // The whole major row is skipped when the name is null, so no blank line takes its place.
        if (majorName != null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = majorName,
                    fontSize = 12.sp,
                    color = Color(0xFF666666)
                )
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        // parseEnrollmentType runs again on every recomposition, because its result is not
        // remembered.
        val entParsed = parseEnrollmentType(enrollmentType)
        if (entParsed.isNotEmpty()) {
            // Labels are joined with "、", so two entries labelled A and B read "A、B".
            Text(
                text = entParsed.joinToString("、") { it.label },
                modifier = Modifier.padding(top = 2.dp),
                fontSize = 11.sp,
                color = Color.Black
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFFCFCFC))
                .padding(15.dp)
        ) {
            Row(
                // Only clickable when there is something to open
                modifier = if (schoolFeatureName != null) {
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // schoolFeatureName is a parameter, so it smart-casts to non-null inside
                        // this branch and the lambda passes a String.
                        onSchoolFeatureClick(schoolFeatureName)
                    }
                } else {
                    Modifier
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The description is always shown, as empty text when null, so "详情" can appear
                // alone when only the name is set.
                Text(
                    text = schoolFeatureDesc ?: "",
                    fontSize = 14.sp,
                    color = Color(0xFF333333)
                )
                if (schoolFeatureName != null) {
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = "详情",
                        fontSize = 12.sp,
                        color = Color(0xFFFF3830)
                    )
                    Icon(
                        Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = Color(0xFFFF3830)
                    )
                }
            }
            // isNullOrEmpty also skips empty strings here, unlike the name fields above, which
            // render them.
            if (!enrollmentTypeLabel.isNullOrEmpty()) {
                EnrollmentTypeShow(enrollmentTypeLabel)
            }
            if (!enrollmentTypeDesc.isNullOrEmpty()) {
                Text(
                    text = enrollmentTypeDesc,
                    fontSize = 10.sp,
                    color = Color(0xFF999999)
                )
            }
        }
    }
}
