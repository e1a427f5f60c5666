/*
 * Describes one job's detail as Gson decodes it; every property is nullable, and cityStatistics
 * groups lists of CityStatItem under string keys.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class JobDetailResponse(
    @SerializedName("highlights")
    val highlights: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("careeInfo")
    val careeInfo: CareeInfo?,
    @SerializedName("cityStatistics")
    val cityStatistics: Map<String, List<CityStatItem>>?,
    @SerializedName("comprehensiveScore")
    val comprehensiveScore: ComprehensiveScore?
)
