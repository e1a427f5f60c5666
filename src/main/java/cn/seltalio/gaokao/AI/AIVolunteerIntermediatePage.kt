/*
 * Shows the saved preferences that a volunteer table will be built from, with two exits: back, or
 * forward to the generating screen. The preference is read once from PreferenceRepository and
 * formatted by buildPreferenceMessage, so the summary here matches the message the AI receives.
 * Leaving forward removes this page from the back stack, so going back from the generating screen
 * skips it.
 */
package cn.seltalio.gaokao.AI

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.navigation.NavController

/**
 * 生成专属志愿表前的中间页（偏好已保存时从 AI 首页进入）：列出将依据的偏好，
 * 可直接生成（进入生成页，本页出栈）或返回修改偏好
 */
@Composable
fun AIVolunteerIntermediatePage(navController: NavController) {
    val context = LocalContext.current
    // remember limits the read to the first composition, so preferences saved elsewhere appear
    // only when this page is composed anew.
    val preference = remember { PreferenceRepository(context).getPreference() }
    Column(modifier = Modifier.fillMaxSize().background(Color.White).statusBarsPadding()) {
        IconButton(onClick = { navController.popBackStack() }) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
        }
        Column(modifier = Modifier.weight(1f).padding(horizontal = 20.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text("生成专属志愿表", fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Text("将按你保存的偏好生成志愿表：", fontSize = 14.sp, color = Color(0xFF666666))
            // Drops the first line of the built message, the request sentence, and keeps only the
            // labelled field lines such as 批次：…. buildPreferenceMessage always emits a newline, so
            // the split point exists.
            Text(buildPreferenceMessage(preference).substringAfter("\n"), fontSize = 14.sp, color = Color(0xFF333333))
        }
        Box(
            modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth()
                .height(48.dp)
                .background(Color(0xFFFF3830), RoundedCornerShape(24.dp))
                .clickable {
                    navController.navigate("ai_volunteer_generating") {
                        // inclusive = true pops this route as well, so the stack goes from [...,
                        // ai_volunteer_intermediate] to [..., ai_volunteer_generating].
                        popUpTo("ai_volunteer_intermediate") { inclusive = true }
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            Text("立即生成", color = Color.White, fontSize = 16.sp)
        }
    }
}
