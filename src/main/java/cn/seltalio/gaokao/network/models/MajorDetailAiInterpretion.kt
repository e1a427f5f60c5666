package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Major detail AI interpretion response data class
 * @param id Major ID
 * @param majorName Major name
 * @param majorWhat What is this major
 * @param majorStudy What you will study
 * @param suitableStudents Suitable students
 */
data class MajorDetailAiInterpretion(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("majorName")
    val majorName: String?,
    @SerializedName("majorWhat")
    val majorWhat: String?,
    @SerializedName("majorStudy")
    val majorStudy: String?,
    @SerializedName("suitableStudents")
    val suitableStudents: String?
)
