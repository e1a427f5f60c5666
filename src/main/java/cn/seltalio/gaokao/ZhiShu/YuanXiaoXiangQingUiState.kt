/*
 * Holds one immutable snapshot of the school detail screen, copied on each change. isLoading
 * starts true so the screen shows loading before the first fetch finishes.
 */
package cn.seltalio.gaokao.ZhiShu

import cn.seltalio.gaokao.network.models.MemberInfoResonse
import cn.seltalio.gaokao.network.models.exponentSchoolDetail

data class YuanXiaoXiangQingUiState(
    val token: String? = null,
    val province: String = "全国",
    val memberInfo: MemberInfoResonse? = null,
    val data: exponentSchoolDetail? = null,
    val isLoading: Boolean = true,
    val errorMessage: String? = null
)
