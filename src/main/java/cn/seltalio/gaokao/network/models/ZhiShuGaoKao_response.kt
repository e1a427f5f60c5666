package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Each property binds to the JSON key named in its annotation, so renaming a property is safe but
 * changing the annotation string breaks parsing.
 */
data class ZhiShuGaoKao_response (

  @JsonFieldName("enrollmentYear")
  val enrollmentYear : String,
  @JsonFieldName("province")
  val province : List<ProvinceItem>,
  @JsonFieldName("subject")
  val subject : List<SubjectItem1>,
  @JsonFieldName("allProvinceYear")
  val allProvinceYear : String,
  @JsonFieldName("provinceName")
  val provinceName : String,
  @JsonFieldName("dateTime")
  val dateTime : String

)
