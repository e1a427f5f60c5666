package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Each property is read from the JSON key named in its annotation, so renaming a property is safe
 * but changing an annotation string breaks parsing. Only xkInfo is nullable.
 */
data class schoolDetailSpecialPlan (
    @JsonFieldName("tuitionFee")
    val tuitionFee: String,

    @JsonFieldName("limitYear")
    val limitYear: String,

    @JsonFieldName("spName")
    val spName: String,

    @JsonFieldName("enrollmentNum")
    val enrollmentNum: Int,

    @JsonFieldName("remark")
    val remark: String,

    @JsonFieldName("spCode")
    val spCode: String,

    @JsonFieldName("xkInfo")
    val xkInfo: String?,
)
