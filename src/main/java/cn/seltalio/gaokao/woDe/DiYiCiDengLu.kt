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

@Composable
fun diYiCiDengLu(
    navController: NavController,
    model: DiYiCiDengLuViewModel = viewModel(),
    infoViewModel: InfoViewModel
) {
    val confirmedSubjects by remember { mutableStateOf(emptySet<Int>()) }
    // The State object is passed down rather than its value, so the form reads the latest token
    // and recomposes when the flow emits.
    val step1State = model.token.collectAsState()

    val scope = rememberCoroutineScope()
    // The score typed in step 2; the form receives the holder itself, so its writes persist
    // across recompositions of this screen.
    val pendingFirstLoginState = remember { mutableStateOf("") }
    // Starts at the first index; remember keeps it across recomposition but not across
    // configuration changes.
    val selectedIndex = remember { mutableIntStateOf(0) }

    MyApplicationTheme {
        DiYiCiDengLuContent(
            navController,
            step1State,
            infoViewModel,
            selectedIndex,
            pendingFirstLoginState
        )
    }
}
