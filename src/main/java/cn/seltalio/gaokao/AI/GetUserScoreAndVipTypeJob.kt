/*
 * Refreshes member info through App.memberRepository and passes score and VIP type to the caller
 * instead of storing them.
 */
package cn.seltalio.gaokao.AI

import cn.seltalio.gaokao.App

internal suspend fun AIViewModel.getUserScoreAndVipTypeJob(token: String, onResult: (Int?, Int?) -> Unit) {
    try {
        val memberInfo = App.memberRepository.update(token)
        if (memberInfo != null) {
            val score = memberInfo.score
            val vipType = memberInfo.vipType

            onResult(score, vipType)
        } else {
            // Missing member info gives (null, null), the same as a thrown exception below.
            onResult(null, null)
        }
    } catch (e: Exception) {
        onResult(null, null)
    }
}
