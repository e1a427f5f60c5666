/*
 * Renders the header of an evaluation report from one EvaluationReportDetailResponse: the title,
 * the creation time, a fixed note, a row of four label/value pairs split by thin dividers, and a
 * one-line summary of counts. Every nullable field falls back to a value. The title gets a default
 * heading, text fields become empty, and numbers become 0, so missing data shows as blank or zero
 * and the layout does not fail. HeaderInfoItem draws each pair as a small grey label above a
 * darker value.
 */
package cn.seltalio.gaokao.xinZhiYuanBiaoPingGu.xinBaoGao

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun HeaderContent(detail: cn.seltalio.gaokao.network.models.EvaluationReportDetailResponse) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = detail.title ?: "志愿风险诊断报告",
            color = Color.Black,
            fontWeight = FontWeight.Bold,
            fontSize = 22.sp
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = detail.createTime ?: "",
            color = Color(0xFF999999),
            fontSize = 12.sp
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = "本报告由AI生成，共4个部分",
            color = Color(0xFF666666),
            fontSize = 12.sp
        )
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            HeaderInfoItem("省份", detail.province ?: "")
            // The fixed 36dp height sets how tall the divider is. The 12dp horizontal padding
            // spaces it from the items on each side.
            VerticalDivider(
                thickness = 0.5.dp,
                color = Color(0xFFDDDDDD),
                modifier = Modifier.padding(horizontal = 12.dp).height(36.dp)
            )
            HeaderInfoItem("选科", detail.subject ?: "")
            VerticalDivider(
                thickness = 0.5.dp,
                color = Color(0xFFDDDDDD),
                modifier = Modifier.padding(horizontal = 12.dp).height(36.dp)
            )
            // A null score shows as "0分", and a null rank below shows as "0位".
            HeaderInfoItem("分数", "${detail.score ?: 0}分")
            VerticalDivider(
                thickness = 0.5.dp,
                color = Color(0xFFDDDDDD),
                modifier = Modifier.padding(horizontal = 12.dp).height(36.dp)
            )
            HeaderInfoItem("位次", "${detail.rank ?: 0}位")
        }
        Spacer(modifier = Modifier.height(8.dp))
        // With aspirationName "A", actCount 30, allCount 96, chongCount 10, wenCount 12 and
        // baoCount 8, this reads "A  总数 30/96  冲10  稳12  保8". The counts are shown as given and
        // not checked against one another.
        Text(
            text = "${detail.aspirationName ?: ""}  总数 ${detail.actCount ?: 0}/${detail.allCount ?: 0}  冲${detail.chongCount ?: 0}  稳${detail.wenCount ?: 0}  保${detail.baoCount ?: 0}",
            color = Color(0xFF666666),
            fontSize = 12.sp
        )
    }
}

/**
 * Stacks a 12sp grey label over a 14sp medium-weight value. The 2dp top padding on the value keeps
 * the two lines slightly apart.
 */
@Composable
private fun HeaderInfoItem(label: String, value: String) {
    Column {
        Text(
            text = label,
            color = Color(0xFF999999),
            fontSize = 12.sp
        )
        Text(
            text = value,
            color = Color.Black,
            fontWeight = FontWeight.Medium,
            fontSize = 14.sp,
            modifier = Modifier.padding(top = 2.dp)
        )
    }
}
