package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Each field is bound to the JSON key named in its SerializedName annotation, so renaming a property is safe
 * but changing a key string breaks parsing. Only id is non-null; every other field may be absent,
 * so readers must handle null counts and lists.
 */
data class exponentSchoolDetail(
    @SerializedName("id")
    val id:String,
    @SerializedName("schoolName")
    val schoolName:String?,
    @SerializedName("schoolCity")
    val schoolCity:String?,
    @SerializedName("schoolProvince")
    val schoolProvince:String?,
    @SerializedName("schoolLevelLabel")
    val schoolLevelLabel:String?,
    @SerializedName("schoolNature")
    val schoolNature:String?,
    @SerializedName("schoolBatchName")
    val schoolBatchName:String?,
    @SerializedName("hotCount")
    val hotCount:Int?,
    @SerializedName("updateTime")
    val updateTime:String?,
    @SerializedName("yesterdayCount")
    val yesterdayCount:Int?,
    @SerializedName("hotRank")
    val hotRank:Int?,
    @SerializedName("hotValue")
    val hotValue:Int?,
    @SerializedName("countValue")
    val countValue:Int?,
    @SerializedName("time")
    val time:String?,
    @SerializedName("gzList")
    val gzList:List<GzItem>?,
    @SerializedName("gzCount")
    val gzCount:Int?,
    @SerializedName("gzValue")
    val gzValue:Int?,
    @SerializedName("searchList")
    val searchList:List<GzItem>?,
    @SerializedName("searchCount")
    val searchCount:Int?,
    @SerializedName("searchValue")
    val searchValue:Int?,
    @SerializedName("tbList")
    val tbList:List<GzItem>?,
    @SerializedName("gzTotalList")
    val gzTotalList:List<GzTotalItem>?,
)
