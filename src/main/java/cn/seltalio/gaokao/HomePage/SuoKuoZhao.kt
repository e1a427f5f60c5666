/*
 * Renders a home-page section that ranks schools by enrollment change, shown as two horizontally
 * scrolling cards with up to five rows each. SuoKuoZhao draws the section header and the cards,
 * and ShouYeIndex draws one school row inside a card. The section takes all its data from the
 * SchoolScaleTop5 argument and holds no state of its own beyond remembered scroll and interaction
 * objects. Every tap hands the NavController the same route with a different last segment.
 */
package cn.seltalio.gaokao.HomePage

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import cn.seltalio.gaokao.network.models.SchoolScaleTop5
import cn.seltalio.gaokao.network.models.SchoolScaleTop5Item

/**
 * Draws one school row as three columns weighted 0.5, 0.2 and 0.3, which match the header row
 * built in SuoKuoZhao. Because the 15dp side padding equals that header's, the columns line up: in
 * a 280dp card the 250dp inner width splits into 125dp, 50dp and 75dp.
 */
@Composable
fun ShouYeIndex(data: SchoolScaleTop5Item) {
    Row(
        modifier = Modifier
            .padding(start = 15.dp, top = 13.dp, end = 15.dp)
            .fillMaxWidth()
    ) {
        // The 10dp end padding is taken out of this column's own share, so a long name ellipsizes
        // before it reaches the count.
        Column(modifier = Modifier.weight(0.5f).padding(end = 10.dp)) {
            Text(
                text = data.name,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Joins the three fields with single spaces and no line limit, so a long combination
            // can wrap and make this row taller.
            Text(
                text = "${data.province} ${data.nature} ${data.type}",
                color = Color(0xFF999999),
                fontSize = 12.sp
            )
        }
        // Appends a unit suffix to the raw count without any formatting.
        Text(
            text = "${data.count}人",
            modifier = Modifier.weight(0.2f),
            fontSize = 14.sp
        )

        // The weight-1 Spacer takes up all of this cell that the number and icon leave free, which
        // pushes both to the right edge under the right-aligned header.
        Row(modifier = Modifier.weight(0.3f)) {
            Spacer(modifier = Modifier.weight(1f))
            // Only positive values get an explicit plus sign and the red colour. Zero and
            // negatives fall to the green branch, so 0 shows as "0" in green and 5 shows as "+5"
            // in red.
            Text(
                text = if (data.num > 0) "+${data.num}" else data.num.toString(),
                color = if (data.num > 0) Color(0xFFFF3830) else Color(0xFF16B565),
                fontSize = 14.sp
            )
            // Uses the same num > 0 test as the text, so a zero change also shows the second asset
            // icon.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(
                        if (data.num > 0) {
                            "file:///android_asset/homePage/图标-向上.png"
                        } else {
                            "file:///android_asset/homePage/图标-向下.png"
                        }
                    )
                    .build(),
                contentDescription = "图片",
                modifier = Modifier.size(16.dp)
            )
        }
    }
}

/**
 * Shows a spinner while expanded is true and the two cards otherwise. A null top, or a null up or
 * down list, still draws the headers but leaves those rows empty.
 */
