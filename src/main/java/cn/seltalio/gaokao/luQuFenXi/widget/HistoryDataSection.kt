/*
 * Renders a table of past admission records for a major group: a grey header row, then one 44dp
 * row for each MajorGroupHisItem, each row followed by a thin divider. Every data row splits its
 * width with the same weights as the header, so the cells line up under their titles. The last
 * cell passes the rank and score difference to RankDiffText. An empty historyList shows only the
 * header and its divider.
 */
package cn.seltalio.gaokao.luQuFenXi.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.MajorGroupHisItem
import cn.seltalio.gaokao.network.models.TextDescription
import cn.seltalio.gaokao.xinMoNiTianBao.widget.RankDiffText

/**
 * 历史数据区块（使用Compose原生组件）
 * @param historyList 历史数据列表
 * @param description 描述信息（未使用）
 */
@Composable
fun HistoryDataSection(
    historyList: List<MajorGroupHisItem>,
    description: TextDescription?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 10.dp, vertical = 2.dp)
    ) {
        // 表头
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(36.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Index 4 gets weight 1.5 for the longer title. The weights add up to 4 × 0.8 + 1.5 =
            // 4.7, so that column takes about 32% of the row.
            val headers = listOf("年份","最低分专业","最低分","最低位次","等效位差/等效分差")
            headers.forEachIndexed { index, header ->
                Box(
                    modifier = Modifier.weight(if (index == 4) 1.5f else 0.8f),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(
                        text = header,
                        fontSize = 12.sp,
                        color = Color(0xFF999999)
                    )
                }
            }
        }

        // 分隔线
        HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFEEEEEE))

        // 数据行
        historyList.forEach { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A missing field becomes "--" so that every row keeps four text cells. year is
                // turned into a string.
                val values = listOf(
                    item.year?.toString() ?: "--",
                    item.majorName ?: "--",
                    item.lowerScore ?: "--",
                    item.lowerRank?:"--"
                )
                // These four cells use the same 0.8 weight as the first four header columns.
                values.forEachIndexed { valueIndex, value ->
                    Box(
                        modifier = Modifier.weight(if (valueIndex == 4) 1.5f else 0.8f),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // maxLines = 1 keeps a long major name from wrapping inside the fixed 44dp
                        // row.
                        Text(
                            text = value,
                            fontSize = 12.sp,
                            color = Color(0xFF333333),
                            maxLines = 1
                        )
                    }
                }

                // The fifth column uses the header's 1.5 weight, so it stays under the 等效位差/等效分差
                // title.
                Box(
                    modifier = Modifier.weight(1.5f),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // A null difference falls back to a single "-", not the "--" used in the text
                    // cells. Both type fields are passed on as they are, null included.
                    RankDiffText(
                        diffRank = item.diffRank ?: "-",
                        diffScore = item.diffScore ?: "-",
                        diffRankType = item.diffRankType,
                        diffType = item.diffType,
                        fontSize = 12.sp
                    )
                }
            }
            // 分隔线
            HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFEEEEEE))
        }
    }
}
