package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each property is filled from the JSON key named in its b_2 annotation, so renaming a property is
 * harmless but changing the key string breaks parsing. Scores, ranks and counts arrive as strings
 * here, so callers must parse them before sorting or comparing; only year, rate1 and spRank are
 * numeric, and spRank is Long to hold large rank values.
 */
data class specialAllList(@b_2("id") val id: String,
                          @b_2("specialName") val specialName: String,
                          @b_2("specialCode") val specialCode: String,
                          @b_2("xkSimple") val xkSimple: String,
                          @b_2("spId") val spId: String,

                          @b_2("enrollmentNum") val enrollmentNum: String,  // 招生数量
                          @b_2("enrollmentCode") val enrollmentCode: String,

                          @b_2("lowerScore") val lowerScore: String,
                          @b_2("rankNum") val rankNum: String,
                          @b_2("subject") val subject: String,
                          @b_2("limitYear") val limitYear: String,
                          @b_2("batchNo") val batchNo: String,
                          @b_2("tuitionFee") val tuitionFee: String,

                          @b_2("year") val year: Int,
                          @b_2("remark") val remark: String,

                          @b_2("rate") val rate: String,
                          @b_2("rate1") val rate1: Int,
                          @b_2("xkstr") val xkstr: String,
                          @b_2("type") val type: String,
                          @b_2("rateName") val rateName: String,
                          @b_2("rateRemark") val rateRemark: String,
                          @b_2("spRank") val spRank: Long,
                          @b_2("spLevel") val spLevel: String

)
