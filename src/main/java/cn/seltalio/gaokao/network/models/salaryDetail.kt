/*
 * Holds one salary response for a major as Gson decodes it from JSON, with each property bound to
 * the JSON key named in its @SerializedName annotation. Averages, rates, months and remarks arrive
 * as strings and stay unparsed, while count is a Long. The nested arrays decode into lists of
 * salaryList, provinceList, ces and jobList1 items.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Nothing here converts the string figures to numbers, so any code that reads this class must
 * parse them itself before doing arithmetic or comparisons.
 */
data class salaryDetail(
    @SerializedName("count")
    val count: Long,
    @SerializedName("secondMonth")
    val secondMonth: String,
    @SerializedName("salaryMonthRate")
    val salaryMonthRate: String,
    @SerializedName("salaryMonth")
    val salaryMonth: String,
    @SerializedName("firstMajorName")
    val firstMajorName: String,
    @SerializedName("firstMajorSalary")
    val firstMajorSalary: String,
    @SerializedName("firstMajorRate")
    val firstMajorRate: String,
    @SerializedName("firstMajorRateRemark")
    val firstMajorRateRemark: String,
    @SerializedName("salaryList")
    val salaryList: List<salaryList>,
    @SerializedName("province")
    val province: String,
    @SerializedName("majorName")
    val majorName: String,
    @SerializedName("majorSalaryAvg")
    val majorSalaryAvg: String,
    @SerializedName("remark")
    val remark: String,
    @SerializedName("level")
    val level: String,
    @SerializedName("salaryData")
    val salaryData: String,
    @SerializedName("provinceList")
    val provinceList: List<provinceList>,
    @SerializedName("ces")
    val ces: List<ces>,
    @SerializedName("fbSalaryAvg")
    val fbSalaryAvg: String,
    @SerializedName("fbRate")
    val fbRate: String,
    @SerializedName("fbSalaryRemark")
    val fbSalaryRemark: String,
    @SerializedName("jobList")
    val jobList: List<jobList1>,
    @SerializedName("dateTime")
    val dateTime: String
)
