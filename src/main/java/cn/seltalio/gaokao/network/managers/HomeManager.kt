/*
 * HomeManager wraps the home-screen calls of the Retrofit home service in suspend functions that
 * return an ApiResult. Every method takes the same path: it calls the service, treats code 200
 * with a non-null result as success, and turns any other response into a failure. That failure
 * keeps the server's code and message, or uses a fixed business-error text when the message is
 * null. A thrown exception becomes a failure with code -1. All members live in the companion
 * object, so every caller shares one service reference and one profession-list cache, which
 * getZhiYe fills and clearZhiYeListCache empties.
 */
package cn.seltalio.gaokao.network.managers

import cn.seltalio.gaokao.network.RetrofitClient
import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.HotspotResult
import cn.seltalio.gaokao.network.models.aspRequest
import cn.seltalio.gaokao.network.models.aspirationList
import cn.seltalio.gaokao.network.models.informationInfo
import cn.seltalio.gaokao.network.models.records
import cn.seltalio.gaokao.network.models.searchSchoolResponse
import cn.seltalio.gaokao.network.models.zhiYe
import cn.seltalio.gaokao.network.models.zhiYeSouSuo
import cn.seltalio.gaokao.network.services.HomeService

class HomeManager {
    companion object {
        /**
         * Read once, when the companion object is first used, and then reused by every method
         * below.
         */
        private val service = RetrofitClient.homeService
        // 职业列表缓存
        private var zhiYeListCache: Map<String, List<zhiYe>>? = null

        /**
         * 获取志愿列表
         */
        suspend fun getAspirationList(token: String): ApiResult<List<aspirationList>> {
            // The token is passed to the service unchanged; this method does not check whether it
            // is blank.
            return try {
                val response = service.getAspirationList(token)
                when {
                    // Success needs both conditions, so a response with code 200 but a null result
                    // is still reported as a failure with isSuccess false, code 200 and data null.
                    response.code == 200 && response.result != null -> {
                        ApiResult(true, response.code, response.message, response.result)
                    }
                    else -> ApiResult(
                        isSuccess = false,
                        code = response.code,
                        message = response.message ?: "业务错误",
                        data = null
                    )
                }
            } catch (e: Exception) {
                // Any exception from the call or from reading the response lands here. The code -1
                // keeps it apart from server codes, and a null exception message produces the text
                // "网络请求异常: null".
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        /**
         * 获取高考快讯列表
         */
        suspend fun getGaoKaoNews(pageNo: String, pageSize: String): ApiResult<informationInfo> {
            return try {
                // Page number and page size stay strings and are forwarded unchanged, so any
                // number parsing or range checking happens outside this method.
                val response = service.getGaoKaoNews(pageNo, pageSize)
                when {
                    response.code == 200 && response.result != null -> {
                        ApiResult(true, response.code, response.message, response.result)
                    }
                    else -> ApiResult(
                        isSuccess = false,
                        code = response.code,
                        message = response.message ?: "业务错误",
                        data = null
                    )
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        /**
         * 获取热点话题列表
         */
        suspend fun getHotspotList(): ApiResult<HotspotResult> {
            return try {
                // Takes no arguments, so every call asks the server for the same list; nothing
                // here caches it.
                val response = service.getHotspotList()
                when {
                    response.code == 200 && response.result != null -> {
                        ApiResult(true, response.code, response.message, response.result)
                    }
                    else -> ApiResult(
                        isSuccess = false,
                        code = response.code,
                        message = response.message ?: "业务错误",
                        data = null
                    )
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        /**
         * 搜索学校列表
         */
        suspend fun getSearchSchool(
            keyword: String,
            province: String,
            schoolType: String
        ): ApiResult<List<searchSchoolResponse>> {
            return try {
                // Keyword, province and school type go to the service in that order, and empty
                // strings are sent as they are.
                val response = service.getSearchSchool(keyword, province, schoolType)
                when {
                    response.code == 200 && response.result != null -> {
                        ApiResult(true, response.code, response.message, response.result)
                    }
                    else -> ApiResult(
                        isSuccess = false,
                        code = response.code,
                        message = response.message ?: "业务错误",
                        data = null
                    )
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        /**
         * 获取职业列表
         */
        suspend fun getZhiYe(): ApiResult<Map<String, List<zhiYe>>> {
            // 1. 先检查缓存，若有则直接返回
            zhiYeListCache?.let { cachedData ->
                return ApiResult(isSuccess = true, code = 200, message = "缓存数据", data = cachedData)
            }

            // Reached only when the cache is null, either on the first call or after
            // clearZhiYeListCache.
            return try {
                val response = service.getZhiYe()
                when {
                    response.code == 200 && response.result != null -> {
                        // The map is cached only on success, so a failed or thrown call leaves the
                        // cache empty and the next call tries the network again. Later cache hits
                        // report code 200 with the message "缓存数据" rather than the server's
                        // message.
                        zhiYeListCache = response.result
                        ApiResult(true, response.code, response.message, response.result)
                    }
                    else -> ApiResult(
                        isSuccess = false,
                        code = response.code,
                        message = response.message ?: "业务错误",
                        data = null
                    )
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        /**
         * 提供主动清除方法
         */
        fun clearZhiYeListCache() {
            // After this, the next getZhiYe call fetches the list from the server again and caches
            // the new result if it succeeds.
            zhiYeListCache = null
        }

        /**
         * 获取资讯列表
         */
        suspend fun getZiXun(
            category: String ,
            page: String ,
            pageSize: String
        ): ApiResult<informationInfo> {
            return try {
                // The category, page and page size strings are forwarded as given. The result type
                // is the same informationInfo that getGaoKaoNews returns.
                val response = service.getZiXun(category, page, pageSize)
                when {
                    response.code == 200 && response.result != null -> {
                        ApiResult(true, response.code, response.message, response.result)
                    }
                    else -> ApiResult(
                        isSuccess = false,
                        code = response.code,
                        message = response.message ?: "业务错误",
                        data = null
                    )
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        /**
         * 获取资讯详情
         */
        suspend fun getZiXunDetail(id: String): ApiResult<records> {
            return try {
                // The id is sent unchanged, and the result is mapped in the same way as the other
                // calls.
                val response = service.getZiXunDetail(id)
                when {
                    response.code == 200 && response.result != null -> {
                        ApiResult(true, response.code, response.message, response.result)
                    }
                    else -> ApiResult(
                        isSuccess = false,
                        code = response.code,
                        message = response.message ?: "业务错误",
                        data = null
                    )
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        /**
         * 保存志愿列表
         */
        suspend fun saveAspiration(userId: String, name: String, province: String, score: String): ApiResult<String> {
            return try {
                // name, province and score go into the request body, while userId is passed to the
                // service separately. The call counts as success only when the server returns code
                // 200 and a non-null string result.
                val aspRequest = aspRequest(name, province, score)
                val response = service.saveAspiration(userId, aspRequest)
                when {
                    response.code == 200 && response.result != null -> {
                        ApiResult(true, response.code, response.message, response.result)
                    }
                    else -> ApiResult(
                        isSuccess = false,
                        code = response.code,
                        message = response.message ?: "业务错误",
                        data = null
                    )
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        suspend fun zhiYeSouSuo(keyword:String):ApiResult<List<zhiYeSouSuo>>{
            return try {
                // Sends the keyword to the service's zhiYeSearch call and maps its response with
                // the same success and failure rules. This search does not read or fill the
                // profession-list cache.
                val res = service.zhiYeSearch(keyword)
                when{
                    res.code==200&&res.result!=null->{
                        ApiResult(true,res.code,res.message,res.result)
                    }
                    else -> ApiResult(
                        isSuccess = false,
                        code = res.code,
                        message = res.message ?: "业务错误",
                        data = null
                    )
                }
            }catch (e:Exception){
                ApiResult(false,-1,"网络请求异常: ${e.message}",null)
            }
        }
    }
}
