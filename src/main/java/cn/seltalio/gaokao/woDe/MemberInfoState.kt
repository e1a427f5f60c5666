/*
 * Models a member-info load as loading, loaded with its response, or failed with a message.
 */
package cn.seltalio.gaokao.woDe

import cn.seltalio.gaokao.network.models.MemberInfoResonse

/**
 * 会员信息加载状态
 */
sealed class MemberInfoState {
    object Loading : MemberInfoState()
    data class Success(val data: MemberInfoResonse) : MemberInfoState()
    data class Error(val message: String) : MemberInfoState()
}
