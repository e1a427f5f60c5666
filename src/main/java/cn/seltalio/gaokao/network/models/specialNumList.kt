package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

data class specialNumList(
    @JsonFieldName("specialNum")
    val specialNum: String,
    @JsonFieldName("rate")
    val rate: Int,
    @JsonFieldName("rateName")
    val rateName: String,
    @JsonFieldName("rateRemark")
    val rateRemark: String,
    @JsonFieldName("remark")
    val remark: String,
    @JsonFieldName("valueResult")
    val valueResult: Int,
    @JsonFieldName("hisList")
    val hisList: List<hisList>,
    @JsonFieldName("lqCount")
    val lqCount: Int,
    @JsonFieldName("schoolMaxScore")
    val schoolMaxScore: String,
    @JsonFieldName("schoolAvg")
    val schoolAvg: String,
    @JsonFieldName("schoolMinScore")
    val schoolMinScore: Int,
    @JsonFieldName("year")
    val year: Int,
    @JsonFieldName("isFlag")
    val isFlag: Boolean,
    @JsonFieldName("rankFlag")
    val rankFlag: Boolean,
    @JsonFieldName("specialFlag")
    val specialFlag: Boolean,
    @JsonFieldName("specialList")
    val specialList: List<specialAllList>,
    @JsonFieldName("enrollmentList")
    val enrollmentList: List<specialAllList>,
    @JsonFieldName("specialAllList")
    val specialAllList: List<specialAllList>
)
