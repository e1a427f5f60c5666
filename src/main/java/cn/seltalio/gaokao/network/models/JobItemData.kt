package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Only id, name and level are non-null, so these keys must be present. The other fields may be
 * absent or null. Each JSON key comes from its annotation, not from the property name.
 */
data class JobItemData(
    @JsonFieldName("id")
    val id: String,
    @JsonFieldName("name")
    val name: String,
    @JsonFieldName("parentId")
    val parentId: String?,
    @JsonFieldName("level")
    val level: Int,
    @JsonFieldName("salaryAvg")
    val salaryAvg: Int?,
    @JsonFieldName("firstName")
    val firstName: String?,
    @JsonFieldName("secondName")
    val secondName: String?,
    @JsonFieldName("shortName")
    val shortName: String?,
    @JsonFieldName("highlights")
    val highlights: String?,
    @JsonFieldName("score")
    val score: Double?
)
