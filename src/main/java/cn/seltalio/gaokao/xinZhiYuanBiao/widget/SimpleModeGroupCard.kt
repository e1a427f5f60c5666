/*
 * Draws one major-group entry of the volunteer table in simple mode, entirely from a
 * SchoolScore2026 and the caller's callbacks. Missing fields are replaced by display defaults. The
 * values then fill a header (rank badge and optional adjustment checkbox), a school block beside
 * the rate display, one SimpleMajorInfoSection per listed major, and a footer showing filled and
 * total major counts. Every tap is handed straight to a callback, and the only remembered state is
 * the adjustment flag derived from the input.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.MajorGroupSpecialItem
import cn.seltalio.gaokao.network.models.SchoolScore2026
import cn.seltalio.gaokao.parseEnrollmentType
import cn.seltalio.gaokao.ui.components.RateDisplay
import cn.seltalio.gaokao.xinMoNiTianBao.widget.EnrollmentTypeShow
import cn.seltalio.gaokao.xinMoNiTianBao.widget.RateColorUtil
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * 简洁版 - 卡片
 */
@Composable
fun SimpleModeGroupCard(
    rank: Int,
    schoolScore: SchoolScore2026,
    onAdjustClick: (() -> Unit)? = null,
    onRecordClick: () -> Unit = {},
    onItemSelected: (String) -> Unit ={},
    onAddClick: () -> Unit={},
) {
    // Text fields fall back to an empty string so Text never receives null, but the plan count
    // shows "-" and the year defaults to 2025 when absent.
    val schoolInfo = schoolScore. schoolName?: ""
    val specialNumText = schoolScore.specialNum?.toString() ?: ""
    val schoolCode = schoolScore.schoolCode ?: ""
    val schoolPlan = schoolScore.enrollmentNum?.toString() ?: "-"
    val subjectRequire = schoolScore.xkSimple ?: ""
    val rate = schoolScore.rate ?: ""
    val type = schoolScore.rateType ?: ""
    // filledMajors and specialNum both come from matchSpecialCount, while specialNumText comes
    // from the separate specialNum field.
    val filledMajors=schoolScore.matchSpecialCount ?: 0
    val specialNum=schoolScore.matchSpecialCount ?: 0
    val subjectsFull=schoolScore.notMatchSpecialCount ?: 0
    val year=schoolScore.year ?: 2025

    // For example, matchSpecialCount 3 and notMatchSpecialCount 5 give 8, so the footer reads
    // "已填专业3个/组内专业8个"; if both are null, it reads 0 and 0.
    val totalSubjects =specialNum+subjectsFull

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(16.dp)
    ) {
        // 顶部
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Box stacks its children, so the rank Text declared after the image is drawn on
            // top of the red badge, centred in the 28dp square.
            Box(
                modifier = Modifier
                    .width(28.dp)
                    .height(28.dp),
                contentAlignment = Alignment.Center
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("file:///android_asset/xinZhiYuanBiao/序号框-红.png")
                        .build(),
                    contentDescription = "记录",
                    modifier = Modifier.size(28.dp)
                )
                // "%02d" pads to two digits, so rank 3 shows "03" and rank 12 shows "12".
                Text(
                    text = String.format("%02d", rank),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // 未返回时默认服从调剂
            val acceptAdjustment by remember(schoolScore.acceptAdjustment) {
                // remember is keyed on schoolScore.acceptAdjustment, so the value is read again
                // whenever the caller supplies a different acceptAdjustment.
                // A missing value counts as accepting adjustment; any non-zero number also counts
                // as accepted.
                mutableStateOf((schoolScore.acceptAdjustment ?: 1) != 0)
            }
            // The checkbox is shown only when a handler is supplied. Tapping it does not change
            // acceptAdjustment here; the icon changes only when the caller passes a schoolScore
            // with a different acceptAdjustment, which re-keys the remember above.
            if (onAdjustClick!=null){
                // indication = null removes the press ripple; the remembered interaction source
                // keeps the same instance across recompositions.
                Row(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        onAdjustClick()
                    },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The checkbox asset is chosen by file name: acceptAdjustment true loads the
                    // checked image, and false loads the unchecked one.
                    val checkboxName = if (acceptAdjustment) "复选框-已选-16" else "复选框-未选-16"
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data("file:///android_asset/xinZhiYuanBiao/$checkboxName.png")
                            .build(),
                        contentDescription = "服从调剂",
                        modifier = Modifier.size(16.dp)
                    )
                    Text(
                        text = "服从调剂",
                        modifier = Modifier.padding(start = 10.dp),
                        color = Color(0xFF666666),
                        fontSize = 13.sp,
                    )
                }
            }
        }
        // 学校
        Row(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) lets the school block take all width left after RateDisplay, so long
            // names wrap instead of pushing the rate off the row.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // The name, the optional count and the analysis icon form one tap target that
                // calls onRecordClick.
                Row(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onRecordClick
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = schoolInfo,
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // specialNumText is empty only when specialNum is null, so in that case the
                    // parentheses are left out instead of showing "()".
                    if (specialNumText.isNotEmpty()){
                        Text(
                            text = "($specialNumText)",
                            modifier = Modifier.padding(start = 4.dp),
                            color = Color(0xFF666666),
                            fontSize = 14.sp,
                        )
                    }
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data("file:///android_asset/xinZhiYuanBiao/图标-录取分析-16-线-红.png")
                            .build(),
                        contentDescription = "录取分析",
                        modifier = Modifier.size(16.dp)
                    )
                }

                // The parsed types' labels are joined with "、". The line is skipped entirely when
                // parsing yields no entries.
                val enrollmentTypes = parseEnrollmentType(schoolScore.enrollmentType)
                if (enrollmentTypes.isNotEmpty()) {
                    Text(
                        text = enrollmentTypes.joinToString("、") { it.label },
                        modifier = Modifier.padding(top = 2.dp),
                        color = Color.Black,
                        fontSize = 11.sp
                    )
                }

                Text(
                    text = "招生代码：$schoolCode",
                    modifier = Modifier.padding(top = 4.dp),
                    color = Color(0xFF666666),
                    fontSize = 12.sp
                )

                Row(
                    modifier = Modifier.padding(top = 2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With year and enrollmentNum both null, this shows "2025年计划：-人".
                    Text(
                        text = "${year}年计划：${schoolPlan}人",
                        color = Color(0xFF666666),
                        fontSize = 12.sp
                    )
                    // The subject requirement is shown, with a 16dp gap after the plan, only when
                    // xkSimple was present and non-empty.
                    if (subjectRequire.isNotEmpty()){
                        Text(
                            text = "选科：$subjectRequire",
                            modifier = Modifier.padding(start = 16.dp),
                            color = Color(0xFF666666),
                            fontSize = 12.sp
                        )
                    }
                }
            }

            // rate and rateType are passed as strings, and either may be "" when the source field
            // was null.
            RateDisplay(rate,type)
        }

        val specials = schoolScore.specials
        // A null or empty list draws neither the spacer nor any section. Each major's section
        // receives onItemSelected, so a tap inside it reports that major's id.
        if (!specials.isNullOrEmpty()) {
            Spacer(Modifier.height(12.dp))
            specials.forEachIndexed { _, special ->
                SimpleMajorInfoSection(special,onItemSelected)
            }
        }

        // Modifier order matters: the top padding sits outside the 40dp bordered box, and the
        // horizontal padding is applied after the border, so it insets the content inside the
        // rounded outline.
        Row(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .height(40.dp)
                .border(1.dp, Color(0xFFE5E5E5), RoundedCornerShape(8.dp))
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "已填专业${filledMajors}个/组内专业${totalSubjects}个",
                color = Color(0xFF666666),
                fontSize = 13.sp,
            )
            // The "+" and "添加/编辑" texts share one tap target that calls onAddClick.
            Row(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onAddClick
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "+",
                    color = Color(0xFF333333),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = "添加/编辑",
                    color = Color(0xFF333333),
                    fontSize = 13.sp
                )
            }
        }
    }
}

