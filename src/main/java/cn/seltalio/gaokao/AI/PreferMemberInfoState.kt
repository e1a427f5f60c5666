/*
 * Tracks loading member info: a Loading singleton, Success with the response, or Error with its
 * message.
 */
package cn.seltalio.gaokao.AI

import cn.seltalio.gaokao.network.models.MemberInfoResonse

sealed class PreferMemberInfoState {

    object Loading : PreferMemberInfoState()

    data class Success(val data: MemberInfoResonse) : PreferMemberInfoState()

    data class Error(val message: String) : PreferMemberInfoState()

}
