/*
 * Holds the member-info load state for score editing. The effect above acts only on Success, which
 * carries the response.
 */
package cn.seltalio.gaokao.woDe

import cn.seltalio.gaokao.network.models.MemberInfoResonse

/**
 * 成员信息状态密封类（专用于修改成绩页面）
 */
sealed class XiuGaiMemberInfoState {
    object Loading : XiuGaiMemberInfoState()
    data class Success(
        val data: MemberInfoResonse
    ) : XiuGaiMemberInfoState()

    data class Error(val message: String) : XiuGaiMemberInfoState()
}
