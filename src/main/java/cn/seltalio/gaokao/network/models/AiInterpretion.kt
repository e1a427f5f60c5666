/*
 * Gson fills this record from the JSON keys named in each SerializedName annotation on the backing
 * field; every property is nullable, so a key missing from the JSON leaves null.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class AiInterpretion(
    @field:SerializedName("id") val id: Int?,
    @field:SerializedName("schoolName") val schoolName: String?,
    @field:SerializedName("aiInterpretion") val aiInterpretion: String?,
    @field:SerializedName("collegePositioning") val collegePositioning: String?,
    @field:SerializedName("advantageFeatures") val advantageFeatures: String?,
    @field:SerializedName("resourceTraining") val resourceTraining: String?,
    @field:SerializedName("employmentFurtherstudy") val employmentFurtherstudy: String?
)
