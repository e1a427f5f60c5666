/*
 * Wraps a job list result as string-keyed nested maps of JobItemData lists, plus an optional
 * careers list.
 */
package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

data class JobListResult(
    @SerializedName("jobList")
    val jobList: Map<String, Map<String, List<JobItemData>>>,
    @SerializedName("careers")
    val careers: List<JobItemData>?
)
