/*
 * Renders a numbered report section with a horizontally scrolling row of school cards and, below
 * it, a detail panel for the selected card. KeyVolunteerSection keeps the selected position as
 * remembered state that starts at 0. Each card gets its position and a click callback that writes
 * that position back, which triggers recomposition. The detail item is looked up with getOrNull,
 * so an empty list, or a position past the end, shows no panel. SchoolCard turns the nullable
 * fields of ProfessionalAnalysisItem into display strings, and SchoolDetailCard stacks three
 * InfoSection blocks built from bundled asset icons.
 */
package cn.seltalio.gaokao.AI.widget.AIReportDetail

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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.network.models.ProfessionalAnalysisItem
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Lays out one detail block: a 24dp icon loaded through Coil from imageUrl, with the title beside
 * it, and the content text below; the icon's content description is the same for every caller.
 */
@Composable
private fun InfoSection(
    imageUrl: String,
    title: String,
    content: String
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // 根据传入的 URL 加载图标
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(imageUrl).build(),
                contentDescription = "偏好设置",
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.width(6.dp))

            Text(
                text = title,
                color = Color(0xFF333333),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }

        Spacer(modifier = Modifier.height(6.dp))

        Text(
            text = content,
            color = Color(0xFF666666),
            fontSize = 13.sp,
            lineHeight = 20.sp
        )
    }
}

@Composable
fun KeyVolunteerSection(data: KeyVolunteerData, index: Int = 7) {
    // The selection is stored as a list position rather than an item, so if the list shrinks below
    // it, no card is highlighted and detail becomes null.
    var selected by remember { mutableStateOf(0) }
    val volunteers = data.volunteers
    // getOrNull returns null instead of throwing for an empty list or an out-of-range position;
    // that null is what hides the detail panel below.
    val detail = volunteers.getOrNull(selected)

    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // 标题
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            // Pads the section number to two digits, so the default 7 shows as "07" and 12 shows
            // as "12".
            Text(text = String.format("%02d", index), color = Color(0xFFFF6B35), fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text(text = ".", color = Color(0xFFFF6B35), fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.width(4.dp))
            Text(text = "重点志愿解读", color = Color.DarkGray, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }

        Spacer(modifier = Modifier.height(20.dp))

        // 横向滚动卡片列表
        LazyRow(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            items(volunteers) { item ->
                val idx = data.volunteers.indexOf(item)
                val showSpName = data.showSpName
                SchoolCard(
                    item = item,
                    index = idx,
                    showSpName = showSpName,
                    selected = idx == selected,
                    onClick = { selected = idx }
                )
            }
        }

        Spacer(modifier = Modifier.height(20.dp))

        // 选中卡片的详细信息：院校特色/专业优势/关注理由
        if (detail != null) {
            // The panel shows the fields of whichever item the current selection points at.
            SchoolDetailCard(detail = detail)
        }
    }
}

@Composable
private fun SchoolCard(
    item: ProfessionalAnalysisItem,
    index: Int,
    showSpName: Boolean,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Null fields become empty strings, so the isNotEmpty checks below decide what is shown
    // instead of null checks.
    val schoolName = item.schoolName ?: ""
    val specialNum = item.specialNum ?: ""
    val schoolCode = item.schoolCode ?: ""
    val rate = item.rate ?: ""
    val levelTag = item.levelTag ?: ""
    val spName = item.spName ?: ""
    // With specialNum "05" this yields "05组"; with no specialNum, the zone text stays empty and
    // the subtitle shows only the school name.
    val zoneCode = if (specialNum.isNotEmpty()) ("${specialNum}组") else ""
    // With schoolCode "1234" and specialNum "05" this gives "1234 (05)"; without specialNum it is
    // just "1234".
    val spCode = if (specialNum.isNotEmpty()) ("$schoolCode ($specialNum)") else schoolCode

    // Fixed 280dp width keeps cards uniform in the row; the background tint marks selection, and
    // indication = null removes the press ripple, so the tint is the only click feedback.
    Box(
        modifier = Modifier
            .width(280.dp)
            .border(0.5.dp, Color(0xFFFFC9C7), RoundedCornerShape(4.dp))
            .background(if (selected) Color(0xFFFFF5F5) else Color(0xFFF5F5F5), RoundedCornerShape(4.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // 序号图标
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                val context = LocalContext.current
                // The list position is shown one-based; positions 0 to 2 map to bundled images,
                // and any later one falls through to null.
                val imgAsset = when (index + 1) {
                    1 -> "file:///android_asset/gaokaozhishu/序号-1.png"
                    2 -> "file:///android_asset/gaokaozhishu/序号-2.png"
                    3 -> "file:///android_asset/gaokaozhishu/序号-3.png"
                    else -> null
                }
                if (imgAsset != null) {
                    AsyncImage(
                        model = ImageRequest.Builder(context).data(imgAsset).build(),
                        contentDescription = "${index + 1}序号",
                        modifier = Modifier.size(24.dp),
                        contentScale = ContentScale.Fit
                    )
                } else {
                    // Fallback badge for positions past the third: for index 4 it draws an orange
                    // rounded square with the text "5".
                    Box(
                        modifier = Modifier
                            .size(24.dp)
                            .clip(RoundedCornerShape(6.dp))
                            .background(Color(0xFFFF6B35)),
                        contentAlignment = Alignment.Center
                    ) { Text(text = (index + 1).toString(), color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold) }
                }
            }

            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // 标题：优先显示专业名（若 showSpName），否则显示学校名
                val title = if (showSpName && spName.isNotEmpty()) spName else schoolName
                Text(text = title, color = Color.DarkGray, fontSize = 16.sp, fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis, maxLines = 1)

                // Uses the same condition as the title, so the school name appears exactly once:
                // as the title, or here as a subtitle such as "School (05组)".
                if (showSpName && spName.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(text = if (zoneCode.isNotEmpty()) "$schoolName ($zoneCode)" else schoolName, color = Color(0xFF666666), fontSize = 13.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
                }

                Spacer(modifier = Modifier.height(4.dp))
                Text(text = "招生代码：$spCode", color = Color(0xFF999999), fontSize = 11.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
            }

            // tag + percent
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.End) {
                // Maps the level tag to a badge colour; an empty or unrecognised tag gets gray.
                val tagBg = when (levelTag) {
                    "稳" -> Color(0xFF217CCC)
                    "冲" -> Color(0xFFFF4444)
                    "保" -> Color(0xFF16B565)
                    else -> Color.Gray
                }
                Box(
                    modifier = Modifier
                        .background(tagBg)
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Joins tag and rate with a space, so when both are missing the badge holds a
                    // single space.
                    Text(text = "$levelTag $rate", color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.Medium)
                }
            }
        }
    }
}

@Composable
private fun SchoolDetailCard(detail: ProfessionalAnalysisItem) {
    // Always draws all three blocks in a fixed order; a null text field shows as an empty body
    // under its heading.
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        InfoSection(
            imageUrl = "file:///android_asset/AI/图标-院校特色-24.png",
            title = "院校特色",
            content = detail.institutionCharacteristics ?: ""
        )
        Spacer(modifier = Modifier.height(16.dp))
        InfoSection(
            imageUrl = "file:///android_asset/AI/图标-专业优势-24.png",
            title = "专业优势",
            content = detail.majorAdvantages ?: ""
        )
        Spacer(modifier = Modifier.height(16.dp))
        InfoSection(
            imageUrl = "file:///android_asset/AI/图标-关注理由-24.png",
            title = "关注理由",
            content = detail.attentionReason ?: ""
        )
    }
}
