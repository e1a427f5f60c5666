package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * jobList must be present, as a map of maps of item lists. careers may be null.
 */
data class JobListResult(
    @JsonFieldName("jobList")
    val jobList: Map<String, Map<String, List<JobItemData>>>,
    @JsonFieldName("careers")
    val careers: List<JobItemData>?
)
