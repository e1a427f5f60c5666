/*
 * Holds one selected special's id, name, rate, remark and enrollment type.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.repository

data class SelectedSpecials(
    val id: String,
    val spName: String,
    val rate: String,
    val remark: String ="",
    val enrollmentType: String? = null,
)
