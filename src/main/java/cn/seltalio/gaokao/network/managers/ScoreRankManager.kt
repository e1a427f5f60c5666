/*
 * Wraps a score-rank network service in suspend functions that each turn a raw response into an
 * ApiResult, so callers read a success flag, code, message and data instead of handling
 * exceptions. The four request methods share one service reference, send one request each, and map
 * the outcome to one of three shapes: success, business failure carrying the server code, or
 * failure with code -1 when the call throws. The selection lookup is handed to SelectionManager,
 * and its result is returned as given. Nothing here caches or retries, and every function must be
 * called from a coroutine.
 */
package cn.seltalio.gaokao.network.managers

import cn.seltalio.gaokao.network.RetrofitClient
import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.RankingFilterOptions
import cn.seltalio.gaokao.network.models.getRankNewResponse
import cn.seltalio.gaokao.network.models.provinceScore_list
import cn.seltalio.gaokao.network.models.scoreRankSelection
import cn.seltalio.gaokao.network.models.scoreRank_List
import cn.seltalio.gaokao.network.services.ScoreRankService

/**
 * 分数排名管理器，提供对外的高层API接口，并封装 Retrofit 调用逻辑。
 */
class ScoreRankManager {

    /**
     * Members live in the companion object, so callers use ScoreRankManager.getRankNew(...)
     * without creating an instance.
     */
    companion object {

        /**
         * Read once, when the companion object is initialised, and reused by every request method
         * below.
         */
        private val service: ScoreRankService = RetrofitClient.scoreRankService

        /**
         * 获取省份成绩列表
         */
        suspend fun getProvinceScoreList(
            year: String,
            provinceCode: String,
            section: String
        ): ApiResult<List<provinceScore_list>> {
            return try {
                val response = service.getProvinceScoreList(year, provinceCode, section)
                // Success needs both code 200 and a non-null result. A reply with code 200 but
                // result null goes to the else branch, giving success=false with code 200, so
                // callers should check success rather than code.
                if (response.code == 200 && response.result != null) {
                    ApiResult(
                        success = true,
                        code = response.code,
                        message = response.message,
                        data = response.result
                    )
                } else {
                    // Keeps the server's code so callers can tell business errors apart. The
                    // message falls back to "业务错误" only when the server sent none.
                    ApiResult(
                        success = false,
                        code = response.code,
                        message = response.message ?: "业务错误",
                        data = null
                    )
                }
            } catch (e: Exception) {
                // Any thrown exception becomes code -1. A failure whose message is "timeout"
                // yields "网络请求异常: timeout", and a null exception message appears as "null" in the
                // text.
                ApiResult(
                    success = false,
                    code = -1,
                    message = "网络请求异常: ${e.message}",
                    data = null
                )
            }
        }

        /**
         * 获取新版排名数据
         */
        suspend fun getRankNew(
            year: String,
            provinceCode: String,
            section: String?,
            segment: String?
        ): ApiResult<getRankNewResponse> {
            return try {
                // section and segment are nullable and are passed on unchanged, null included.
                val response = service.getRankNew(year, provinceCode, section, segment)
                if (response.code == 200 && response.result != null) {
                    ApiResult(
                        success = true,
                        code = response.code,
                        message = response.message,
                        data = response.result
                    )
                } else {
                    ApiResult(
                        success = false,
                        code = response.code,
                        message = response.message ?: "业务错误",
                        data = null
                    )
                }
            } catch (e: Exception) {
                ApiResult(
                    success = false,
                    code = -1,
                    message = "网络请求异常: ${e.message}",
                    data = null
                )
            }
        }

        /**
         * 获取排名筛选选项
         */
        suspend fun getRankingFilterOptions(): ApiResult<RankingFilterOptions> {
            return try {
                // Takes no arguments. The response is mapped by the same code-200-and-non-null
                // rule as the other requests.
                val response = service.getRankingFilterOptions()
                if (response.code == 200 && response.result != null) {
                    ApiResult(
                        success = true,
                        code = response.code,
                        message = response.message,
                        data = response.result
                    )
                } else {
                    ApiResult(
                        success = false,
                        code = response.code,
                        message = response.message ?: "业务错误",
                        data = null
                    )
                }
            } catch (e: Exception) {
                ApiResult(
                    success = false,
                    code = -1,
                    message = "网络请求异常: ${e.message}",
                    data = null
                )
            }
        }

        /**
         * 获取排名列表
         */
        /**
         * 获取位次查询的省份、年份、科类选项（selection/scoreRankSelection）
         */
        suspend fun getScoreRankSelection(): ApiResult<scoreRankSelection> = SelectionManager.getScoreRankSelection()

        /**
         * Forwards the province, section and score strings unchanged, so any check on the score's
         * format is left to the caller or the service.
         */
        suspend fun getScoreRankList(
            province: String,
            section: String,
            score: String
        ): ApiResult<scoreRank_List> {
            return try {
                val response = service.getScoreRankList(province, section, score)
                // Same success rule: only code 200 with a non-null result gives success=true.
                if (response.code == 200 && response.result != null) {
                    ApiResult(
                        success = true,
                        code = response.code,
                        message = response.message,
                        data = response.result
                    )
                } else {
                    ApiResult(
                        success = false,
                        code = response.code,
                        message = response.message ?: "业务错误",
                        data = null
                    )
                }
            } catch (e: Exception) {
                // Network or parsing failures end here with code -1 and data null, never as a
                // thrown exception.
                ApiResult(
                    success = false,
                    code = -1,
                    message = "网络请求异常: ${e.message}",
                    data = null
                )
            }
        }
    }
}
