/*
 * Gson reads the JSON "list" array into HotSchoolItem objects, in array order.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class HotSchoolResponse(
    @SerializedName("list") val list: List<HotSchoolItem>
)
