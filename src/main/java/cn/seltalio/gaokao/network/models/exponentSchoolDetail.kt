package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each field is bound to the JSON key named in its b_2 annotation, so renaming a property is safe
 * but changing a key string breaks parsing. Only id is non-null; every other field may be absent,
 * so readers must handle null counts and lists.
 */
data class exponentSchoolDetail(
    @b_2("id")
    val id:String,
    @b_2("schoolName")
    val schoolName:String?,
    @b_2("schoolCity")
    val schoolCity:String?,
    @b_2("schoolProvince")
    val schoolProvince:String?,
    @b_2("schoolLevelLabel")
    val schoolLevelLabel:String?,
    @b_2("schoolNature")
    val schoolNature:String?,
    @b_2("schoolBatchName")
    val schoolBatchName:String?,
    @b_2("hotCount")
    val hotCount:Int?,
    @b_2("updateTime")
    val updateTime:String?,
    @b_2("yesterdayCount")
    val yesterdayCount:Int?,
    @b_2("hotRank")
    val hotRank:Int?,
    @b_2("hotValue")
    val hotValue:Int?,
    @b_2("countValue")
    val countValue:Int?,
    @b_2("time")
    val time:String?,
    @b_2("gzList")
    val gzList:List<GzItem>?,
    @b_2("gzCount")
    val gzCount:Int?,
    @b_2("gzValue")
    val gzValue:Int?,
    @b_2("searchList")
    val searchList:List<GzItem>?,
    @b_2("searchCount")
    val searchCount:Int?,
    @b_2("searchValue")
    val searchValue:Int?,
    @b_2("tbList")
    val tbList:List<GzItem>?,
    @b_2("gzTotalList")
    val gzTotalList:List<GzTotalItem>?,
)
