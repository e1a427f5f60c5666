/*
 * Request body holding only a school id, sent under the key schoolId.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class CollectRequest(
    @SerializedName("schoolId") val schoolId: String
)
