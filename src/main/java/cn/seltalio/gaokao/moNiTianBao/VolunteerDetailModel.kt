/*
 * Holds one plan's details as a serializable record, with a derived property that groups three of
 * its counts.
 */
package cn.seltalio.gaokao.moNiTianBao

import E2.n0_2
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so input that omits a field decodes to that default.
 */
@Serializable
data class VolunteerDetailModel(
    val list: List<VolunteerModel> = ArrayList(),
    val wen: Int? = 0,
    val chong: Int? = 0,
    val bao: Int? = 0,
    val aspName: String? = "备份",
    val aspirationId: String? = "",
    val batchNo: String? = "",
    val localProvince: String? = "",
    val score: Int? = 0,
    val simpleSub: String? = "",
    val rankNum: Int? = 0,
    val dateTime: String? = "",
    val alreadyCount: Int? = 0,
    val allCount: Int? = 0,
) {

     /**
      * Built anew on each read, passing chong before wen, unlike their declaration order.
      */
     val riskStatistics: n0_2
         get() = n0_2(chong, wen, bao)
}
