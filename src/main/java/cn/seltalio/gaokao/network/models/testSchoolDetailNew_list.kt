/*
 * Gson model of one school entry in the response list. It holds the school's identity, rank,
 * admission year, subject, enrollment count, lowest admitted score and rank, and its nested
 * specialList items. Each property is bound to the JSON key in its @field:SerializedName, which
 * puts the annotation on the backing field that Gson reads and writes.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Counts, ranks and scores are held as String, so any arithmetic needs parsing first. Gson builds
 * instances without running this constructor, so the "-" default for schoolRank applies only when
 * Kotlin code creates an entry itself.
 */
data class testSchoolDetailNew_list(
    /**
     * 学校标号
     */
    @field:SerializedName("schoolId")
    val schoolId: String,
    /**
     * 学校名字
     */
    @field:SerializedName("schoolName")
    val schoolName: String,
    /**
     * 校徽地址
     */
    @field:SerializedName("badgeUrl")
    val badgeUrl: String,
    /**
     * 学校排名
     */
    @field:SerializedName("schoolRank")
    val schoolRank: String? = "-",
    /**
     * 专业数量
     */
    @field:SerializedName("specialNum")
    val specialNum: String?,
    /**
     * 所在省份
     */
    @field:SerializedName("province")
    val province: String,

    @field:SerializedName("schoolType")
    val schoolType: String,

    /**
     * 学校代号
     */
    @field:SerializedName("schoolCode")
    val schoolCode: String,
    /**
     * 学校标签
     */
    @field:SerializedName("schoolLabel")
    val schoolLabel: String,
    
    @field:SerializedName("schoolNature")
    val schoolNature: String,

    @field:SerializedName("year")
    val year: String,

    @field:SerializedName("localProvince")
    val localProvince: String,

    @field:SerializedName("subject")
    val subject: String,
    
    @field:SerializedName("enrollmentNum")
    val enrollmentNum: String,

    @field:SerializedName("rate")
    val rate: String,
    
    @field:SerializedName("xkstr")
    val xkstr: String,

    @field:SerializedName("rateName")
    val rateName: String,
    
    @field:SerializedName("lowerScore")
    val lowerScore: String,
    
    @field:SerializedName("lowerRank")
    val lowerRank: String,

    @field:SerializedName("rateRemark")
    val rateRemark: String,
    
    @field:SerializedName("batchNo")
    val batchNo: String,

    @field:SerializedName("remark")
    val remark: String,

    @field:SerializedName("specialList")
    val specialList: List<specialList>,
)
