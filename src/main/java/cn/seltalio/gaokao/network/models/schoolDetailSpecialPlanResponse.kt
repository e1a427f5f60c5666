package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * enrollmentNum is a separate field here; nothing in this class sums it from the entries in list.
 */
data class schoolDetailSpecialPlanResponse (
    @JsonFieldName("list")
    val list :List<schoolDetailSpecialPlan>,

    @JsonFieldName("specialNum")
    val specialNum: Int,

    @JsonFieldName("enrollmentNum")
    val enrollmentNum: Int
)
