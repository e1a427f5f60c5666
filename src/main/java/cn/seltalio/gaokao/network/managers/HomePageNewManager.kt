/*
 * Requests one page of schools for a province from the home-page service and wraps the reply in
 * ApiResult. Failures keep the server code, and exceptions become code -1.
 */
package cn.seltalio.gaokao.network.managers

import cn.seltalio.gaokao.network.RetrofitClient
import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.HotSchoolRequest
import cn.seltalio.gaokao.network.models.HotSchoolResponse
import cn.seltalio.gaokao.network.services.HomePageNewService

class HomePageNewManager {

    companion object {

        private val service: HomePageNewService = RetrofitClient.homePageNewService

        /**
         * 获取院校列表
         * @param province 作为第一个参数传给接口
         * @param size 每页条数，默认 "9"
         * @param page 页码，默认 "1"
         * @param sort 排序方式，默认 "0"
         * @return ApiResult<HotSchoolResponse>
         */
        suspend fun getHotSchoolList(
            province: String,
            size: String = "9",
            page: String = "1",
            sort: String = "0"
        ): ApiResult<HotSchoolResponse> {
            return try {
                // Only size, page and sort go into the request object, and province is sent
                // separately. With the defaults this asks for page 1 with 9 items and sort 0. All
                // three are strings passed by position, so the compiler would not catch them being
                // swapped.
                val request = HotSchoolRequest(size, page, sort)
                val response = service.getHotSchoolList(province, request)
                // A 200 reply with a null result still counts as a failure.
                if (response.code == 200 && response.result != null) {
                    ApiResult(true, response.code, response.message, response.result)
                } else {
                    ApiResult(false, response.code, response.message ?: "业务错误", null)
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }
    }
}
