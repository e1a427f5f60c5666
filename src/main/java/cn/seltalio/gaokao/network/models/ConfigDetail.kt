package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each property binds to the JSON key given in b_2, not to its Kotlin name. All fields are
 * nullable, so missing keys and absent lists come through as null rather than as empty values.
 */
data class ConfigDetail(
    @field:b_2("schoolName") val schoolName: String?,
    @field:b_2("houseList") val houseList: List<String>?,
    @field:b_2("dormitoryList") val dormitoryList: List<String>?,
    @field:b_2("configurationList") val configurationList: List<String>?,
    @field:b_2("canteen") val canteen: String?,
    @field:b_2("dormitory") val dormitory: String?,
    @field:b_2("sport") val sport: String?,
    @field:b_2("library") val library: String?,
    @field:b_2("scholarship") val scholarship: String?,
    @field:b_2("rescueMethod") val rescueMethod: String?
)
