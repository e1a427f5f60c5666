/*
 * Maps one JSON object to properties by their @SerializedName keys, carrying every key
 * ConfigDetail has plus backgroundImage and the fgList and imageList string lists.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * All thirteen properties are nullable, so an omitted key or list stays null, not empty, and the
 * generated equals and copy cover all of them.
 */
data class ConfigDetailAll(
    @field:SerializedName("backgroundImage") val backgroundImage: String?,
    @field:SerializedName("fgList") val fgList: List<String>?,
    @field:SerializedName("imageList") val imageList: List<String>?,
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
