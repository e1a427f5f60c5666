package cn.seltalio.gaokao.School_detals

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

/**
 * Waits 100 ms before asking for focus, then 200 ms more before reading the focused flag.
 */
private suspend fun requestSearchFocus(focusRequester: FocusRequester, isSearchFocused: MutableState<Boolean>) {
    kotlinx.coroutines.delay(100)
    focusRequester.requestFocus()
    kotlinx.coroutines.delay(200)
    // reads the focus state once the request has settled
    isSearchFocused.value
}
