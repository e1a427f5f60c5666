/*
 * Gson maps a JSON object onto this immutable holder, binding each property through
 * @SerializedName to the key of the same name.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class ZhiShuGaoKao_response (

  @SerializedName("enrollmentYear")
  val enrollmentYear : String,
  @SerializedName("province")
  val province : List<ProvinceItem>,
  @SerializedName("subject")
  val subject : List<SubjectItem1>,
  @SerializedName("allProvinceYear")
  val allProvinceYear : String,
  @SerializedName("provinceName")
  val provinceName : String,
  @SerializedName("dateTime")
  val dateTime : String

)
