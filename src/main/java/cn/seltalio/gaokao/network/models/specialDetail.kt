package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Fields map to the JSON keys given in b_2. sexMan, sexWoman, wkRate and lkRate are integers,
 * while sexRate and subjectRate stay strings, so those two need parsing before any arithmetic.
 */
data class specialDetail(@b_2("isWhat") val isWhat: String,
                         @b_2("learnWhat") val learnWhat: String,
                         @b_2("trainingObjectives") val trainingObjectives: String,
                         @b_2("sexRate") val sexRate: String,
                         @b_2("subjectRate") val subjectRate: String,
                         @b_2("sexMan") val sexMan: Int,
                         @b_2("sexWoman") val sexWoman: Int,
                         @b_2("wkRate") val wkRate: Int, // 文科
                         @b_2("lkRate") val lkRate: Int, // 理科
                         @b_2("capacityList") val capacityList: List<String>,
                         @b_2("num") val num: Long)
