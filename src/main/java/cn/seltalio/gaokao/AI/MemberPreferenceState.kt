/*
 * Tracks a member preference request: loading, success holding the response, or error with a
 * message.
 */
package cn.seltalio.gaokao.AI

import cn.seltalio.gaokao.network.models.MemberPreferenceResponse

sealed class MemberPreferenceState {
    object Loading : MemberPreferenceState()
    data class Success(val data: MemberPreferenceResponse) : MemberPreferenceState()
    data class Error(val message: String) : MemberPreferenceState()
}
