/*
 * Gson fills this class from one JSON detail response, with the nested entries mapped into the
 * jobList, sList, specialSchool and specialDetail types.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a key missing from the JSON leaves a non-null property null
 * and specialMydScore at zero.
 */
data class SpecialDetailResponse(
    @SerializedName("isWhat")
	val isWhat: String,
    @SerializedName("name")
	val name: String,
    @SerializedName("threeName")
	val threeName: String,
    @SerializedName("SecondName")
	val SecondName: String,
    @SerializedName("jobList")
	val jobList: List<jobList>,
    @SerializedName("specialNear")
	val specialNear: List<String>,
    @SerializedName("specialPostgraduate")
	val specialPostgraduate: List<String>,
    @SerializedName("specialDetail")
	val specialDetail: specialDetail,
    @SerializedName("specialMydScore")
	val specialMydScore: Int,
    @SerializedName("specialList")
	val specialList: List<sList>,
    @SerializedName("specialSchool")
	val specialSchool: List<specialSchool>,
    @SerializedName("dateTime")
	val dateTime: String
)
