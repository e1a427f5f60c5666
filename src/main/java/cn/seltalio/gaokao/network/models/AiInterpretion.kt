package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is nullable, so a response that omits any key or sends null still maps; callers must
 * handle each missing section separately.
 */
data class AiInterpretion(
    @field:JsonFieldName("id") val id: Int?,
    @field:JsonFieldName("schoolName") val schoolName: String?,
    @field:JsonFieldName("aiInterpretion") val aiInterpretion: String?,
    @field:JsonFieldName("collegePositioning") val collegePositioning: String?,
    @field:JsonFieldName("advantageFeatures") val advantageFeatures: String?,
    @field:JsonFieldName("resourceTraining") val resourceTraining: String?,
    @field:JsonFieldName("employmentFurtherstudy") val employmentFurtherstudy: String?
)
