/*
 * Wraps each call on the major service in a suspend function that turns the server's reply into an
 * ApiResult the caller can check with one success flag. Every method follows the same path. It
 * calls the service and treats the reply as successful only when its code is 200 and its result is
 * non-null. Otherwise it copies the server's code and message into a failed result, and any thrown
 * exception becomes code -1. No state is kept between calls apart from the service reference, so
 * the methods can be called in any order.
 */
package cn.seltalio.gaokao.network.managers

import cn.seltalio.gaokao.network.RetrofitClient
import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.detailHeard
import cn.seltalio.gaokao.network.models.jobDetail
import cn.seltalio.gaokao.network.models.listSearch
import cn.seltalio.gaokao.network.models.majorDetail
import cn.seltalio.gaokao.network.models.salaryDetail

/**
 * All members sit in the companion object, so callers write MajorManager.ZhiYeSearch(...) and
 * similar without creating an instance.
 */
class MajorManager {
    companion object {
        /**
         * Read once when the companion object is first initialized; every method below shares this
         * same instance.
         */
        private val service = RetrofitClient.majorService;

        /**
         * 专业搜索
         * @param page 页码
         * @param pageSize 每页数量
         * @param query 专业名称
         * @return 专业搜索结果
         */
        suspend fun ZhiYeSearch(query: String, page: String = "1", pageSize: String = "10"): ApiResult<List<listSearch>> {
            // Any Exception thrown by the call, such as a network or parsing error, is caught here
            // and returned as a failed result instead of propagating.
            return try {
                // Arguments go to the service in the order page, pageSize, query, which
                // differs from this method's own parameter order; keep both in sync when editing.
                val response =service.ZhiYeSearch(page,pageSize, query)

                // Both checks are needed: a reply with code 200 but a null result falls to the
                // failure branch and comes back with success false and code 200.
                if (response.code == 200 && response.result != null) {
                    ApiResult(
                        success = true,
                        code = response.code,
                        message = response.message,
                        result = response.result
                    )
                } else {
                    // The server's own code is kept, and its message is used when present; the
                    // fixed text is only a fallback for a null message.
                    ApiResult(
                        success = false,
                        code = response.code,
                        message = response.message ?: "业务错误",
                        result = null
                    )
                }
            } catch (e: Exception) {
                // Code -1 keeps thrown exceptions apart from any code the server returned; the
                // message embeds e.message, which prints as "null" when the exception has none.
                ApiResult(
                    success = false,
                    code = -1,
                    message = "网络请求异常: ${e.message}",
                    result = null
                )
            }
        }

        /**
         * 专业详情
         * @param lM_zy_id 专业id
         * @return 专业详情
         */
        suspend fun getZhiYeDetail(lM_zy_id: String): ApiResult<majorDetail> {
            return try {
                val response = service.getZhiYeDetail(lM_zy_id)

                if (response.code == 200 && response.result != null) {
                    ApiResult(
                        success = true,
                        code = response.code,
                        message = response.message,
                        result = response.result
                    )
                } else {
                    ApiResult(
                        success = false,
                        code = response.code,
                        message = response.message ?: "业务错误",
                        result = null
                    )
                }
            } catch (e: Exception) {
                ApiResult(
                    success = false,
                    code = -1,
                    message = "网络请求异常: ${e.message}",
                    result = null
                )
            }
        }

        /**
         * Both values are forwarded to the service in the order they arrive, and the reply is
         * handled exactly like getZhiYeDetail's.
         */
        suspend fun getZhiYeDetailHead(lMZyID: String, xy_name: String): ApiResult<detailHeard> {
            return try {
                val response = service.getZhiYeDetailHead(lMZyID,xy_name)

                if (response.code == 200 && response.result != null) {
                    ApiResult(
                        success = true,
                        code = response.code,
                        message = response.message,
                        result = response.result
                    )
                } else {
                    ApiResult(
                        success = false,
                        code = response.code,
                        message = response.message ?: "业务错误",
                        result = null
                    )
                }
            } catch (e: Exception) {
                ApiResult(
                    success = false,
                    code = -1,
                    message = "网络请求异常: ${e.message}",
                    result = null
                )
            }
        }

        /**
         * As elsewhere, success is true only with a non-null result, so callers can rely on result
         * being present whenever success is true.
         */
        suspend fun getZhiYeJobDetail(zhiYe_id: String): ApiResult<jobDetail> {
            return try {
                val response = service.getZhiYeJobDetail(zhiYe_id)

                if (response.code == 200 && response.result != null) {
                    ApiResult(
                        success = true,
                        code = response.code,
                        message = response.message,
                        result = response.result
                    )
                } else {
                    ApiResult(
                        success = false,
                        code = response.code,
                        message = response.message ?: "业务错误",
                        result = null
                    )
                }
            } catch (e: Exception) {
                ApiResult(
                    success = false,
                    code = -1,
                    message = "网络请求异常: ${e.message}",
                    result = null
                )
            }
        }

        /**
         * Looks up by zy_name rather than an id; the name is forwarded as given, with no trimming
         * or validation here.
         */
        suspend fun getZhiYeSalaryDetail(zy_name: String): ApiResult<salaryDetail> {
            return try {
                val response = service.getZhiYeSalaryDetail(zy_name)

                if (response.code == 200 && response.result != null) {
                    ApiResult(
                        success = true,
                        code = response.code,
                        message = response.message,
                        result = response.result
                    )
                } else {
                    ApiResult(
                        success = false,
                        code = response.code,
                        message = response.message ?: "业务错误",
                        result = null
                    )
                }
            } catch (e: Exception) {
                ApiResult(
                    success = false,
                    code = -1,
                    message = "网络请求异常: ${e.message}",
                    result = null
                )
            }
        }

    }
}
