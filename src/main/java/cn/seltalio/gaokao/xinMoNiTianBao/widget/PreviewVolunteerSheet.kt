/*
 * Renders a bottom-sheet style preview of the selected application entries, pulling them from
 * PreviewVolunteerViewModel.dataMap and drawing them either one card per group or one card per
 * special, depending on PreviewMode. PreviewVolunteerSheet is the entry point: it asks the view
 * model to refresh for the chosen mode, then hands the same view model to
 * CustomPreviewVolunteerSheet, which collects the map as state, flattens it, tallies the 冲/稳/保
 * counts and lays out header, list and submit button. Delete taps go back to the view model
 * through callbacks built by RemoveSpecialOnClick, RemoveAllSpecialsOnClick and RemoveSpecialItem;
 * the view model then emits a new map, and the sheet recomposes. Submitting requires at least
 * three entries, counted in the unit the current mode displays.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget

import android.annotation.SuppressLint
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import cn.seltalio.gaokao.parseEnrollmentType
import cn.seltalio.gaokao.xinMoNiTianBao.repository.SelectedItem
import cn.seltalio.gaokao.xinMoNiTianBao.repository.SelectedSpecials
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.PreviewVolunteerViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * 预览志愿表入口
 *
 * @param visible 是否显示弹窗
 * @param onDismiss 关闭回调
 * @param onSubmit 提交回调
 * @param mode 预览模式：BY_GROUP(按招生组) / BY_SPECIAL(按专业)
 * @param className 提交时传给 onSubmit 的名称
 */
@Composable
fun PreviewVolunteerSheet(
    visible: Boolean,
    onDismiss: () -> Unit,
    onSubmit: (String) -> Unit = {},
    mode: PreviewMode = PreviewMode.BY_GROUP,
    className: String = "",
    viewModel: PreviewVolunteerViewModel = viewModel()
) {
    // Returning early keeps the effect and the sheet out of composition while hidden. Each time
    // visible turns true the LaunchedEffect enters composition afresh and refreshes again. The
    // default viewModel() comes from the nearest ViewModelStoreOwner, so callers that pass nothing
    // share that owner's instance.
    if (!visible) return

    // 显示弹窗时刷新数据
    LaunchedEffect(visible) {
        // The refresh runs in a coroutine after the first frame of the sheet, so the list can
        // first draw whatever dataMap already holds and then redraw when the refreshed map is
        // emitted.
        viewModel.refreshData(mode)
    }

    // The same viewModel instance is passed down so that the data refreshed above is the data
    // collected and edited below.
    CustomPreviewVolunteerSheet(onDismiss, onSubmit, mode, className, viewModel)
}

/**
 * 自定义预览弹窗
 */
