/*
 * Wraps each call on the shared SpecialService in an ApiResult, so callers read a success flag,
 * code, message and data instead of handling exceptions. Every method takes the same path: it
 * calls the service, treats code 200 with a non-null result as success, and turns any other reply
 * into a failure carrying the server code and message. Any exception thrown by the call becomes a
 * failure with code -1. All state lives in the companion object: one service instance and a map
 * that caches getSpecialList2 results until clearSpecialListCache empties it.
 */
package cn.seltalio.gaokao.network.managers

import cn.seltalio.gaokao.network.RetrofitClient
import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.HotSpecialResponse
import cn.seltalio.gaokao.network.models.SpecialDetailResponse
import cn.seltalio.gaokao.network.models.SpecialList2Response
import cn.seltalio.gaokao.network.models.SpecialdetailTop
import cn.seltalio.gaokao.network.models.detailJobFx
import cn.seltalio.gaokao.network.models.detailJobResponse
import cn.seltalio.gaokao.network.models.detailSchool
import cn.seltalio.gaokao.network.models.specialSearchResponse
import cn.seltalio.gaokao.network.services.SpecialService

/**
 * The class itself holds nothing, and callers use the companion members as
 * SpecialManager.getSpecialDetail(...) and so on, with no instance.
 */
class SpecialManager {
    companion object {

        /**
         * Read once from RetrofitClient when the companion object is first used, then reused by
         * every request method below.
         */
        private val service: SpecialService = RetrofitClient.specialService

        // 专业列表缓存，Key为 "first_second"
        private val specialListCache = mutableMapOf<String, Map<String, List<SpecialList2Response>>>()

        /**
         * After this, the next getSpecialList2 call for any key goes to the network again, and
         * getSpecialListCacheSize returns 0 until a new success is stored.
         */
        fun clearSpecialListCache(){
            specialListCache.clear()
        }

        /**
         * Each call reaches the service, since only getSpecialList2 uses the cache.
         */
        suspend fun getSpecialDetail(first: String): ApiResult<SpecialDetailResponse> {
            return try {
                val apiResponse = service.getSpecialDetail(first)

                // Both checks must pass, so a reply with code 200 but a null result is still
                // reported as a failure with code 200 and no data.
                if (apiResponse.code == 200 && apiResponse.result != null) {
                    ApiResult(
                        isSuccess = true,
                        code = apiResponse.code,
                        message = apiResponse.message,
                        data = apiResponse.result
                    )
                } else {
                    // The fallback text is used only when the server sends no message. For
                    // example, code 500 with a null message gives ApiResult(false, 500, "业务错误",
                    // null).
                    ApiResult(false, apiResponse.code, apiResponse.message ?: "业务错误", null)
                }
            } catch (e: Exception) {
                // Code -1 keeps thrown errors apart from any code sent by the server, and the
                // exception text is appended to the message.
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        /**
         * Same success and failure mapping as getSpecialDetail, with a detailJobResponse as the
         * data.
         */
        suspend fun getSpecialDetailJob(first: String): ApiResult<detailJobResponse> {
            return try {
                val apiResponse = service.getSpecialDetailJob(first)

                if (apiResponse.code == 200 && apiResponse.result != null) {
                    ApiResult(
                        isSuccess = true,
                        code = apiResponse.code,
                        message = apiResponse.message,
                        data = apiResponse.result
                    )
                } else {
                    ApiResult(false, apiResponse.code, apiResponse.message ?: "业务错误", null)
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        /**
         * Same mapping again, with a SpecialdetailTop as the data.
         */
        suspend fun getSpecialDetailTop(first: String): ApiResult<SpecialdetailTop> {
            return try {
                val apiResponse = service.getSpecialDetailTop(first)

                if (apiResponse.code == 200 && apiResponse.result != null) {
                    ApiResult(
                        isSuccess = true,
                        code = apiResponse.code,
                        message = apiResponse.message,
                        data = apiResponse.result
                    )
                } else {
                    ApiResult(false, apiResponse.code, apiResponse.message ?: "业务错误", null)
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        /**
         * An empty list is not null, so a 200 reply with no items still counts as a success with
         * an empty list as data.
         */
        suspend fun getSpecialHot(first: String):ApiResult<List<HotSpecialResponse>> {
            return try {
                val apiResponse = service.getSpecialHot(first)

                if (apiResponse.code == 200 && apiResponse.result != null) {
                    ApiResult(
                        isSuccess = true,
                        code = apiResponse.code,
                        message = apiResponse.message,
                        data = apiResponse.result
                    )
                } else {
                    ApiResult(false, apiResponse.code, apiResponse.message ?: "业务错误", null)
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }

        }
// 带缓存
         suspend fun getSpecialList2(
             batchNo: String?,
             name : String?): ApiResult<Map<String, List<SpecialList2Response>>> {

             // Null arguments become the literal text "null" in the key, so a null and the string
             // "null" share one cache entry. Example: batchNo = "A", name = null gives "A_null".
             val cacheKey = "${batchNo ?: "null"}_${name ?: "null"}"

             // A cache hit returns at once with code 200 and the message "缓存数据" instead of the
             // server's message, and the service is not called.
             specialListCache[cacheKey]?.let { cachedData ->
                 return ApiResult(
                     isSuccess = true,
                     code = 200,
                     message = "缓存数据",
                     data = cachedData
                 )
             }

             // Two calls for the same key that both start before either reply arrives will both
             // reach the service, and the later success overwrites the stored entry.
             return try {
                 val apiResponse = service.getSpecialList2(batchNo,name)

                 // Only successful replies are stored. A failure or an exception leaves no entry,
                 // so the next call with the same arguments tries the network again.
                 if (apiResponse.code == 200 && apiResponse.result != null) {
                     // 保存到缓存
                     specialListCache[cacheKey] = apiResponse.result

                     ApiResult(
                         isSuccess = true,
                         code = apiResponse.code,
                         message = apiResponse.message,
                         data = apiResponse.result
                     )
                 } else {
                     ApiResult(false, apiResponse.code, apiResponse.message ?: "业务错误", null)
                 }
             } catch (e: Exception) {
                 ApiResult(false, -1, "网络请求异常: ${e.message}", null)
             }

        }

        // 获取缓存大小
        fun getSpecialListCacheSize(): Int {
            // Counts distinct keys, not entries inside the stored maps. Calls with ("A", null) and
            // ("A", "null") share one key, so together they add 1.
            return specialListCache.size
        }

        /**
         * Not cached: repeated searches with the same first and second each make a new request.
         */
        suspend fun getSpecialSearch(
            first: String,
            second: String): ApiResult<List<specialSearchResponse>> {
            return try {
                val apiResponse = service.getSpecialSearch(first, second)

                if (apiResponse.code == 200 && apiResponse.result != null) {
                    ApiResult(
                        isSuccess = true,
                        code = apiResponse.code,
                        message = apiResponse.message,
                        data = apiResponse.result
                    )
                } else {
                    ApiResult(false, apiResponse.code, apiResponse.message ?: "业务错误", null)
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        /**
         * Same mapping as the other uncached methods, with a detailJobFx as the data.
         */
        suspend fun getdetailJobFx(
            first: String
        ):ApiResult<detailJobFx> {
            return try {
                val apiResponse = service.getdetailJobFx(first)

                if (apiResponse.code == 200 && apiResponse.result != null) {
                    ApiResult(
                        isSuccess = true,
                        code = apiResponse.code,
                        message = apiResponse.message,
                        data = apiResponse.result
                    )
                } else {
                    ApiResult(false, apiResponse.code, apiResponse.message ?: "业务错误", null)
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        /**
         * sf to nature default to an empty string, but pageNo and type have no default.
         * Callers that skip the middle ones must name pageNo and type.
         */
        suspend fun getdetailSchool(
            specialId: String?,
            pageSize: String?,
            sf: String? = "",
            pc: String? = "",
            wl: String? = "",
            gxkd: String? = "",
            nature: String? = "",
            pageNo: String?,
            type: String?,
        ):ApiResult<detailSchool> {
            return try {
                // The values are passed by name to SpecialService.getdetailSchool, whose order
                // (pageNo first, specialId eighth) differs from this one; null is sent as "".
                val apiResponse = service.getdetailSchool(pageNo ?: "", pageSize ?: "", sf ?: "", pc ?: "", wl ?: "", gxkd ?: "", nature ?: "", specialId ?: "", type ?: "")

                // Null arguments have already been sent as empty strings, so failures here come
                // only from the server reply or from a thrown exception.
                if (apiResponse.code == 200 && apiResponse.result != null) {
                    ApiResult(
                        isSuccess = true,
                        code = apiResponse.code,
                        message = apiResponse.message,
                        data = apiResponse.result
                    )
                } else {
                    ApiResult(false, apiResponse.code, apiResponse.message ?: "业务错误", null)
                }
            } catch (e: Exception) {
                // Like every method here, this turns the exception into a result and does not
                // rethrow it, so callers must check isSuccess rather than catch.
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }
    }
}
