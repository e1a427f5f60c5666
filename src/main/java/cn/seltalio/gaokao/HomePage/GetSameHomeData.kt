/*
 * Stores SchoolManager.getSameHome's result in _sameHomeData only on success; failures and
 * exceptions leave the previous value.
 */
package cn.seltalio.gaokao.HomePage

import cn.seltalio.gaokao.network.managers.SchoolManager

private suspend fun HomePageNewViewModel.getSameHomeData(token: String?) {
    try {
        val response = SchoolManager.getSameHome(token)

        if (response.success) {
            _sameHomeData.value = response.result
        }
    } catch (e: Exception) {
        // 请求失败时忽略，保留原有数据
    }
}
