/*
 * Wraps the aspiration endpoints in ApiResult values, so callers never handle raw responses or
 * exceptions. Each suspend function in the companion object sends one request with the caller's
 * token. A code of 200 is treated as success, and most functions also need a non-null result. Any
 * other code becomes a failure that carries the server message, or a fixed fallback text when that
 * message is null. Any thrown exception becomes code -1. No state is kept between calls except the
 * service reference.
 */
package cn.seltalio.gaokao.network.managers

import cn.seltalio.gaokao.network.RetrofitClient
import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.AspirationDetail2026Result
import cn.seltalio.gaokao.network.models.AspirationList2026Response
import cn.seltalio.gaokao.network.models.SaveAspiration2026RequestBody
import cn.seltalio.gaokao.network.models.SaveAspiration2026SpecialItem
import cn.seltalio.gaokao.network.models.provinceBatchCountResponse
import cn.seltalio.gaokao.network.services.AspirationService

/**
 * 志愿相关API管理器
 */
class AspirationManager {
    
    companion object {
        /**
         * Read once from RetrofitClient when the companion object is first used, and shared by
         * every function below except getProvinceBatchCount.
         */
        private val service: AspirationService = RetrofitClient.aspirationService
        
        /**
         * 添加报考志愿（2026新版）
         */
        suspend fun saveAspiration2026(
            token: String,
            body: SaveAspiration2026RequestBody
        ): ApiResult<String> {
            return try {
                val response = service.saveAspiration2026(token, body)
                // Success needs both code 200 and a non-null result. A 200 whose result is null
                // falls into the failure branch and keeps code 200, with "保存失败" as the message if
                // the server sent none.
                if (response.code == 200 && response.result != null) {
                    ApiResult(success = true, code = response.code, message = response.message, data = response.result)
                } else {
                    ApiResult(success = false, code = response.code, message = response.message ?: "保存失败", data = null)
                }
            } catch (e: Exception) {
                // Any Exception thrown by the call, such as a timeout or a parse error, is mapped
                // to code -1 with its message appended after "网络请求异常: ". The caller never sees the
                // exception itself.
                ApiResult(success = false, code = -1, message = "网络请求异常: ${e.message}", data = null)
            }
        }

        /**
         * 保存2026志愿（带专业组名）
         */
        suspend fun saveAspiration2026WithBatchName(
            token: String,
            batchId: String,
            name: String,
            batchName: String,
            specialIds: List<String>
        ): ApiResult<String> {
            return try {
                // An empty list still sends a request, with an empty specialIds list.
                val specialDTOList = specialIds.map { specialId ->
                    SaveAspiration2026SpecialItem(specialId = specialId)
                }
                // batchId is sent as aspirationId. From here on, this function builds the same
                // request body that saveAspiration2026 receives ready-made, and it maps the result
                // the same way.
                val body = SaveAspiration2026RequestBody(
                    aspirationId = batchId,
                    name = name,
                    specialIds = specialDTOList,
                    batchName = batchName
                )
                val response = service.saveAspiration2026(token, body)
                if (response.code == 200 && response.result != null) {
                    ApiResult(success = true, code = response.code, message = response.message, data = response.result)
                } else {
                    ApiResult(success = false, code = response.code, message = response.message ?: "保存失败", data = null)
                }
            } catch (e: Exception) {
                ApiResult(success = false, code = -1, message = "网络请求异常: ${e.message}", data = null)
            }
        }
        
        /**
         * 获取省份批次计数
         */
        suspend fun getProvinceBatchCount(token: String): ApiResult<List<provinceBatchCountResponse>> {
            return try {
                // The match-school service is looked up on every call instead of using the
                // aspiration service cached in the companion object.
                val matchService = RetrofitClient.matchSchoolService
                val response = matchService.getProvinceBatchCount(token)
                if (response.code == 200 && response.result != null) {
                    ApiResult(success = true, code = response.code, message = response.message, data = response.result)
                } else {
                    ApiResult(success = false, code = response.code, message = response.message ?: "业务错误", data = null)
                }
            } catch (e: Exception) {
                ApiResult(success = false, code = -1, message = "网络请求异常: ${e.message}", data = null)
            }
        }
        


        /**
         * 获取志愿列表（2026新版，分页）
         */
        suspend fun getAspirationList2026(
            token: String,
            pageSize: Int = 10,
            pageNum: Int
        ): ApiResult<List<AspirationList2026Response>> {
            return try {
                // pageSize defaults to 10 but pageNum comes after it and has no default. A caller
                // who wants the default page size must therefore pass pageNum by name.
                val response = service.getAspirationList2026(token, pageSize, pageNum)
                if (response.code == 200 && response.result != null) {
                    ApiResult(success = true, code = response.code, message = response.message, data = response.result)
                } else {
                    ApiResult(success = false, code = response.code, message = response.message ?: "业务错误", data = null)
                }
            } catch (e: Exception) {
                ApiResult(success = false, code = -1, message = "网络请求异常: ${e.message}", data = null)
            }
        }



        /**
         * 根据志愿id获取志愿详情（2026新版）
         */
        suspend fun getAspirationDetail2026(
            token: String,
            id: String
        ): ApiResult<AspirationDetail2026Result> {
            return try {
                // The service already returns an ApiResult, so its value is returned unchanged and
                // no code or result check is done here. Only exceptions are converted.
                service.getAspiration2026ById(token, id)
            } catch (e: Exception) {
                ApiResult(success = false, code = -1, message = "网络请求异常: ${e.message}", data = null)
            }
        }

        /**
         * 删除志愿（2026新版）
         */
        suspend fun deleteAspiration2026(
            token: String,
            id: String
        ): ApiResult<String> {
            return try {
                val response = service.deleteAspiration2026(token, id)
                // Here success needs only code 200. The result may be null, in which case a
                // successful delete carries null data.
                if (response.code == 200) {
                    ApiResult(success = true, code = response.code, message = response.message, data = response.result)
                } else {
                    ApiResult(
                        success = false,
                        code = response.code,
                        message = response.message ?: "删除失败",
                        data = null
                    )
                }
            } catch (e: Exception) {
                ApiResult(success = false, code = -1, message = "网络请求异常: ${e.message}", data = null)
            }
        }
    }
}
