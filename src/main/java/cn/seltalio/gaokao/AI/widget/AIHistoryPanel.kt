/*
 * Overlays the screen with a dimmed scrim and a start-side column of past chat sessions. Tapping
 * the scrim calls onDismiss, while taps inside the column are consumed and never reach it. The
 * panel only renders and reports taps. Selecting a session, starting a new chat and clearing all
 * are passed to the caller, which owns the session list.
 */
package cn.seltalio.gaokao.AI.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.seltalio.gaokao.AI.AIChatSession
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * AI 首页的“记录”面板：从左侧滑出的会话列表，点会话打开，可新建对话或清空记录
 */
@Composable
fun AIHistoryPanel(
    sessions: List<AIChatSession>,
    onDismiss: () -> Unit,
    onSelect: (AIChatSession) -> Unit,
    onNewChat: () -> Unit,
    onClearAll: () -> Unit
) {
    // Remembered so one formatter serves every row. The pattern gives month-day and 24-hour time
    // with no year.
    val format = remember { SimpleDateFormat("MM-dd HH:mm", Locale.CHINA) }
    // indication = null hides the ripple on the scrim, so a tap outside the panel only closes it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.4f))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onDismiss)
    ) {
        // The empty clickable consumes taps on blank panel space; without it they would fall
        // through to the scrim and dismiss the panel. The 0.8f width leaves the rest of the scrim
        // visible as the dismiss area.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(0.8f)
                .background(Color.White)
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
                .statusBarsPadding()
                .padding(16.dp)
        ) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Text("历史记录", fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Text("清空", fontSize = 14.sp, color = Color(0xFF999999), modifier = Modifier.clickable(onClick = onClearAll))
            }
            Spacer(modifier = Modifier.height(12.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .background(Color(0xFFFFF1F0), RoundedCornerShape(20.dp))
                    .clickable(onClick = onNewChat),
                contentAlignment = Alignment.Center
            ) {
                Text("+ 新建对话", color = Color(0xFFFF3830), fontSize = 14.sp)
            }
            Spacer(modifier = Modifier.height(12.dp))
            // With no sessions, a single message stands in for the list and takes only its own
            // height.
            if (sessions.isEmpty()) {
                Text("暂无对话记录", color = Color(0xFF999999), fontSize = 14.sp, modifier = Modifier.padding(top = 20.dp))
            } else {
                // weight(1f) gives the list the height left below the header and the new-chat
                // button, so long histories scroll inside the panel.
                LazyColumn(modifier = Modifier.weight(1f)) {
                    items(sessions) { session ->
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onSelect(session) }
                                .padding(vertical = 10.dp)
                        ) {
                            // Titles are cut to one line with an ellipsis, so every row keeps the
                            // same height.
                            Text(session.title, fontSize = 15.sp, color = Color(0xFF333333), maxLines = 1, overflow = TextOverflow.Ellipsis)
                            // timestamp is read as epoch milliseconds and formatted in the
                            // device's default time zone.
                            Text(format.format(Date(session.timestamp)), fontSize = 12.sp, color = Color(0xFF999999))
                        }
                    }
                }
            }
        }
    }
}
