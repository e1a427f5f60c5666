/*
 * Saves only the selected province through MemberManager.saveScoreNew, sending the token and the
 * province's code with null score, rank, subject codes and score type. A 200 response launches
 * waitForProvinceAfterProvinceSave; any other code or a thrown exception shows the failure toast.
 */
package cn.seltalio.gaokao.woDe

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import cn.seltalio.gaokao.network.managers.MemberManager
import kotlinx.coroutines.launch

suspend fun saveScoreRequest21(
    coroutineScope: kotlinx.coroutines.CoroutineScope,
    context: android.content.Context,
    token: State<String>,
    selectProvince: MutableState<String>,
    infoViewModel: InfoViewModel,
    navController: NavController
) {
    try {
        val response = MemberManager.saveScoreNew(
            readToken(token),
            null,
            null,
            getProvinceCode(readSelectedProvince(selectProvince)),
            null,
            null,
            null
        )

        if (response.code == 200) {
            // The follow-up runs in a new coroutine of coroutineScope, so this function returns
            // without waiting for it.
            coroutineScope.launch {
                waitForProvinceAfterProvinceSave(infoViewModel, navController, token)
            }
        } else {
            Toast.makeText(context, "登录失败，请检查网络并重新登录", Toast.LENGTH_SHORT).show()
        }
    } catch (e: Exception) {
        Toast.makeText(context, "登录失败，请检查网络并重新登录", Toast.LENGTH_SHORT).show()
    }
}
