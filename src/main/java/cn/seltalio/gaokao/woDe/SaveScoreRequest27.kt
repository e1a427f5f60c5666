/*
 * Saves the full score record through MemberManager.saveScoreNew, reading the token, score, rank,
 * selected province, both subject codes and the score type from their Compose states. A 200
 * response launches waitForProvinceAfterScoreSave in the given scope; a different code or a thrown
 * exception shows the same failure toast.
 */
package cn.seltalio.gaokao.woDe

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import cn.seltalio.gaokao.network.managers.MemberManager
import kotlinx.coroutines.launch

suspend fun saveScoreRequest27(
    coroutineScope: kotlinx.coroutines.CoroutineScope,
    context: android.content.Context,
    token: State<String>,
    score: MutableState<Int>,
    rankNum: MutableState<String>,
    selectProvince: MutableState<String>,
    firstSubjectCode: MutableState<String>,
    secondSubjectCode: MutableState<String>,
    scoreType: MutableState<String>,
    infoViewModel: InfoViewModel,
    navController: NavController
) {
    try {
        // Arguments are positional: score as a string, rank, province code, first and second
        // subject code, then score type, the slots saveScoreRequest21 leaves null.
        val response = MemberManager.saveScoreNew(
            readToken(token),
            readScore(score).toString(),
            readRankNum(rankNum),
            getProvinceCode(readSelectedProvince(selectProvince)),
            readFirstSubjectCode(firstSubjectCode),
            readSecondSubjectCode(secondSubjectCode),
            readScoreType(scoreType)
        )

        if (response.code == 200) {
            coroutineScope.launch {
                waitForProvinceAfterScoreSave(infoViewModel, navController, token)
            }
        } else {
            Toast.makeText(context, "登录失败，请检查网络并重新登录", Toast.LENGTH_SHORT).show()
        }
    } catch (e: Exception) {
        Toast.makeText(context, "登录失败，请检查网络并重新登录", Toast.LENGTH_SHORT).show()
    }
}
