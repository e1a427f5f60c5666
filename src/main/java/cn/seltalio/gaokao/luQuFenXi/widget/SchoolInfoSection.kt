/*
 * Renders the school header block for one major-group score record as a white, full-width column
 * with three stacked parts: a title row with a tappable icon, an optional line of enrollment-type
 * labels, and a row with the school code, the plan count and, when requested, the subject
 * requirements. Every field is read through a nullable score, so a null record still draws the
 * full layout with "--" fallbacks. The icon is the only interactive element and forwards taps to
 * the caller's onClick.
 */
package cn.seltalio.gaokao.luQuFenXi.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.MajorGroupSchoolScore
import cn.seltalio.gaokao.parseEnrollmentType
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * 学校信息区域组件
 *
 * 展示专业组学校信息，包括学校名称、代码、选科要求、计划招生人数等
 *
 * @param score 专业组学校评分数据
 * @param needSubjectTags 是否需要展示选科要求
 * @param onClick 点击学校详情图标的事件
 */
@Composable
fun SchoolInfoSection(
    score: MajorGroupSchoolScore?, needSubjectTags: Boolean, onClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The group number is appended only when specialNum contains non-whitespace text. A null
        // score makes specialNum null, so the plain-name branch is taken. Example: school X with
        // specialNum "05" shows "X (05组)".
        Row(verticalAlignment = Alignment.CenterVertically) {
            // 学校名称
            if (!score?.specialNum.isNullOrBlank()) {
                Text(
                    text = "${score?.schoolName ?: "--"} (${score?.specialNum}组)",
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color(0xFF333333),
                )
            } else {
                Text(
                    text = "${score?.schoolName ?: "--"}",
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color(0xFF333333),
                )
            }

            Spacer(modifier = Modifier.width(4.dp))

            // The icon is loaded from the app's bundled assets through an android_asset file URI.
            // Because clickable comes after size and padding, the tap target is the 12×16dp area
            // inside the 4dp start padding. indication = null removes the ripple, and the
            // remembered interaction source survives recompositions. With the default onClick,
            // taps do nothing.
            AsyncImage(
                ImageRequest.Builder(
                    LocalContext.current
                ).data("file:///android_asset/LuQuFenXi/图标-下-16-线-黑.png")
                    .crossfade(true).build(), contentDescription = "学校详情", modifier = Modifier
                    .size(16.dp)
                    .padding(start = 4.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClick
                    )
            )
        }

        // 招生类型标签
        val enrollmentTypes = parseEnrollmentType(score?.enrollmentType)
        // An empty list emits nothing, so the 2dp top gap disappears as well. Otherwise the labels
        // are joined with 、; for example, two types labelled A and B give "A、B".
        if (enrollmentTypes.isNotEmpty()) {
            Text(
                text = enrollmentTypes.joinToString("、") {
                    it.label
                },
                fontSize = 11.sp,
                color = Color.DarkGray,
                modifier = Modifier.padding(top = 2.dp)
            )
        }

        Row(
            modifier = Modifier.padding(top = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 学校代码
            Text(
                text = "代码：${score?.schoolCode ?: "--"}",
                fontSize = 13.sp,
                color = Color(0xFF666666)
            )

            // The plan text falls back to year 2025 when year is null and to "--" when the count
            // is missing. Year 2024 with a count of 120 renders as "2024年计划：120人".
            Spacer(modifier = Modifier.width(16.dp))

            // 招生汇总
            Text(
                text = "${score?.year ?: "2025"}年计划：${score?.enrollmentNum ?: "--"}人",
                fontSize = 13.sp,
                color = Color(0xFF666666)
            )

            Spacer(modifier = Modifier.width(16.dp))

            // 选科要求
            if (needSubjectTags) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = "选科：", fontSize = 13.sp, color = Color(0xFF666666)
                    )

                    Text(
                        text = "${score?.xkSimple ?: "--"}",
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        color = Color.DarkGray,
                    )
                }
            }
        }
    }
}
