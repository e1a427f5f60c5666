package cn.seltalio.gaokao

import androidx.navigation.NavController

/**
 * Pops the back stack; when nothing can be popped, navigates to "home" and clears the stack.
 */
fun NavController.backToLastPage(activity: androidx.activity.ComponentActivity?) {
    // popBackStack returns false when nothing could be popped.
    if (!popBackStack()) {
        navigate("home") {
            // popUpTo(0) inclusive clears the whole back stack so home becomes the only entry.
            popUpTo(0) {
                inclusive = true
            }
        }
    }
}
