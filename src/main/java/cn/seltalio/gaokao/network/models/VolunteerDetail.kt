package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields from JSON keys of the same names. Every field is nullable because a key
 * absent from the response is left null, so callers must handle null instead of assuming defaults.
 */
data class VolunteerDetail(
    @SerializedName("sequence")
    val sequence: Int?,
    
    @SerializedName("schoolCode")
    val schoolCode: String?,
    
    @SerializedName("schoolName")
    val schoolName: String?,
    
    @SerializedName("schoolAdmissionRate")
    val schoolAdmissionRate: String?,
    
    @SerializedName("majorCode")
    val majorCode: String?,
    
    @SerializedName("majorName")
    val majorName: String?,
    
    @SerializedName("majorAdmissionRate")
    val majorAdmissionRate: String?,
    
    @SerializedName("enrollment")
    val enrollment: Int?,
    
    @SerializedName("duration")
    val duration: Int?,
    
    @SerializedName("tuition")
    val tuition: String?,
    
    @SerializedName("otherMajors")
    val otherMajors: String?,
    
    @SerializedName("groupKey")
    val groupKey: String?
)
