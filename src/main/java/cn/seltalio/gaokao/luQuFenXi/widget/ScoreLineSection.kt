/*
 * Draws a titled table of past admission cutoffs with four columns: year, batch, lowest score and
 * lowest rank. The header row and each data row lay out four equal-weight boxes, with the first
 * start-aligned and the rest centred, so the columns line up. A thin divider follows the header
 * and every row. The batch value comes from the parameter and is the same on every row.
 */
package cn.seltalio.gaokao.luQuFenXi.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.MajorGroupHisItem

/**
 * 历年录取分数线组件
 *
 * 展示专业组历年录取分数线数据，包括年份、批次、最低分、最低位次
 *
 * @param batch 批次（默认"本科"）
 * @param historyList 历史录取数据列表
 * @param professionGroup 专业组编号
 */
@Composable
fun ScoreLineSection(
    batch: String? = "本科",
    historyList: List<MajorGroupHisItem>,
    professionGroup: String?
) {
    // This list must stay the same length as the cells list built for each row, or the header and
    // data columns stop lining up.
    val headers = listOf("年份", "批次", "最低分", "最低位次")

    // The title gains the group suffix for any non-empty professionGroup, including one that is
    // only whitespace. An empty historyList leaves just the title, the header and one divider.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp)
    ) {
        // 标题
        Text(
            text = if (!professionGroup.isNullOrEmpty()) {
                "历年录取分数线 (专业组$professionGroup)"
            } else {
                "历年录取分数线"
            },
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = Color(0xFF333333),
        )

        Spacer(modifier = Modifier.height(12.dp))

        // 表头（首列靠左，其余居中）
        Row(
            modifier = Modifier.fillMaxWidth().height(36.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            headers.forEachIndexed { index, header ->
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = if (index == 0) Alignment.CenterStart else Alignment.Center
                ) {
                    Text(
                        text = header,
                        fontSize = 12.sp,
                        color = Color(0xFF999999)
                    )
                }
            }
        }

        HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFEEEEEE))

        // 数据行
        historyList.forEach { item ->
            Row(
                modifier = Modifier.fillMaxWidth().height(44.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A missing year, score or rank shows "--". Batch has no fallback, so a null batch
                // reaches the list as null. Example: year 2023 with no lowerScore gives 2023, 本科,
                // --, and the rank.
                val cells = listOf(item.year?.toString() ?: "--", batch, item.lowerScore ?: "--", item.lowerRank ?: "--")
                cells.forEachIndexed { index, cell ->
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = if (index == 0) Alignment.CenterStart else Alignment.Center
                    ) {
                        // A null cell still emits its weighted Box, which keeps that column's
                        // width so the following cells stay in place.
                        if (cell != null) {
                            Text(
                                text = cell,
                                fontSize = 13.sp,
                                color = Color(0xFF333333)
                            )
                        }
                    }
                }
            }
            HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFEEEEEE))
        }
    }
}
