/*
 * Fetches the job list through the employment service and keeps the first successful result in
 * memory. Once a result is cached, getJobList returns it without sending a request. clearCache
 * drops the cached result so that the next call fetches again. Failed responses and exceptions are
 * never cached.
 */
package cn.seltalio.gaokao.network.managers

import cn.seltalio.gaokao.network.RetrofitClient
import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.JobListResult
import cn.seltalio.gaokao.network.services.EmploymentService

/**
 * 就业数据相关API管理器
 */
class EmploymentManager {
    
    companion object {
        private val service: EmploymentService = RetrofitClient.employmentService
        
        // 本地缓存
        private var cachedJobList: JobListResult? = null

        /**
         * 获取职业列表
         */
        suspend fun getJobList(): ApiResult<JobListResult> {
            // 如果有缓存，优先使用缓存
            cachedJobList?.let {
                // A cached reply always reports code 200 and the message "缓存数据", not the server's
                // original message.
                return ApiResult(success = true, code = 200, message = "缓存数据", data = it)
            }
            
            return try {
                val response = service.getJobList()
                if (response.code == 200 && response.result != null) {
                    // 缓存结果
                    cachedJobList = response.result
                    ApiResult(success = true, code = response.code, message = response.message, data = response.result)
                } else {
                    ApiResult(success = false, code = response.code, 
                        message = response.message ?: "业务错误", data = null)
                }
            } catch (e: Exception) {
                ApiResult(success = false, code = -1, message = "网络请求异常: ${e.message}", data = null)
            }
        }

        /**
         * 清除缓存
         */
        fun clearCache() {
            // After this, the next getJobList call goes to the network.
            cachedJobList = null
        }
    }
}
