package cn.seltalio.gaokao.network.models

import com.google.gson.annotations.SerializedName

/**
 * Each property is filled from the JSON key named in its SerializedName annotation, so renaming a property is
 * harmless but changing the key string breaks parsing. Scores, ranks and counts arrive as strings
 * here, so callers must parse them before sorting or comparing; only year, rate1 and spRank are
 * numeric, and spRank is Long to hold large rank values.
 */
data class specialAllList(@SerializedName("id") val id: String,
                          @SerializedName("specialName") val specialName: String,
                          @SerializedName("specialCode") val specialCode: String,
                          @SerializedName("xkSimple") val xkSimple: String,
                          @SerializedName("spId") val spId: String,

                          @SerializedName("enrollmentNum") val enrollmentNum: String,  // 招生数量
                          @SerializedName("enrollmentCode") val enrollmentCode: String,

                          @SerializedName("lowerScore") val lowerScore: String,
                          @SerializedName("rankNum") val rankNum: String,
                          @SerializedName("subject") val subject: String,
                          @SerializedName("limitYear") val limitYear: String,
                          @SerializedName("batchNo") val batchNo: String,
                          @SerializedName("tuitionFee") val tuitionFee: String,

                          @SerializedName("year") val year: Int,
                          @SerializedName("remark") val remark: String,

                          @SerializedName("rate") val rate: String,
                          @SerializedName("rate1") val rate1: Int,
                          @SerializedName("xkstr") val xkstr: String,
                          @SerializedName("type") val type: String,
                          @SerializedName("rateName") val rateName: String,
                          @SerializedName("rateRemark") val rateRemark: String,
                          @SerializedName("spRank") val spRank: Long,
                          @SerializedName("spLevel") val spLevel: String

)
