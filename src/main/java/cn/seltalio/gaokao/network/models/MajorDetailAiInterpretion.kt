package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Major detail AI interpretion response data class
 * @param id Major ID
 * @param majorName Major name
 * @param majorWhat What is this major
 * @param majorStudy What you will study
 * @param suitableStudents Suitable students
 */
data class MajorDetailAiInterpretion(
    @JsonFieldName("id")
    val id: Int?,
    @JsonFieldName("majorName")
    val majorName: String?,
    @JsonFieldName("majorWhat")
    val majorWhat: String?,
    @JsonFieldName("majorStudy")
    val majorStudy: String?,
    @JsonFieldName("suitableStudents")
    val suitableStudents: String?
)
