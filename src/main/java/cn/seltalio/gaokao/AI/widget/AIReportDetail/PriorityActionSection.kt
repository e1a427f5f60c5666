/*
 * Renders the numbered "priority and action suggestions" section of an AI report detail screen
 * with Jetpack Compose. PriorityActionSection is the only non-private entry point: it draws a
 * header with a zero-padded section number, then passes priorityItems to PrioritySuggestionCard
 * and actionLayers to ActionSuggestionCard. Each card draws an icon loaded from app assets through
 * Coil and a bold title, then one row per list element: PriorityItemRow numbered from 1, or
 * ActionLayerItem with a bullet. Spacers go only between rows, so an empty list leaves just the
 * card heading. Nothing is remembered across recompositions, so the output depends only on the
 * data passed in.
 */
package cn.seltalio.gaokao.AI.widget.AIReportDetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.AI.ActionLayer
import cn.seltalio.gaokao.AI.PriorityActionData
import cn.seltalio.gaokao.AI.PriorityItem
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Draws one action layer as a bullet followed by its bold title stacked above its lighter,
 * taller-lined content text.
 */
@Composable
private fun ActionLayerItem(
    layer: ActionLayer
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {

        Text(
            text = "• ",
            fontSize = 13.sp,
            color = Color(0xFF666666)
        )

        // weight(1f) gives this column whatever width the bullet leaves, so long titles and
        // content wrap inside the row instead of overflowing it.
        Column(modifier = Modifier.weight(1f)) {

            Text(
                text = layer.title,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFF333333)
            )

            Text(
                text = layer.content,
                fontSize = 12.sp,
                color = Color(0xFF666666),
                lineHeight = 18.sp
            )
        }
    }
}

/**
 * Shows the action heading and intro line, then every layer in list order with 10dp gaps between
 * them.
 */
@Composable
private fun ActionSuggestionCard(
   actionLayers: List<ActionLayer>
) {

    Column {

        Row(verticalAlignment = Alignment.CenterVertically) {

            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/AI/图标-行动建议-24.png")
                    .build(),
                contentDescription = "偏好设置",
                modifier = Modifier.size(24.dp)
            )

            Spacer(modifier = Modifier.width(8.dp))

            Text(
                text = "行动建议",
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                color = Color.Black
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = "基于以上策略，给出的填报建议：",
            fontSize = 13.sp,
            color = Color(0xFF333333)
        )

        Spacer(modifier = Modifier.height(12.dp))

        actionLayers.forEachIndexed { index, layer ->

            ActionLayerItem(
                layer = layer,

            )

            // The gap is added only before a following item: with 3 layers, indices 0 and 1 get a
            // spacer and index 2 does not, so there is no trailing space at the bottom.
            if (index < actionLayers.size - 1) {
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }
}

/**
 * index is the section number shown in the header and defaults to 4; the priority card always
 * comes before the action card.
 */
@Composable
fun PriorityActionSection(
    priorityActionData: PriorityActionData,
    index: Int = 4
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = String.format("%02d", index) ,
                fontSize = 20.sp,
                fontWeight = FontWeight.ExtraBold,
                color = Color(0xFFFF6B35)
            )
            Text(
                text = ".",
                fontSize = 20.sp,
                fontWeight = FontWeight.ExtraBold,
                color = Color(0xFFFF6B35)
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = "优先级与行动建议",
                fontSize = 18.sp,
                fontWeight = FontWeight.ExtraBold,
                color = Color.Black
            )

        }

        Spacer(modifier = Modifier.height(20.dp))

        // ===== 优先级建议 =====
        PrioritySuggestionCard(
            priorityItems = priorityActionData.priorityItems,

        )

        Spacer(modifier = Modifier.height(20.dp))

        // ===== 行动建议 =====
        ActionSuggestionCard(
            actionLayers = priorityActionData.actionLayers,

        )
    }
}

/**
 * Shows index exactly as passed, followed by a period, next to a title and content column that
 * fills the remaining width.
 */
@Composable
private fun PriorityItemRow(index: Int,
                            title: String,
                            content: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {

        Text(
            text = "$index.",
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            color = Color(0xFF333333)
        )

        Spacer(modifier = Modifier.width(4.dp))

        Column(modifier = Modifier.weight(1f)) {

            Text(
                text = title,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFF333333)
            )

            Spacer(modifier = Modifier.height(2.dp))

            Text(
                text = content,
                fontSize = 12.sp,
                color = Color(0xFF666666),
                lineHeight = 18.sp
            )
        }
    }
}

@Composable
private fun PrioritySuggestionCard(
    priorityItems: List<PriorityItem>
) {

    Column {

        Row(verticalAlignment = Alignment.CenterVertically) {

            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("file:///android_asset/AI/图标-优先级建议-24.png")
                    .build(),
                contentDescription = "偏好设置",
                modifier = Modifier.size(24.dp)
            )

            Spacer(modifier = Modifier.width(8.dp))

            Text(
                text = "优先级建议",
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                color = Color.Black
            )
        }

        Spacer(modifier = Modifier.height(12.dp))
        // pIndex + 1 makes the numbering one-based, so the first item reads "1." and the third
        // "3.".
        priorityItems.forEachIndexed { pIndex, item ->
            PriorityItemRow(
                index = pIndex + 1,
                title = item.title,
                content = item.content,
            )
            // As with the action layers, the 12dp spacer goes only between items, so the last item
            // has nothing after it.
            if (pIndex < priorityItems.size - 1) {
                Spacer(modifier = Modifier.height(12.dp))
            }

        }


    }
}
