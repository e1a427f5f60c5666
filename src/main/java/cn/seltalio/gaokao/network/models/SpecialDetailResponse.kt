package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Each property maps to the JSON key named in its annotation, so renaming a property leaves the
 * wire format unchanged. All fields except the lists' element types are non-null, so a response
 * missing any key cannot be represented here.
 */
data class SpecialDetailResponse(
    @JsonFieldName("isWhat")
	val isWhat: String,
    @JsonFieldName("name")
	val name: String,
    @JsonFieldName("threeName")
	val threeName: String,
    @JsonFieldName("SecondName")
	val SecondName: String,
    @JsonFieldName("jobList")
	val jobList: List<jobList>,
    @JsonFieldName("specialNear")
	val specialNear: List<String>,
    @JsonFieldName("specialPostgraduate")
	val specialPostgraduate: List<String>,
    @JsonFieldName("specialDetail")
	val specialDetail: specialDetail,
    @JsonFieldName("specialMydScore")
	val specialMydScore: Int,
    @JsonFieldName("specialList")
	val specialList: List<sList>,
    @JsonFieldName("specialSchool")
	val specialSchool: List<specialSchool>,
    @JsonFieldName("dateTime")
	val dateTime: String
)
