/*
 * A name with its rate kept as a string, unlike SameProvinceItem's Double.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class SameProvince(
    @field:SerializedName("rate") val rate: String,
    @field:SerializedName("name") val name: String
)
