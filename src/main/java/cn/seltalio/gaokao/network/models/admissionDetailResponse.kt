package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * All four fields are non-null, so a response missing any of them cannot map onto this class.
 */
data class admissionDetailResponse (

  @JsonFieldName("userInfo")
  val userInfo : userInfo,
  @JsonFieldName("schoolId")
  val schoolId : schoolId,
  @JsonFieldName("schoolList")
  val schoolList : List<schoolList>,
  @JsonFieldName("specialNumList")
  val specialNumList : List<specialNumList>

)
