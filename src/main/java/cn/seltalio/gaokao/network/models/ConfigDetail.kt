package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Each property binds to the JSON key given in @SerializedName, not to its Kotlin name. All fields are
 * nullable, so missing keys and absent lists come through as null rather than as empty values.
 */
data class ConfigDetail(
    @field:SerializedName("schoolName") val schoolName: String?,
    @field:SerializedName("houseList") val houseList: List<String>?,
    @field:SerializedName("dormitoryList") val dormitoryList: List<String>?,
    @field:SerializedName("configurationList") val configurationList: List<String>?,
    @field:SerializedName("canteen") val canteen: String?,
    @field:SerializedName("dormitory") val dormitory: String?,
    @field:SerializedName("sport") val sport: String?,
    @field:SerializedName("library") val library: String?,
    @field:SerializedName("scholarship") val scholarship: String?,
    @field:SerializedName("rescueMethod") val rescueMethod: String?
)