@Composable
fun SuoKuoZhao(navController: NavController, top: SchoolScaleTop5?, expanded: Boolean) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(bottom = 20.dp)
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "扩缩招院校",
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.weight(1f))
            // Each clickable here and below gets its own remembered MutableInteractionSource with
            // indication null, so taps give no ripple or other visual feedback.
            Text(
                text = "查看更多",
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // The header link uses segment 0, and the two cards use 1 and 2, so the
                    // destination can tell the three entry points apart.
                    navController.navigate("SuoKuoZhaoXiangQing/0")
                },
                color = Color(0xFF666666),
                fontSize = 14.sp
            )
            // Trailing arrow icon next to the link text; it has no click handler of its own.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/sc_detal/图标-右.png")
                    .build(),
                contentDescription = "图片",
                modifier = Modifier.size(16.dp)
            )
        }

        // While this flag is set only a loading indicator is shown
        if (expanded) {
            // The box matches the cards' 365dp height, so the section keeps the same height when
            // loading ends.
            Box(
                modifier = Modifier
                    .height(365.dp)
                    .width(314.dp)
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = Color(0xFFFF3830),
                    strokeWidth = 2.dp
                )
            }
        } else {
            // The content is 20 + 280 + 20 + 280 + 20 = 620dp wide, so horizontalScroll is what
            // lets the user reach the second card.
            Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
                // This card has start padding only; the second card's horizontal padding adds both
                // the gap between the cards and the trailing margin.
                Column(
                    modifier = Modifier
                        .padding(start = 20.dp)
                        .height(365.dp)
                        .width(280.dp)
                        .border(0.5.dp, Color(0xFFFFDDDD), RoundedCornerShape(10.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // A tap anywhere on the card, rows included, navigates, because
                            // ShouYeIndex rows add no click handlers.
                            navController.navigate("SuoKuoZhaoXiangQing/1")
                        }
                ) {
                    // The gradient fades from the card's border tint to white. Its top corners are
                    // rounded at 10dp to match the border shape, so the fill does not poke past
                    // the outline.
                    Row(
                        modifier = Modifier
                            .height(50.dp)
                            .fillMaxWidth()
                            .background(
                                Brush.verticalGradient(listOf(Color(0xFFFFDDDD), Color.White)),
                                RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "扩招院校",
                            modifier = Modifier.padding(start = 15.dp),
                            color = Color(0xFFFF3830),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // Column headers for the card, using the same 15dp padding and 0.5/0.2/0.3
                    // weights as each ShouYeIndex row.
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 15.dp)
                            .height(24.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "院校",
                            modifier = Modifier.weight(0.5f),
                            color = Color(0xFF666666),
                            fontSize = 12.sp
                        )
                        // Strips any existing suffix and then appends it once, so a year value
                        // that already carries the suffix is not doubled.
                        Text(
                            text = "${top?.year?.replace("计划", "")}计划",
                            modifier = Modifier.weight(0.2f),
                            color = Color(0xFF666666),
                            fontSize = 12.sp
                        )
                        Text(
                            text = "变化人数",
                            modifier = Modifier.weight(0.3f),
                            color = Color(0xFF666666),
                            fontSize = 12.sp,
                            textAlign = TextAlign.End
                        )
                    }
                    // take(5) caps the list at five rows, and a shorter list shows only as many as
                    // it has. The card's height stays fixed at 365dp either way.
                    top?.up?.take(5)?.forEach { item ->
                        ShouYeIndex(item)
                    }
                }
                // Mirrors the first card but uses a different tint and reads the down list instead
                // of up.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .height(365.dp)
                        .width(280.dp)
                        .border(0.5.dp, Color(0xFFFFDDB8), RoundedCornerShape(10.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // Tapping this card navigates with segment 2.
                            navController.navigate("SuoKuoZhaoXiangQing/2")
                        }
                ) {
                    Row(
                        modifier = Modifier
                            .height(50.dp)
                            .fillMaxWidth()
                            .background(
                                Brush.verticalGradient(listOf(Color(0xFFFFDDB8), Color.White)),
                                RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "缩招院校",
                            modifier = Modifier.padding(start = 15.dp),
                            color = Color(0xFFFF8800),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 15.dp)
                            .height(24.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "院校",
                            modifier = Modifier.weight(0.5f),
                            color = Color(0xFF666666),
                            fontSize = 12.sp
                        )
                        // Builds the same year label as the first card's header.
                        Text(
                            text = "${top?.year?.replace("计划", "")}计划",
                            modifier = Modifier.weight(0.2f),
                            color = Color(0xFF666666),
                            fontSize = 12.sp
                        )
                        Text(
                            text = "变化人数",
                            modifier = Modifier.weight(0.3f),
                            color = Color(0xFF666666),
                            fontSize = 12.sp,
                            textAlign = TextAlign.End
                        )
                    }
                    // Rows are drawn by the same ShouYeIndex as the first card, so here too each
                    // item's colour and icon come from the sign of its num, not from which list it
                    // sits in.
                    top?.down?.take(5)?.forEach { item ->
                        ShouYeIndex(item)
                    }
                }
            }
        }
    }
}
