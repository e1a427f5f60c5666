/*
 * Shows a sheet pinned to the bottom of the screen with one chip per province for multi-selection.
 * It works on a local copy of selectedProvinces until the confirm button passes that copy to
 * onConfirm. Chips come from allProvinces in its fixed order, each drawn by RegionChip with
 * isUnlimited false. A tap adds or removes that province's name in the local list. The close icon
 * only calls onDismiss.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color

// 关闭按钮
@Composable
private fun provinceCloseButton() = Icon(
    imageVector = Icons.Default.Close,
    contentDescription = "关闭",
    modifier = Modifier.Companion.size(24.dp),
    tint = Color.Black
)

/**
 * 31 names in fixed display order. The selection stores these strings directly, so a name in
 * selectedProvinces that is not listed here stays selected but has no chip.
 */
private val allProvinces = listOf(
    "北京", "天津", "河北", "山西", "内蒙古", "辽宁", "吉林", "黑龙江", "上海", "江苏", "浙江",
    "安徽", "福建", "江西", "山东", "河南", "湖北", "湖南", "广东", "广西", "海南", "重庆",
    "四川", "贵州", "云南", "西藏", "陕西", "甘肃", "青海", "宁夏", "新疆"
)

/**
 * 地区偏好的“自定义省份”弹窗：多选省份，确认后交给 onConfirm
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ProvinceSelectDialog(
    onDismiss: () -> Unit,
    onConfirm: (List<String>) -> Unit,
    selectedProvinces: List<String>
) {
    // Seeded once from selectedProvinces, because remember has no key. Later changes to the
    // parameter are ignored while the dialog stays composed.
    var selected by remember { mutableStateOf(selectedProvinces) }
    // A full-size box with BottomCenter alignment pins the sheet to the bottom.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        // An empty clickable with no indication takes taps on the sheet, so they do not reach what
        // lies underneath.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
                .padding(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("选择省份", color = Color.Black, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                // The close icon only calls onDismiss, so the local selection is dropped rather
                // than reported.
                Box(modifier = Modifier.clickable(onClick = onDismiss)) { provinceCloseButton() }
            }
            Spacer(modifier = Modifier.height(16.dp))
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // List minus removes the first matching name and plus appends at the end. Example:
                // starting from [北京], tapping 上海 and then 北京 leaves [上海], and onConfirm gets names
                // in this toggle order.
                allProvinces.forEach { province ->
                    RegionChip(
                        text = province,
                        isSelected = province in selected,
                        isUnlimited = false,
                        onClick = { selected = if (province in selected) selected - province else selected + province },
                        modifier = Modifier.width(72.dp)
                    )
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
            // Passes the current list as it stands. onDismiss is not called here.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .background(Color(0xFFFF3830), RoundedCornerShape(22.dp))
                    .clickable { onConfirm(selected) },
                contentAlignment = Alignment.Center
            ) {
                Text("确定", color = Color.White, fontSize = 16.sp)
            }
        }
    }
}
