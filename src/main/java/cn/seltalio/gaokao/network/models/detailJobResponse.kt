package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each name field such as provinceMax is paired with a numeric field such as provinceMaxValue.
 * Keep each pair together when renaming. The salary averages and their rate are typed String, not
 * Double, so any arithmetic on them needs explicit parsing first. The four score fields and every
 * value field stay Double.
 */
data class detailJobResponse(
    @b_2("jyJkScore")
    val jyJkScore: Double,
    @b_2("xzjzScore")
    val xzjzScore: Double,
    @b_2("kcxxScore")
    val kcxxScore: Double,
    @b_2("qyphScore")
    val qyphScore: Double,
    @b_2("specialDetail")
    val specialDetail: specialDetail1,
    @b_2("specialJobYear")
    val specialJobYear: List<specialJobYear>,
    @b_2("specialJobProvince")
    val specialJobProvince:List<specialJobProvince>,
    @b_2("jobFb")
    val jobFb: List<jobFb>,
    @b_2("salaryavg")
    val salaryavg: String,
    @b_2("salaryavgRate")
    val salaryavgRate: String,
    @b_2("majorsalaryavg")
    val majorsalaryavg: String,
    @b_2("qyList")
    val qyList: List<qyList>,
    @b_2("provinceMax")
    val provinceMax: String,
    @b_2("provinceMaxValue")
    val provinceMaxValue: Double,
    @b_2("jobMax")
    val jobMax: String,
    @b_2("jobMaxValue")
    val jobMaxValue: Double,
    @b_2("jobFbMax")
    val jobFbMax: String,
    @b_2("jobFbMaxValue")
    val jobFbMaxValue: Double,
    @b_2("qyMax")
    val qyMax: String,
    @b_2("qyMaxValue")
    val qyMaxValue: Double,
    @b_2("jobFx")
    val jobFx: List<jobFx>,
    @b_2("dateTime")
    val dateTime: String
)
