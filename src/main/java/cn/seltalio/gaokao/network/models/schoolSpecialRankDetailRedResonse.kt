package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is a nullable String defaulting to null, so absent keys are tolerated and numeric
 * values such as max, min or year must be parsed by callers.
 */
data class schoolSpecialRankDetailRedResonse(
    @JsonFieldName("average")
    val average: String?=null,
    @JsonFieldName("max")
    val max: String?=null,
    @JsonFieldName("min")
    val min: String?=null,
    @JsonFieldName("minSection")
    val minSection: String?=null,
    @JsonFieldName("enrollmentNum")
    val enrollmentNum: String?=null,
    @JsonFieldName("enterNum")
    val enterNum: String?=null,
    @JsonFieldName("specialId")
    val specialId: String?=null,
    @JsonFieldName("spname")
    val spname: String?=null,
    @JsonFieldName("year")
    val year: String?=null,
    @JsonFieldName("rankNum")
    val rankNum: String?=null,
    @JsonFieldName("remark")
    val remark: String?=null
)
