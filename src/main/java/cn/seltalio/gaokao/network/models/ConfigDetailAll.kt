package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Repeats every ConfigDetail field under the same keys and adds backgroundImage, fgList and
 * imageList. A key renamed in one class must be renamed in the other, or that value silently reads
 * as null.
 */
data class ConfigDetailAll(
    @field:b_2("backgroundImage") val backgroundImage: String?,
    @field:b_2("fgList") val fgList: List<String>?,
    @field:b_2("imageList") val imageList: List<String>?,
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
