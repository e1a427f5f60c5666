/*
 * Gson-decoded career and major preference lists; either is null when its JSON key is absent.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class MemberPreferenceConfigResponse(
    @SerializedName("careers")
    val careers: List<PreferenceItem>? = null,
    @SerializedName("majors")
    val majors: List<PreferenceItem>? = null
)
