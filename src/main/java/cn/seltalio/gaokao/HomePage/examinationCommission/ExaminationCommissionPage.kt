/*
 * Renders the exam-authority page as a single non-lazy Column. It shows a schedule strip built
 * from hard-coded items, a section title, and then one NewsItem per record, with footers for the
 * loading and end-of-data states. The page keeps no paging state of its own: the caller supplies
 * list, isLoading and isEnd, and receives taps through onClick together with the tapped record.
 * Records are emitted with forEachIndexed rather than a lazy list, so all of them are composed at
 * once. This composable sets no scrolling itself.
 */
package cn.seltalio.gaokao.HomePage.examinationCommission

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.HomePage.widget.examinationCommission.ExamScheduleItem
import cn.seltalio.gaokao.HomePage.widget.examinationCommission.ExamScheduleProgress
import cn.seltalio.gaokao.network.models.records

/**
 * 考试院页面
 *
 * 页面结构：
 * 1. 考试进度展示
 * 2. 招生信息新闻列表（分页加载）
 */
@Composable
fun ExaminationCommissionPage(
    modifier: Modifier = Modifier,
    list: List<records> = emptyList(),
    isLoading: Boolean = false,
    isEnd: Boolean = true,
    onClick: (records) -> Unit = {},
    ) {

    // remember keeps the same list across recompositions. No key is needed because
    // getMockScheduleItems takes no inputs.
    val scheduleItems = remember { getMockScheduleItems() }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 考试进度展示
        ExamScheduleProgress(
            scheduleItems = scheduleItems
        )

        // A thick 8dp band separates the schedule strip from the news section, unlike the 0.5dp
        // lines between records.
        HorizontalDivider(
            thickness = 8.dp,
            color = Color(0xFFF5F5F5)
        )

        // 标题
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = "招生信息",
                color = Color(0xFF333333),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }


        // 分页新闻列表
        list.forEachIndexed { index, news ->
            NewsItem(
                news = news,
                onClick = { onClick(news) },
            )

            // Draws dividers only between records. For three records, indices 0 and 1 get one and
            // index 2 does not, giving two. An empty list draws none.
            if (index < list.size - 1) {
                // The unnamed 0.5.dp fills the thickness slot, which is allowed because modifier
                // is named in its own first position.
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    0.5.dp,
                    color = Color(0xFFEEEEEE),
                )
            }
        }

        // 加载更多
        if (isLoading) {
            // The spinner depends only on isLoading. It shows even when the list is empty, and it
            // can appear together with the end-of-data text if both flags are true.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = Color(0xFFE53935),
                    strokeWidth = 2.dp
                )
            }
        }

        // 没有更多数据
        if (isEnd && list.isNotEmpty()) {
            // Requires a non-empty list. With the defaults (isEnd true, empty list) no footer is
            // drawn, so the preview shows only the schedule and the title.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "没有更多数据了",
                    color = Color(0xFF999999),
                    fontSize = 12.sp
                )
            }
        }
    }
}

/**
 * 新闻列表项
 */
@Composable
private fun NewsItem(
    news: records,
    onClick: () -> Unit,
): Unit {
    // indication = null removes the press ripple. Each item remembers its own interaction source,
    // so press state is not shared across items.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 新闻标题
        Text(
            text = news.title,
            color = Color(0xFF333333),
            fontSize = 15.sp,
            lineHeight = 22.sp,
        )

        Spacer(modifier = Modifier.height(6.dp))

        // 来源和时间
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null source falls back to a fixed label. A null createTime becomes an empty
            // string, so the dot separator is still drawn with nothing after it.
            Text(
                text = news.comeFrom ?: "招生简章",
                color = Color(0xFF999999),
                fontSize = 12.sp,
            )

            Spacer(modifier = Modifier.size(8.dp))

            Text(
                text = "·",
                color = Color(0xFF999999),
                fontSize = 12.sp
            )

            Spacer(modifier = Modifier.size(8.dp))

            Text(
                text = news.createTime ?: "",
                color = Color(0xFF999999),
                fontSize = 12.sp,
            )
        }
    }
}

/**
 * 获取模拟的考试进度数据
 */
private fun getMockScheduleItems(): List<ExamScheduleItem> {
    // Returns four fixed entries. Only the first is active; the other three show a placeholder
    // date.
    return listOf(
        ExamScheduleItem("高考日程", "6月7日", isActive = true),
        ExamScheduleItem("高考查分", "敬请期待", isActive = false),
        ExamScheduleItem("志愿填报", "敬请期待", isActive = false),
        ExamScheduleItem("录取查询", "敬请期待", isActive = false),
    )
}


/**
 * Uses every default, which means an empty list, not loading, and at the end.
 */
@Preview
@Composable
fun ExaminationCommissionPagePreview() {
    ExaminationCommissionPage()
}
