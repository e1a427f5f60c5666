package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * The "-" default for schoolRank applies only when the argument is omitted; an explicit null stays
 * null, so readers must handle null too. Only schoolRank and specialNum may be null; every other
 * field is non-null. Scores, ranks, counts and year are kept as String, so parse them before any
 * numeric comparison or sorting.
 */
data class testSchoolDetailNew_list(
    /**
     * 学校标号
     */
    @field:b_2("schoolId")
    val schoolId: String,
    /**
     * 学校名字
     */
    @field:b_2("schoolName")
    val schoolName: String,
    /**
     * 校徽地址
     */
    @field:b_2("badgeUrl")
    val badgeUrl: String,
    /**
     * 学校排名
     */
    @field:b_2("schoolRank")
    val schoolRank: String? = "-",
    /**
     * 专业数量
     */
    @field:b_2("specialNum")
    val specialNum: String?,
    /**
     * 所在省份
     */
    @field:b_2("province")
    val province: String,

    @field:b_2("schoolType")
    val schoolType: String,

    /**
     * 学校代号
     */
    @field:b_2("schoolCode")
    val schoolCode: String,
    /**
     * 学校标签
     */
    @field:b_2("schoolLabel")
    val schoolLabel: String,
    
    @field:b_2("schoolNature")
    val schoolNature: String,

    @field:b_2("year")
    val year: String,

    @field:b_2("localProvince")
    val localProvince: String,

    @field:b_2("subject")
    val subject: String,
    
    @field:b_2("enrollmentNum")
    val enrollmentNum: String,

    @field:b_2("rate")
    val rate: String,
    
    @field:b_2("xkstr")
    val xkstr: String,

    @field:b_2("rateName")
    val rateName: String,
    
    @field:b_2("lowerScore")
    val lowerScore: String,
    
    @field:b_2("lowerRank")
    val lowerRank: String,

    @field:b_2("rateRemark")
    val rateRemark: String,
    
    @field:b_2("batchNo")
    val batchNo: String,

    @field:b_2("remark")
    val remark: String,

    @field:b_2("specialList")
    val specialList: List<specialList>,
)