/**
 * 简洁版 - 专业信息
 */
@Composable
private fun SimpleMajorInfoSection(
    item: MajorGroupSpecialItem,
    onItemClick: (String) -> Unit ={}
) {
    // Name, code and rate fall back to "" when missing, while plan, tuition and length of study
    // fall back to "-", so the bottom row shows, for example, "学费:¥-".
    val spName =item.spName ?:""
    val spCode =item.spCode ?:""
    val enrollmentNum = item.enrollmentNum ?: "-"
    val tuitionFee = item.tuitionFee ?: "-"
    val limitYear = item.limitYear ?: "-"
    // The same rate string drives both the badge background and its text colour through
    // RateColorUtil, so they always reflect one value.
    val rate = item.rate ?:""

    Column(
        modifier = Modifier
            .background(Color(0xFFFCFCFC))
            .padding(15.dp),
        ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = spName,
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                )
            // Only this 12dp icon is clickable in the section, and it reports item.id, or "" when
            // the id is null.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/xinZhiYuanBiao/图标-录取分析-12-线-红.png")
                    .build(),
                contentDescription = "录取分析",
                modifier = Modifier
                    .padding(start = 10.dp)
                    .size(12.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        onItemClick(item.id ?: "")
                    }
            )
            // The weighted spacer takes the free width, pushing the rate badge to the row's end
            // whatever the name's length.
            Spacer(Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .background(
                        RateColorUtil.getRateBgColor(rate),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 6.dp, vertical = 2.dp)
            ) {
                // The percent sign is appended here, so rate is expected without one: "85" shows
                // "85%".
                Text(
                    text = "$rate%",
                    color = RateColorUtil.getRateColor(rate),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        // EnrollmentTypeShow is called only for a non-null, non-empty enrollmentType, so nothing
        // is drawn for the others.
        if (!item.enrollmentType.isNullOrEmpty()){
            EnrollmentTypeShow(
                item.enrollmentType
            )
        }
        // Code, plan, length of study and tuition sit in one row with fixed 8dp gaps, and each
        // falls back to its default from the top of this function.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "代码:$spCode",
                fontSize = 11.sp,
                color = Color(0xFF999999)
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text ="计划:$enrollmentNum",
                fontSize = 11.sp,
                color = Color(0xFF999999)
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = "学制:$limitYear",
                fontSize = 11.sp,
                color = Color(0xFF999999)
            )

            Spacer(Modifier.width(8.dp))
            Text(
                text = "学费:¥$tuitionFee",
                fontSize = 11.sp,
                color = Color(0xFF999999)
            )
        }
    }
}
