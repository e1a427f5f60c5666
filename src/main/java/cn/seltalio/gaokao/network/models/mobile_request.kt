package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The mobile value is non-null, so a request cannot be built without one.
 */
data class mobile_request(
    @field:JsonFieldName("mobile")
    val mobile: String
)
