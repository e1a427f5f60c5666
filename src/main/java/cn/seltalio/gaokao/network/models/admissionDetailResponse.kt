/*
 * Gson fills this holder from JSON, pairing one userInfo and one schoolId object with lists of
 * schools and special numbers.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class admissionDetailResponse (

  @SerializedName("userInfo")
  val userInfo : userInfo,
  @SerializedName("schoolId")
  val schoolId : schoolId,
  @SerializedName("schoolList")
  val schoolList : List<schoolList>,
  @SerializedName("specialNumList")
  val specialNumList : List<specialNumList>

)
