/*
 * Represents fetching preference configuration as loading, success with the response, or failure
 * with a message; because the class is sealed, when expressions over it can be exhaustive.
 */
package cn.seltalio.gaokao.AI

import cn.seltalio.gaokao.network.models.MemberPreferenceConfigResponse

sealed class MemberPreferenceConfigState {
    object Loading : MemberPreferenceConfigState()
    data class Success(val data: MemberPreferenceConfigResponse) : MemberPreferenceConfigState()
    data class Error(val message: String) : MemberPreferenceConfigState()
}
