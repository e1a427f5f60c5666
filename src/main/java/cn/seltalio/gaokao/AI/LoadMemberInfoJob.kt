/*
 * Refreshes member info and writes score, VIP type and nickname into the view model's state, also
 * pointing chat history at that nickname.
 */
package cn.seltalio.gaokao.AI

import android.util.Log

import cn.seltalio.gaokao.App

internal suspend fun AIViewModel.loadMemberInfoJob(token: String) {
    try {
        val memberInfo = App.memberRepository.update(token)
        if (memberInfo != null) {
            _userScore.value = memberInfo.score
            _userVipType.value = memberInfo.vipType
            val nickname = memberInfo.nickname
            // Without a nickname, the previous nickname and history user are kept.
            if (nickname != null) {
                _nickname.value = nickname
                chatHistoryRepository.setCurrentUser(nickname)
                Log.d("ai页面保存成绩", "设置AI历史记录当前用户: $nickname")
            }
        }
    } catch (e: Exception) {
    }
}
