/*
 * Draws the header above the simulated-filling list: a row of four filter buttons, an optional
 * selected-filter count, a recommendation-range row built around RangeSlider, and a tap-only
 * search bar, closed by a divider. The composable holds no state of its own. Every value arrives
 * as a parameter, and every tap or drag goes unchanged to the matching callback, so the caller
 * owns the filter count, the range values and what each button opens. selectYouXian only decides
 * which label and callback the second filter button gets.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.moNiTianBao.RangeSlider
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * 模拟填报列表的表头：筛选栏（院校 / 专业或职业 / 高级 / 排序方式）、推荐范围滑块与院校搜索入口。
 * 布局依 TianBaoMainNewDemo 的筛选栏、推荐范围与搜索栏。
 */
@Composable
internal fun TianBaoFormHeader(
    selectYouXian: Int,
    filterCount: Int,
    rangeStart: Int,
    rangeEnd: Int,
    rangeStartFraction: Float,
    rangeEndFraction: Float,
    steps: Int,
    onSchoolFilterClick: () -> Unit,
    onSpecialFilterClick: () -> Unit,
    onCareerFilterClick: () -> Unit,
    onAdvancedFilterClick: () -> Unit,
    onSortClick: () -> Unit,
    onFilterCountClick: () -> Unit,
    onRangeChange: (Float, Float) -> Unit,
    onRangeDragging: (Boolean) -> Unit,
    onSearchClick: () -> Unit
) {
    // Read once and shared by the image requests for the dropdown arrow and the search icon.
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth().background(Color.White)) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // Label and callback are picked by the same test, so they always agree: 2 gives
                // the career label with onCareerFilterClick, and any other value gives the major
                // label with onSpecialFilterClick.
                val secondLabel = if (selectYouXian == 2) "职业" else "专业"
                val secondClick = if (selectYouXian == 2) onCareerFilterClick else onSpecialFilterClick
                // Each pair is destructured in forEach into one tappable label-plus-arrow row, and
                // indication = null means a tap shows no ripple. SpaceBetween spreads the four
                // rows across the full width.
                listOf(
                    "院校" to onSchoolFilterClick,
                    secondLabel to secondClick,
                    "高级" to onAdvancedFilterClick,
                    "排序方式" to onSortClick
                ).forEach { (label, onClick) ->
                    Row(
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onClick
                        ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(label, color = Color(0xFF333333), fontSize = 13.sp)
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data("file:///android_asset/MoNiTianBao/图标-三角下-16-面-灰.png")
                                .build(),
                            contentDescription = "下拉",
                            modifier = Modifier.size(16.dp)
                        )
                    }
                }
            }
            // The count line is composed only for positive values; zero or a negative count leaves
            // no line and no extra top padding.
            if (filterCount > 0) {
                Text(
                    text = "已选筛选 $filterCount",
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onFilterCountClick
                        ),
                    color = Color(0xFFFF3830),
                    fontSize = 12.sp
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // --- 推荐范围 ---
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The two Int values are shown only as text at either end, while the slider gets
                // the separate start and end fractions, so the caller must keep each number and
                // its fraction in step.
                Text("推荐范围", color = Color(0xFF666666), fontSize = 12.sp)
                Spacer(modifier = Modifier.width(8.dp))
                Text("$rangeStart", color = Color(0xFF333333), fontSize = 12.sp)
                // Arguments are positional and must follow RangeSlider's parameter order.
                // weight(1f) gives the slider all the width left between the two labels, and
                // onRangeChange and onRangeDragging are passed through as they are.
                RangeSlider(
                    Modifier.weight(1f).padding(horizontal = 8.dp),
                    Color(0xFFFF3830),
                    Color(0xFFFFE0E0),
                    6.dp,
                    10.dp,
                    CornerRadius(32f, 32f),
                    rangeStartFraction,
                    rangeEndFraction,
                    0,
                    0,
                    steps,
                    steps,
                    onRangeChange,
                    true,
                    onRangeDragging
                )
                Text("$rangeEnd", color = Color(0xFF333333), fontSize = 12.sp)
            }
        }

        // --- 搜索栏 ---
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .padding(horizontal = 16.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onSearchClick
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The search bar is not an input: the whole 40 dp row, icon and grey hint text
            // included, is one click target that calls onSearchClick.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data("file:///android_asset/MoNiTianBao/搜索-16-线-灰.png")
                    .build(),
                contentDescription = "搜索",
                modifier = Modifier.size(16.dp)
            )
            Text(
                "请输入意向院校...",
                modifier = Modifier.padding(start = 10.dp),
                color = Color(0xFFBDBDBD),
                fontSize = 14.sp
            )
        }
        // Separates the search bar from the list below; its side padding matches the header's 16
        // dp.
        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), thickness = 1.dp, color = Color(0xFFF0F0F0))
    }
}
