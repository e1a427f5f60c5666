/*
 * Loads a user's collected schools and wraps the reply in ApiResult, turning any exception into a
 * failure with code -1.
 */
package cn.seltalio.gaokao.network.managers

import cn.seltalio.gaokao.network.RetrofitClient
import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.CollectSchoolResponse
import cn.seltalio.gaokao.network.services.FavoritesService

class FavoritesManager {

    companion object {

        private val service: FavoritesService = RetrofitClient.favoritesService

        suspend fun getCollectList(userId: String): ApiResult<List<CollectSchoolResponse>> {
            return try {
                val response = service.getCollectList(userId)
                // Both the body's success flag and code 200 must hold, and the result is passed
                // through unchecked.
                if (response.success && response.code == 200) {
                    ApiResult(true, response.code, response.message, response.result)
                } else {
                    ApiResult(false, response.code, response.message ?: "获取收藏列表失败", null)
                }
            } catch (e: Exception) {
                // The raw exception message is used without the prefix the other managers add,
                // falling back to 网络请求异常 when it is null.
                ApiResult(false, -1, e.message ?: "网络请求异常", null)
            }
        }
    }
}
