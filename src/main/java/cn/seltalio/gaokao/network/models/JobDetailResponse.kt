package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is nullable, so a response missing any key still maps. "careeInfo" must keep the
 * server's spelling, because the annotation names the JSON key.
 */
data class JobDetailResponse(
    @JsonFieldName("highlights")
    val highlights: String?,
    @JsonFieldName("description")
    val description: String?,
    @JsonFieldName("careeInfo")
    val careeInfo: CareeInfo?,
    @JsonFieldName("cityStatistics")
    val cityStatistics: Map<String, List<CityStatItem>>?,
    @JsonFieldName("comprehensiveScore")
    val comprehensiveScore: ComprehensiveScore?
)
