/*
 * Holds two lookup tables that map subject names to a numeric code string and to a one-character
 * label, plus a composable that creates the first-login screen's remembered state and passes it,
 * wrapped in the app theme, to DiYiCiDengLuContent.
 */
package cn.seltalio.gaokao.woDe

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import cn.seltalio.gaokao.ui.theme.MyApplicationTheme

/** 科目ID映射 */
val subjectToCodeMap = mapOf(
    "物理" to "1",
    "历史" to "2",
    "化学" to "3",
    "生物" to "4",
    "地理" to "5",
    "政治" to "6",
    "技术" to "7",
    "理科" to "4",
    "文科" to "3"
)

/** 科目名称到简短汉字的映射 */
val subjectToShortNameMap = mapOf(
    "物理" to "物",
    "历史" to "史",
    "化学" to "化",
    "生物" to "生",
    "地理" to "地",
    "政治" to "政",
    "技术" to "技",
    "理科" to "理",
    "文科" to "文"
)

@Composable
fun diYiCiDengLu(
    navController: NavController,
    model: DiYiCiDengLuViewModel = viewModel(),
    infoViewModel: InfoViewModel
) {
    val confirmedSubjects by remember { mutableStateOf(emptySet<Int>()) }
    // The State object rather than its current value is handed down, so the content recomposes
    // whenever the view model's token flow emits.
    val tokenState = model.token.collectAsState()

    val scope = rememberCoroutineScope()
    // The score typed in step 2; the form receives the holder itself, so its writes persist
    // across recompositions of this screen.
    val pendingFirstLoginState = remember { mutableStateOf("") }
    // Starts at 0 and is passed as the holder, so the content can change the selection and keep it
    // across recompositions.
    val selectedIndex = remember { mutableIntStateOf(0) }

    MyApplicationTheme {
        DiYiCiDengLuContent(
            navController,
            tokenState,
            infoViewModel,
            selectedIndex,
            pendingFirstLoginState
        )
    }
}
