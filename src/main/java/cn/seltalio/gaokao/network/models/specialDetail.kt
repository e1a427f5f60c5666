package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Fields map to the JSON keys given in @SerializedName. sexMan, sexWoman, wkRate and lkRate are integers,
 * while sexRate and subjectRate stay strings, so those two need parsing before any arithmetic.
 */
data class specialDetail(@SerializedName("isWhat") val isWhat: String,
                         @SerializedName("learnWhat") val learnWhat: String,
                         @SerializedName("trainingObjectives") val trainingObjectives: String,
                         @SerializedName("sexRate") val sexRate: String,
                         @SerializedName("subjectRate") val subjectRate: String,
                         @SerializedName("sexMan") val sexMan: Int,
                         @SerializedName("sexWoman") val sexWoman: Int,
                         @SerializedName("wkRate") val wkRate: Int, // 文科
                         @SerializedName("lkRate") val lkRate: Int, // 理科
                         @SerializedName("capacityList") val capacityList: List<String>,
                         @SerializedName("num") val num: Long)
