/*
 * Gson request body that serializes to a JSON object with one mobile key.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class mobile_request(
    @field:SerializedName("mobile")
    val mobile: String
)