@Composable
private fun CustomPreviewVolunteerSheet(
    onDismiss: () -> Unit,
    onSubmit: (String) -> Unit,
    mode: PreviewMode,
    className: String = "",
    viewModel: PreviewVolunteerViewModel
) {
    // 从 ViewModel 获取响应式数据
    val dataMap by viewModel.dataMap.collectAsState()
    // Entry numbering follows the iteration order of dataMap.values; the list is rebuilt only when
    // a new map instance is emitted.
    val itemList = remember(dataMap) { dataMap.values.toList() }

    // 扁平化所有专业数据（带志愿序号）
    val allSpecials = remember(itemList) {
        // Each special is paired with the 1-based number of its parent group, not its own
        // position. Example: group A with specials s1 and s2 plus group B with s3 gives (1,A,s1),
        // (1,A,s2), (2,B,s3), so two by-special cards both show 01.
        itemList.flatMapIndexed { itemIndex, item ->
            item.specials.map { special ->
                Triple(itemIndex + 1, item, special)
            }
        }
    }

    // 统计冲、稳、保数量（"难"计入冲）
    val (chongCount, wenCount, baoCount) = remember(itemList, mode) {
        // The unit being counted matches what the list shows: individual specials in BY_SPECIAL
        // mode, whole groups otherwise, each using its own rate.
        val rates = if (mode == PreviewMode.BY_SPECIAL) {
            allSpecials.map { it.third.rate }
        } else {
            itemList.map { it.rate }
        }
        // A rate whose type is "难" is added to the 冲 tally. A rate whose type is none of the four
        // labels lands in no tally, so the three counts can sum to less than the list size.
        // Example: types 冲, 难, 稳 give (2, 1, 0).
        val ch = rates.count { RateColorUtil.getRateType(it) == "冲" || RateColorUtil.getRateType(it) == "难" }
        val w = rates.count { RateColorUtil.getRateType(it) == "稳" }
        val b = rates.count { RateColorUtil.getRateType(it) == "保" }
        Triple(ch, w, b)
    }

    // Captured here, during composition, because the submit click lambda below needs a Context for
    // the Toast and cannot read composition locals itself.
    val context = LocalContext.current
    // The navigation bar inset is applied as bottom padding so the submit button is not drawn
    // under the system navigation bar.
    val bottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

    // The sheet has a fixed 500dp height with only the top corners rounded; the list below takes
    // whatever height the header and submit button leave.
    Box(
        modifier = Modifier
            .padding(bottom = bottomPadding)
            .height(500.dp)
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
    ) {
        // Column order is header, divider, scrolling list, then submit button; the list's
        // weight(1f) is what keeps the button pinned at the bottom.
        Column(modifier = Modifier.fillMaxWidth()) {
            // 头部
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The title row pairs the heading with a close icon whose click goes
                        // straight to onDismiss, with no ripple because indication is null.
                        Text(
                            text = "预览志愿表",
                            color = Color(0xFF333333),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        // 关闭按钮
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = "关闭",
                            modifier = Modifier
                                .size(24.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = onDismiss
                                ),
                            tint = Color(0xFF999999)
                        )
                    }

                    // Below the title sits a legend of three coloured dots with the tallies
                    // computed above.
                    Spacer(modifier = Modifier.height(8.dp))

                    // 统计（冲、稳、保）
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // A 6dp box with 3dp corner radius draws as a circle; red here, blue
                            // and green for the next two entries.
                            Box(
                                modifier = Modifier
                                    .size(6.dp)
                                    .background(Color(0xFFFF3830), RoundedCornerShape(3.dp))
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(text = "冲 $chongCount", color = Color(0xFF666666), fontSize = 12.sp)
                        }
                        Spacer(modifier = Modifier.width(12.dp))
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Box(
                                modifier = Modifier
                                    .size(6.dp)
                                    .background(Color(0xFF2196F3), RoundedCornerShape(3.dp))
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(text = "稳 $wenCount", color = Color(0xFF666666), fontSize = 12.sp)
                        }
                        Spacer(modifier = Modifier.width(12.dp))
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Box(
                                modifier = Modifier
                                    .size(6.dp)
                                    .background(Color(0xFF4CAF50), RoundedCornerShape(3.dp))
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(text = "保 $baoCount", color = Color(0xFF666666), fontSize = 12.sp)
                        }
                    }
                }
            }

            // A thin divider separates the fixed header from the scrolling list.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 0.5.dp,
                color = Color(0xFFEEEEEE)
            )

            // 志愿表列表
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // Lazy keys must be unique within the list, and Compose rejects duplicates. By
                // special the key is schoolName plus special id; by group it is schoolCode plus
                // specialNum, with an empty string when specialNum is null. The group branch
                // passes index + 1, so its numbers start at 01 like the special branch.
                if (mode == PreviewMode.BY_SPECIAL) {
                    // 按专业模式：展开所有专业
                    itemsIndexed(allSpecials, key = { _, (_, item, special) ->
                        "${item.schoolName}_${special.id}"
                    }) { _, triple ->
                        val (index, item, special) = triple
                        // Here index is the parent group's number from the Triple, and the delete
                        // callback is built from this group and special.
                        VolunteerItemBySpecial(
                            index = index,
                            item = item,
                            specials = special,
                            onDismiss = RemoveSpecialOnClick(item, special, viewModel, mode)
                        )
                    }
                } else {
                    // 按招生组模式
                    itemsIndexed(itemList, key = { _, entry ->
                        "${entry.schoolCode}_${entry.specialNum ?: ""}"
                    }) { index, item ->
                        VolunteerItemByGroup(
                            index = index + 1,
                            item = item,
                            onDismiss = RemoveAllSpecialsOnClick(item, viewModel, mode),
                            onSelect = RemoveSpecialItem(viewModel, mode)
                        )
                    }
                }
            }

            // 底部提交按钮
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(horizontal = 16.dp, vertical = 16.dp)
            ) {
                // The whole red 48dp box is the tap target; the text inside only labels it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .background(Color(0xFFFF3830), RoundedCornerShape(8.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // 至少需要填报三个志愿
                            if ((if (mode == PreviewMode.BY_SPECIAL) allSpecials.size else itemList.size) < 3) {
                                // On rejection only a short Toast appears; onSubmit is not called
                                // and the sheet stays open.
                                Toast.makeText(context, "需要填报三个志愿", Toast.LENGTH_SHORT).show()
                            } else {
                                // The sheet does not close itself on submit; closing is left to
                                // the onSubmit handler or a later onDismiss.
                                onSubmit(className)
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "去生成志愿表",
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

/**
 * 按招生组模式的志愿项
 */
@Composable
private fun VolunteerItemByGroup(
    index: Int,
    item: SelectedItem,
    onDismiss: () -> Unit,
    onSelect: (SelectedSpecials) -> Unit = {},
) {
    // The group badge colour and type label both come from the group-level rate, not from its
    // specials.
    val rateColor = RateColorUtil.getRateColor(item.rate)
    val rateType = RateColorUtil.getRateType(item.rate)

    // 组代码（带"组"字后缀，如 "1组"）
    val groupNumText = item.specialNum?.let { "${it}组" } ?: ""

    // The card stacks a numbered badge, a header row with the group's rate and name, then one row
    // per special.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        // 序号
        Box {
            // The grey frame image and the number text share a Box, and the text is centred over
            // the 28dp image.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/MoNiTianBao/预览志愿表/序号框-灰.png")
                    .build(),
                contentDescription = "右",
                modifier = Modifier.size(28.dp)
            )
            // Zero-padded to two digits: 3 becomes "03", 12 stays "12", and 100 prints as "100".
            Text(
                text = String.format("%02d", index),
                modifier = Modifier.align(Alignment.Center),
                color = Color(0xFFCCCCCC),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // The header row has a fixed 48dp rate column, a weighted name column and a 16dp delete
        // icon at the end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            // 志愿类型 + 成功率
            Column(
                modifier = Modifier.width(48.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The solid badge uses the full rate colour with white text, unlike the tinted
                // badges on the special rows.
                Box(
                    modifier = Modifier
                        .width(48.dp)
                        .height(28.dp)
                        .background(rateColor, RoundedCornerShape(8.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    // Type and percentage share one line, e.g. type 稳 with rate 65 reads "稳 65%".
                    Text(
                        text = "$rateType ${item.rate}%",
                        color = Color.White,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            Spacer(modifier = Modifier.width(12.dp))

            // 名称区：学校和组号放在同一行
            Column(modifier = Modifier.weight(1f)) {
                // groupNumText is empty when specialNum is null, so the title reads "name ()";
                // with specialNum 1 it reads "name (1组)".
                Text(
                    text = "${item.schoolName} (${groupNumText})",
                    color = Color(0xFF333333),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )

                // 学校类型和录取方式
                val enrollmentLabels = parseEnrollmentType(item.enrollmentType)
                // The labels come from the group's enrollmentType; the line is skipped entirely
                // when parsing yields no labels.
                if (enrollmentLabels.isNotEmpty()) {
                    Text(
                        text = enrollmentLabels.joinToString("、") { it.label },
                        modifier = Modifier.padding(top = 2.dp),
                        color = Color.DarkGray,
                        fontSize = 11.sp
                    )
                }

                Spacer(modifier = Modifier.height(4.dp))
            }

            // 删除整组
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/MoNiTianBao/预览志愿表/图标-删除-16-线-灰.png")
                    .build(),
                contentDescription = "右",
                modifier = Modifier
                    .size(16.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onDismiss
                    )
            )
        }

        // 专业列表
        item.specials.forEach { special ->
            val specialRateColor = RateColorUtil.getRateColor(special.rate)

            // Each special of the group gets its own row, spaced 12dp from the row above, coloured
            // by that special's own rate.
            Spacer(modifier = Modifier.height(12.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                // 专业成功率
                Column(
                    modifier = Modifier.width(48.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The special badge fills with its rate colour at 10% alpha and draws the
                    // percentage in the full colour.
                    Box(
                        modifier = Modifier
                            .width(40.dp)
                            .height(24.dp)
                            .background(specialRateColor.copy(alpha = 0.1f), RoundedCornerShape(8.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "${special.rate}%",
                            color = specialRateColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }

                Spacer(modifier = Modifier.width(12.dp))

                // The name column is capped at 80% of the width the row still has; the weighted
                // spacer after it takes the rest, keeping the close icon at the far end.
                Column(modifier = Modifier.fillMaxWidth(0.8f)) {
                    // 专业名称
                    Text(
                        text = special.spName,
                        color = Color(0xFF333333),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium
                    )

                    // 录取方式
                    if (!special.enrollmentType.isNullOrEmpty()) {
                        // Special-level enrollment info is shown only when the string is neither
                        // null nor empty.
                        EnrollmentTypeShow(special.enrollmentType)
                    }

                    // 政策说明
                    if (special.remark.isNotEmpty()) {
                        // The remark is capped at two lines and ends with an ellipsis when longer.
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(
                            text = special.remark,
                            color = Color.DarkGray,
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    }
                }

                // The close icon at the end of the row passes this special to onSelect, which here
                // is the RemoveSpecialItem callback.
                Spacer(modifier = Modifier.weight(1f))

                // 删除按钮
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "单个专业删除",
                    modifier = Modifier
                        .size(16.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onSelect(special) },
                    tint = Color(0xFF999999)
                )
            }
        }
    }
}

/**
 * 按专业模式的单个专业项
 */
@SuppressLint("SuspiciousIndentation")
@Composable
private fun VolunteerItemBySpecial(
    index: Int,
    item: SelectedItem,
    specials: SelectedSpecials,
    onDismiss: () -> Unit,
) {
    // Colour comes from the special's own rate; unlike the group card, no rate-type label is shown
    // here.
    val rateColor = RateColorUtil.getRateColor(specials.rate)

    // 组代码（带"组"字后缀，如 "3组"）
    val specialNumText = item.specialNum?.let { "${it}组" } ?: ""

    // 构建卡片内容
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        // 序号
        Box {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/MoNiTianBao/预览志愿表/序号框-灰.png")
                    .build(),
                contentDescription = "右",
                modifier = Modifier.size(28.dp)
            )
            // Same badge as the group card but with a 16sp number; cards from one group share the
            // group's number.
            Text(
                text = String.format("%02d", index),
                modifier = Modifier.align(Alignment.Center),
                color = Color(0xFFCCCCCC),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            // 成功率
            Column(
                modifier = Modifier.width(48.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A light 10%-alpha fill with the percentage in the full rate colour.
                Box(
                    modifier = Modifier
                        .width(48.dp)
                        .height(28.dp)
                        .background(rateColor.copy(alpha = 0.1f), RoundedCornerShape(8.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "${specials.rate}%",
                        color = rateColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            Spacer(modifier = Modifier.width(12.dp))

            // The text column stacks the special's name and delete icon, its enrollment info and
            // remark, then the school name and school-level labels.
            Column(modifier = Modifier.weight(1f)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 专业名称
                    Text(
                        text = specials.spName,
                        color = Color(0xFF333333),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The weighted spacer pushes the delete icon to the right edge of the name
                    // row; tapping it calls onDismiss for this special only.
                    Spacer(modifier = Modifier.weight(1f))
                    // 删除按钮
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data("file:///android_asset/MoNiTianBao/预览志愿表/图标-删除-16-线-灰.png")
                            .build(),
                        contentDescription = "右",
                        modifier = Modifier
                            .size(16.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = onDismiss
                            )
                    )
                }

                // 录取方式
                if (!specials.enrollmentType.isNullOrEmpty()) {
                    // Shown only when the special's enrollmentType is neither null nor empty.
                    EnrollmentTypeShow(specials.enrollmentType)
                }

                // 政策说明
                if (specials.remark.isNotEmpty()) {
                    // The remark is grey, limited to 90% width, and not truncated, so a long
                    // remark makes the card taller.
                    Text(
                        text = specials.remark,
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .fillMaxWidth(0.9f),
                        color = Color(0xFFB0B0B0),
                        fontSize = 13.sp
                    )
                }

                // 学校信息
                Text(
                    text = item.schoolName,
                    color = Color(0xFF333333),
                    fontSize = 14.sp
                )

                // 学校类型和录取方式
                val itemLabels = parseEnrollmentType(item.enrollmentType)
                // These labels come from the parent group's enrollmentType, separate from the
                // special's own enrollment info above, and are omitted when parsing returns none.
                if (itemLabels.isNotEmpty()) {
                    Text(
                        text = itemLabels.joinToString("、") { it.label },
                        modifier = Modifier.padding(top = 2.dp),
                        color = Color.DarkGray,
                        fontSize = 11.sp
                    )
                }
            }
        }
    }
}
