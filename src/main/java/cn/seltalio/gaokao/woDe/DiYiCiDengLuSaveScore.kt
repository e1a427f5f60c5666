/*
 * Sends the first-login score settings to the server, then either continues to the post-login step
 * or shows a toast. Each state holder is read once when the function is called and passed to
 * MemberManager.saveScoreNew. Only a response code of 200 leads to onLoginSuccess, which is
 * launched in the caller's scope.
 */
package cn.seltalio.gaokao.woDe

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import cn.seltalio.gaokao.network.managers.MemberManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun diYiCiDengLuSaveScore(
    coroutineScope: CoroutineScope,
    context: Context,
    token: State<String>,
    selectProvince: MutableState<String>,
    firstSubjectCode: MutableState<String>,
    secondSubjectCode: MutableState<String>,
    scoreType: MutableState<String>,
    infoViewModel: InfoViewModel,
    navController: NavController
) {
    try {
        val currentToken = token.value
        val province = getProvinceCode(selectProvince.value)
        val firstSubject = firstSubjectCode.value
        val secondSubject = secondSubjectCode.value
        val type = scoreType.value
        // The two null arguments are passed as they are, and the province name goes through
        // getProvinceCode first.
        val response = MemberManager.saveScoreNew(currentToken, null, null, province, firstSubject, secondSubject, type)
        if (response.code == 200) {
            // onLoginSuccess runs in its own coroutine, so this function can return before it
            // finishes.
            coroutineScope.launch {
                onLoginSuccess(infoViewModel, navController, token)
            }
        } else {
            Toast.makeText(context, "登录失败，请检查网络并重新登录", Toast.LENGTH_SHORT).show()
        }
    } catch (e: Exception) {
        // Any exception from the request shows the same toast as a non-200 code, so the user sees
        // both failures the same way.
        Toast.makeText(context, "登录失败，请检查网络并重新登录", Toast.LENGTH_SHORT).show()
    }
}
