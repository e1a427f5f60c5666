/*
 * Shows a bottom sheet with the user's subject, score and rank, a table of equivalent rank and
 * score for up to three past years, and a fixed explanatory paragraph. A one-time effect fetches
 * the current score through MemberManager.getScoreNew and then the yearly list through
 * MatchSchoolManager.getMyScore, both with the stored token. Results go into remembered state that
 * the layout reads, so the sheet first draws with placeholders and recomposes when data arrives.
 * The dimmed full-screen layer swallows taps, so the close icon is the only thing that calls
 * onDismiss.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.AuthRepository
import cn.seltalio.gaokao.network.managers.MatchSchoolManager
import cn.seltalio.gaokao.network.managers.MemberManager
import cn.seltalio.gaokao.network.models.myScore
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * onDismiss is the only way out of the dialog: tapping the dimmed background does nothing, so the
 * caller must stop composing this dialog when onDismiss fires.
 */
@Composable
fun ScoreDialog(onDismiss: () -> Unit) {
    val context = LocalContext.current

    // score and rankNum start as null, so the header shows "--" until the fetch succeeds;
    // userSubject starts empty, which leaves the subject text blank rather than showing a
    // placeholder.
    var score by remember { mutableStateOf<Int?>(null) }
    var rankNum by remember { mutableStateOf<Long?>(null) }
    var userSubject by remember { mutableStateOf("") }
    // Table cells read this list by position, using only indexes 0 to 2 in the order the server
    // returns them; extra entries are ignored and missing ones show "--".
    var myScoreData by remember { mutableStateOf<List<myScore>>(emptyList()) }

    // Keyed on Unit, the effect runs once per entry into composition and is cancelled if the
    // dialog leaves composition mid-request.
    LaunchedEffect(Unit) {
        try {
            // A missing token becomes an empty string and both requests are still sent with it;
            // the same token value is reused for the second call.
            val token = AuthRepository(context).getToken() ?: ""
            val result = MemberManager.getScoreNew(token)
            // State changes only when success is true and a result is present; otherwise the
            // initial null or empty values stay and the placeholders remain.
            if (result.success && result.result != null) {
                val scoreData = result.result
                score = scoreData.score
                rankNum = scoreData.rankNum
                // A null subjectNew is stored as an empty string, keeping the Text below non-null.
                userSubject = scoreData.subjectNew ?: ""
            }

            // This call runs whether or not the first one reported success, but a single catch
            // wraps both, so an exception from getScoreNew also skips this request and leaves the
            // table on "--"; errors are swallowed with no message to the user.
            val scoreResult = MatchSchoolManager.getMyScore(token, null)
            if (scoreResult.success && scoreResult.result != null) {
                // Assigning a new list instance invalidates all three table rows, which recompose
                // with the new years, ranks and scores.
                myScoreData = scoreResult.result
            }
        } catch (e: Exception) {}
    }

    // 半透明遮罩，拦截背景点击
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { }
    ) {
        // The sheet is pinned to the bottom and capped at 600dp tall; only its top corners are
        // rounded, and content taller than the cap scrolls inside the inner Column.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 0.dp)
                .heightIn(max = 600.dp)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
        ) {
            // The title row sits outside the scrolling Column, so the close icon stays visible
            // however far the content is scrolled.
            Column {

                // 标题
                Row(
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        "我的成绩",
                        modifier = Modifier.padding(start = 20.dp),
                        color = Color(0xFF333333),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The weighted Spacer takes all leftover width, pushing the close icon to the
                    // right edge.
                    Spacer(modifier = Modifier.weight(1f))
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data("file:///android_asset/wode/图标-关闭-20-线-黑.png")
                            .build(),
                        contentDescription = "关闭",
                        modifier = Modifier
                            .padding(end = 20.dp)
                            .size(20.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = onDismiss
                            )
                    )
                }

                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {

                    Row(
                        modifier = Modifier
                            .padding(start = 20.dp, top = 20.dp)
                            .height(24.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // 科目
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data("file:///android_asset/match/图标-成绩.png")
                                .build(),
                            contentDescription = "成绩",
                            modifier = Modifier.size(24.dp)
                        )
                        // The subject is shown as stored, with no placeholder when empty.
                        Text(
                            userSubject,
                            modifier = Modifier.padding(start = 10.dp),
                            color = Color.Black,
                            fontSize = 16.sp
                        )

                        // 本人成绩
                        Box(
                            modifier = Modifier
                                .padding(5.dp)
                                .width(0.5.dp)
                                .height(12.dp)
                                .background(Color(0xFFDBDBDB))
                        )
                        // The template prints the number or "--": a score of 612 shows "612", null
                        // shows "--".
                        Text(
                            "${score ?: "--"}",
                            color = Color.Black,
                            fontSize = 12.sp
                        )
                        Box(
                            modifier = Modifier
                                .padding(5.dp)
                                .width(0.5.dp)
                                .height(12.dp)
                                .background(Color(0xFFDBDBDB))
                        )
                        // The rank gets the suffix without digit grouping: 12345 shows "12345位",
                        // and null shows "--位", unlike the table rows that group thousands.
                        Text(
                            "${rankNum ?: "--"}位",
                            color = Color.Black,
                            fontSize = 12.sp
                        )
                    }

                    // 历年等效分/位次
                    Text(
                        "历年等效分/位次",
                        modifier = Modifier.padding(start = 20.dp, top = 20.dp),
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )

                    // 历年成绩表格
                    Row(
                        modifier = Modifier
                            .padding(start = 20.dp, top = 15.dp, end = 20.dp)
                            .height(36.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // repeat(4) yields indexes 0 to 3, so the else branch exists only because
                        // when is used as an expression over Int; cell 0 is the row label and
                        // cells 1 to 3 map to list entries 0 to 2.
                        repeat(4) { index ->
                            val text = when (index) {
                                0 -> "类型/年份"
                                // A missing entry or a null year both fall through to "--" because
                                // of the safe calls.
                                1 -> myScoreData.getOrNull(0)?.year?.toString() ?: "--"
                                2 -> myScoreData.getOrNull(1)?.year?.toString() ?: "--"
                                3 -> myScoreData.getOrNull(2)?.year?.toString() ?: "--"
                                else -> ""
                            }
                            // Equal weight splits the row width into four equal columns; each cell
                            // draws its own 0.5dp border, so shared edges get two lines side by
                            // side.
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxHeight()
                                    .background(Color(0xFFFAFAFA))
                                    .border(0.5.dp, Color(0xFFDBDBDB)),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text,
                                    color = Color(0xFF999999),
                                    fontSize = 14.sp
                                )
                            }
                        }
                    }

                    Row(
                        modifier = Modifier
                            .padding(start = 20.dp, end = 20.dp)
                            .height(40.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        repeat(4) { index ->
                            val text = when (index) {
                                0 -> "等效位次"
                                // "%,d" groups digits with the default locale's separator, so
                                // 12345 becomes "12,345"; "--" appears only when the whole entry
                                // is missing, not per field.
                                1 -> myScoreData.getOrNull(0)?.let {"${String.format("%,d", it.rankNum)}"} ?: "--"
                                2 -> myScoreData.getOrNull(1)?.let {"${String.format("%,d", it.rankNum)}"} ?: "--"
                                3 -> myScoreData.getOrNull(2)?.let {"${String.format("%,d", it.rankNum)}"} ?: "--"
                                else -> ""
                            }
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxHeight()
                                    .background(if (index == 0) Color(0xFFFAFAFA) else Color.White)
                                    .border(0.5.dp, Color(0xFFDBDBDB)),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text,
                                    color = Color.Black,
                                    fontSize = 14.sp
                                )
                            }
                        }
                    }

                    Row(
                        modifier = Modifier
                            .padding(start = 20.dp, end = 20.dp)
                            .height(40.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        repeat(4) { index ->
                            val text = when (index) {
                                0 -> "等效分"
                                // Unlike the rank row, a null score inside an existing entry still
                                // yields "--" through the safe call.
                                1 -> myScoreData.getOrNull(0)?.score?.toString() ?: "--"
                                2 -> myScoreData.getOrNull(1)?.score?.toString() ?: "--"
                                3 -> myScoreData.getOrNull(2)?.score?.toString() ?: "--"
                                else -> ""
                            }
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxHeight()
                                    .background(if (index == 0) Color(0xFFFAFAFA) else Color.White)
                                    .border(0.5.dp, Color(0xFFDBDBDB)),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text,
                                    color = Color.Black,
                                    fontSize = 14.sp
                                )
                            }
                        }
                    }


                    // The heading and paragraph below are fixed text that does not depend on the
                    // fetched data.
                    Text(
                        "什么是等效分和等效位次？",
                        modifier = Modifier.padding(start = 20.dp, top = 30.dp, end = 20.dp),
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Text(
                        "由于每年高考试题的难易程度，考生的人数规模，区间段疏密程度均不相同，院校和专业的招生计划也有所变化，因此同样的分数在不同年份可能代表着不同的水平，直接比较原始位次或分数可能不够准确。所以通过数学模型和算法，将不同年份的分数或位次进行转换，得到一个相对统一的评价标准，这就是等效分或等效位次。",
                        modifier = Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp),
                        color = Color(0xFF666666),
                        fontSize = 14.sp
                    )

                    // The trailing space keeps the last paragraph clear of the sheet's bottom edge
                    // when scrolled to the end.
                    Spacer(modifier = Modifier.height(30.dp))
                }
            }
        }
    }
}
