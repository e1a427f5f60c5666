/*
 * Groups scoreRankRequest entries into lists keyed by the sectionList object's string keys.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class scoreRank_List(
    @field:SerializedName("sectionList")
    val sectionList: Map<String, List<scoreRankRequest>>,

)
