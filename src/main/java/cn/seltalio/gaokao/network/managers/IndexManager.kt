/*
 * Wraps the home-page requests of IndexService so that callers get an ApiResult and never a thrown
 * exception. Each method makes one suspend call to the service and then sorts the outcome three
 * ways. A response with code 200 and a non-null result is a success. Any other response is a
 * failure that keeps the server's code. A thrown exception is a failure with code -1. The only
 * shared value is the service reference, so the methods keep no state between calls, need no set
 * order and must be called from a coroutine.
 */
package cn.seltalio.gaokao.network.managers

import cn.seltalio.gaokao.network.RetrofitClient
import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.BaseResponse
import cn.seltalio.gaokao.network.models.CollectSchool
import cn.seltalio.gaokao.network.models.ExamNews
import cn.seltalio.gaokao.network.models.FeatureSchool
import cn.seltalio.gaokao.network.models.GaokaoProgress
import cn.seltalio.gaokao.network.models.Notice
import cn.seltalio.gaokao.network.models.TopInformation
import cn.seltalio.gaokao.network.services.IndexService

/**
 * 首页数据统一管理器
 * 提供统一的数据访问接口和错误处理机制
 */
class IndexManager {

    /**
     * The members live in the companion, so callers use IndexManager.getNotice() and the like
     * without creating an instance.
     */
    companion object {

        /**
         * This is read once, when the companion is first initialized, and every method below
         * reuses it.
         */
        private val service: IndexService = RetrofitClient.indexService

        /**
         * 获取我的收藏信息
         * @return ApiResult<List<CollectSchool>> 包装后的结果，成功时返回收藏信息列表，失败时返回错误信息
         */
        suspend fun getCollectSchool(Authorization:String,timestamp:String,sign :String?) : ApiResult<List<CollectSchool>> {
            return try {
                // The three arguments go to the service unchanged. A null sign is passed through
                // and is not replaced here.
                val response = service.getCollectSchool(Authorization,timestamp,sign)
                // Both checks must hold. Code 200 with a null result still falls to the failure
                // branch, while code 200 with an empty list counts as success with empty data.
                if (response.code == 200 && response.result != null) {
                    ApiResult(isSuccess = true, code = response.code, message = response.message, data = response.result)
                } else {
                    // A failure keeps the server's code, for example 401 stays 401. When the
                    // server sends no message, the text falls back to "业务错误", so message is never
                    // null on this path.
                    ApiResult(isSuccess = false, code = response.code, message = response.message ?: "业务错误", data = null)
                }
            } catch (e: Exception) {
                // Code -1 separates local failures from server codes. If the exception's message
                // is null, the template still yields the text "网络请求异常: null".
                ApiResult(
                    isSuccess = false,
                    code = -1,
                    message = "网络请求异常: ${e.message}",
                    data = null
                )
            }
        }

        /**
         * 获取考试消息
         * @return ApiResult<List<ExamNews>> 包装后的结果，成功时返回考试消息列表，失败时返回错误信息
         */
        suspend fun getExamNews(Authorization:String,timestamp:String,sign :String?) : ApiResult<List<ExamNews>> {
            return try {
                // This uses the same three-way mapping as getCollectSchool, so a change to the
                // rules must be repeated in every method.
                val response = service.getExamNews(Authorization,timestamp,sign)
                if (response.code == 200 && response.result != null) {
                    ApiResult(isSuccess = true, code = response.code, message = response.message, data = response.result)
                } else {
                    ApiResult(isSuccess = false, code = response.code, message = response.message ?: "业务错误", data = null)
                }
            } catch (e: Exception) {
                ApiResult(
                    isSuccess = false,
                    code = -1,
                    message = "网络请求异常: ${e.message}",
                    data = null
                )
            }
        }

        /**
         * 获取特色高校相关信息
         * @return ApiResult<List<FeatureSchool>> 包装后的结果，成功时返回特色高校信息列表，失败时返回错误信息
         */
        suspend fun getFeatureSchoolList(token:String,type:String,size :String?,page :String?) : ApiResult<List<FeatureSchool>> {
            return try {
                // page is passed through as is and may be null, just like size.
                val response = service.getFeatureSchoolList(token,type,size,page)
                // For example, a response with code 500 and message null becomes isSuccess=false,
                // code=500, message "业务错误" and data=null.
                if (response.code == 200 && response.result != null) {
                    ApiResult(isSuccess = true, code = response.code, message = response.message, data = response.result)
                } else {
                    ApiResult(isSuccess = false, code = response.code, message = response.message ?: "业务错误", data = null)
                }
            } catch (e: Exception) {
                ApiResult(
                    isSuccess = false,
                    code = -1,
                    message = "网络请求异常: ${e.message}",
                    data = null
                )
            }
        }

        /**
         * 获取高考进度相关信息
         * @return ApiResult<List<GaokaoProgress>> 包装后的结果，成功时返回高考进度信息列表，失败时返回错误信息
         */
        suspend fun getGaokaoProgress() : ApiResult<List<GaokaoProgress>> {
            return try {
                // This takes no arguments, so no token or signature is sent from this layer.
                val response = service.getGaokaoProgress()
                if (response.code == 200 && response.result != null) {
                    ApiResult(isSuccess = true, code = response.code, message = response.message, data = response.result)
                } else {
                    ApiResult(isSuccess = false, code = response.code, message = response.message ?: "业务错误", data = null)
                }
            } catch (e: Exception) {
                ApiResult(
                    isSuccess = false,
                    code = -1,
                    message = "网络请求异常: ${e.message}",
                    data = null
                )
            }
        }

        /**
         * 获取公告相关信息
         * @return ApiResult<List<Notice>> 包装后的结果，成功时返回公告信息列表，失败时返回错误信息
         */
        suspend fun getNotice() : ApiResult<List<Notice>> {
            return try {
                // A network timeout thrown here is caught below, so the caller gets code -1 rather
                // than an exception.
                val response = service.getNotice()
                if (response.code == 200 && response.result != null) {
                    ApiResult(isSuccess = true, code = response.code, message = response.message, data = response.result)
                } else {
                    ApiResult(isSuccess = false, code = response.code, message = response.message ?: "业务错误", data = null)
                }
            } catch (e: Exception) {
                ApiResult(
                    isSuccess = false,
                    code = -1,
                    message = "网络请求异常: ${e.message}",
                    data = null
                )
            }
        }


        /**
         * 获取顶部消息信息
         * @return ApiResult<List<TopInformation>> 包装后的结果，成功时返回顶部消息信息列表，失败时返回错误信息
         */
        suspend fun getTopInformation() : ApiResult<List<TopInformation>> {
            return try {
                // This has the same shape as getNotice. Only the service call and the list type
                // differ.
                val response = service.getTopInformation()
                if (response.code == 200 && response.result != null) {
                    // On success, data holds the server's list as returned, and message may be
                    // null because no fallback is applied on this branch.
                    ApiResult(isSuccess = true, code = response.code, message = response.message, data = response.result)
                } else {
                    ApiResult(isSuccess = false, code = response.code, message = response.message ?: "业务错误", data = null)
                }
            } catch (e: Exception) {
                ApiResult(
                    isSuccess = false,
                    code = -1,
                    message = "网络请求异常: ${e.message}",
                    data = null
                )
            }
        }
    }
}
