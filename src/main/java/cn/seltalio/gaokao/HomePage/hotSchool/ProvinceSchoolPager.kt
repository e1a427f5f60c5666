/*
 * Draws the home page's provincial school section: a segmented tab row of school categories, one
 * list entry per featured school, and a header with a view-all link. The composables hold no
 * selection state and only report taps through their callbacks. The caller keeps selectedIndex and
 * passes it back, and it maps the tab index to a type code through the two parallel lists.
 */
package cn.seltalio.gaokao.HomePage.hotSchool

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.HomePage.widget.ProvinceSchool.ProvinceSchoolCard
import cn.seltalio.gaokao.network.models.FeatureSchool

/**
 * This list is index-aligned with categoryTypes: tab 0 "重点院校" pairs with "2", tab 1 with "1", and
 * tab 2 with "3".
 */
val categories = listOf("重点院校", "特色院校", "有硕博点")
val categoryTypes = listOf("2", "1", "3")

/**
 * Highlighting follows selectedIndex only, so a tap changes nothing on screen until the caller
 * passes the new index back.
 */
@Composable
fun CategoryTabs(
    categories: List<String>,
    selectedIndex: Int,
    onCategorySelected: (Int) -> Unit
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
            .border(1.dp, Color(0xFFE0E0E0), RoundedCornerShape(8.dp))
    ) {
        categories.forEachIndexed { index, category ->
            val isSelected = index == selectedIndex
            // 首尾标签只保留外侧圆角
            val shape = when (index) {
                // With a single category, index 0 is also the last one, and this first branch
                // wins, so only the left corners are rounded.
                0 -> RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp)
                categories.size - 1 -> RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp)
                else -> RoundedCornerShape(0.dp)
            }
            // Each tab after the first gets a 0.5dp border that draws the divider between
            // neighbours. Index 2, which is the last of the three categories above, gets
            // right-rounded corners. Indication is null, so a tap shows no ripple.
            Box(
                modifier = Modifier
                    .width(68.dp)
                    .background(if (isSelected) Color(0xFFFF4D4F) else Color.White, shape)
                    .then(
                        if (index > 0) Modifier.border(
                            0.5.dp,
                            Color(0xFFE0E0E0),
                            if (index == 2) RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp)
                            else RoundedCornerShape(0.dp)
                        ) else Modifier
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onCategorySelected(index) }
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = category,
                    color = if (isSelected) Color.White else Color(0xFF666666),
                    fontSize = 13.sp
                )
            }
        }
    }
}


@Composable
fun FeatureSchoolItem(
    school: FeatureSchool,
    index: Int,
    onClick: () -> Unit,
    showDivider: Boolean
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {
        // Missing fields fall back to defaults. A null subjectType becomes an empty string, and
        // score is parsed leniently: "585" gives 585, while null or a non-integer such as "585.5"
        // gives 0.
        val type = school.subjectType ?: ""
        val minScore = school.score?.toIntOrNull() ?: 0

        // levelLabel is split on commas, so "985,211" gives two labels, and an empty string gives
        // no labels rather than one blank label.
        ProvinceSchoolCard(
            name = school.name,
            province = school.province,
            code = "",
            projectType = school.batchName,
            nature = school.nature,
            type = type,
            minScore = minScore,
            onClick = onClick,
            minRank = "",
            labels = school.levelLabel.takeIf { it.isNotEmpty() }?.split(",") ?: emptyList(),
            description = school.summary,
        )

        // With showDivider set to false, the caller can leave out the line under a row.
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                thickness = 0.5.dp,
                color = Color(0xFFEEEEEE)
            )
        }
    }
}

@Composable
fun ProvinceSchoolHeader(
    provinceName: String,
    onViewAllClick: () -> Unit
) {
    // SpaceBetween pushes the province title to the left edge and the view-all link to the right.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "省内实力院校 · $provinceName",
                color = Color(0xFF333333),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // The text and the arrow together form one tap target for onViewAllClick, which shows no
        // ripple.
        Row(
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onViewAllClick
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "查看全部",
                color = Color(0xFF999999),
                fontSize = 14.sp
            )
            Text(
                text = " >",
                color = Color(0xFF999999),
                fontSize = 14.sp
            )
        }
    }
}
