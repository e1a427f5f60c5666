/*
 * Wraps the score-float request in a suspend call that folds the server reply and any exception
 * into an ApiResult, so callers only need to check success.
 */
package cn.seltalio.gaokao.network.managers

import cn.seltalio.gaokao.network.RetrofitClient
import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.ScoreFloatResponse

class SchoolEnrollmentManager {
    companion object {
        private val service = RetrofitClient.schoolEnrollmentService;

        /**
         * 查询分数浮动信息
         * @param batch 批次
         * @param province 省份
         * @return 分数浮动信息
         */
        suspend fun getScoreFloat(province: String, batch: String? = null): ApiResult<ScoreFloatResponse> {
            // Success needs code 200 and a non-null result; a failed reply keeps the server code,
            // and a thrown exception becomes code -1.
            return try {
                // batch defaults to null and is passed through unchanged when the caller omits it.
                val response = service.getScoreFloat(province, batch)

                if (response.code == 200 && response.result != null) {
                    ApiResult(
                        success = true,
                        code = response.code,
                        message = response.message,
                        result = response.result
                    )
                } else {
                    // The fixed message is used only when the server sends no message of its own.
                    ApiResult(
                        success = false,
                        code = response.code,
                        message = response.message ?: "获取分数浮动信息失败",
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
