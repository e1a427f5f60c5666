/*
 * Wraps five selection calls on the shared Retrofit selection service into ApiResult values, so
 * callers get a success flag, code, message and body instead of raw responses or thrown errors.
 * All five are suspend functions in the companion object, so they are called on the class from a
 * coroutine without creating an instance. Each calls the service, treats only code 200 with a
 * non-null result as success, and otherwise passes the server's code and message through. Any
 * exception becomes a failure with code -1.
 */
package cn.seltalio.gaokao.network.managers

import cn.seltalio.gaokao.network.RetrofitClient
import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.SchoolScoreSelectionResponse
import cn.seltalio.gaokao.network.models.SpecialPlanSelectionResponse
import cn.seltalio.gaokao.network.models.SpecialRankSelectionResponse
import cn.seltalio.gaokao.network.models.scoreRankSelection
import cn.seltalio.gaokao.network.services.SelectionService

/**
 * 选择相关接口管理器
 */
class SelectionManager {
    companion object {
        /**
         * Set when the companion is first used; every function below shares this one service.
         */
        private val service: SelectionService = RetrofitClient.selectionService

        suspend fun getSchoolScoreSelectionRed(schoolId: String): ApiResult<SchoolScoreSelectionResponse> {
            return try {
                val response = service.getSchoolScoreSelectionRed(schoolId)
                // A 200 with a null result still counts as failure, so a successful ApiResult
                // always carries a body.
                if (response.code == 200 && response.result != null) {
                    ApiResult(true, response.code, response.message, response.result)
                } else {
                    // Uses the fixed text "业务错误" when the server sends no message; the body is
                    // always null here.
                    ApiResult(false, response.code, response.message ?: "业务错误", null)
                }
            } catch (e: Exception) {
                // Code -1 marks a thrown exception, such as a transport or parsing failure; a
                // missing exception message shows as "null" in the text.
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        /**
         * Same flow as above, keyed by year instead of school id.
         */
        suspend fun getSchoolScoreSelectionRed1(year: String): ApiResult<SchoolScoreSelectionResponse> {
            return try {
                val response = service.getSchoolScoreSelectionRed1(year)
                if (response.code == 200 && response.result != null) {
                    ApiResult(true, response.code, response.message, response.result)
                } else {
                    ApiResult(false, response.code, response.message ?: "业务错误", null)
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }


        /**
         * Takes no arguments, so every call requests the same data.
         */
        suspend fun getScoreRankSelection(): ApiResult<scoreRankSelection> {
            return try {
                val response = service.getScoreRankSelection()
                if (response.code == 200 && response.result != null) {
                    ApiResult(true, response.code, response.message, response.result)
                } else {
                    ApiResult(false, response.code, response.message ?: "业务错误", null)
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

    /**
     * red may be null and is passed to the service unchanged.
     */
    suspend fun getSpecialPlanSelectionRed(red: String?, schoolId: String): ApiResult<SpecialPlanSelectionResponse> {
        return try {
            val response = service.getSpecialPlanSelectionRed(red, schoolId)
            if (response.code == 200 && response.result != null) {
                ApiResult(true, response.code, response.message, response.result)
            } else {
                ApiResult(false, response.code, response.message ?: "业务错误", null)
            }
        } catch (e: Exception) {
            ApiResult(false, -1, "网络请求异常: ${e.message}", null)
        }
    }

    /**
     * Unlike the plan variant, red defaults to null, so callers can pass only schoolId by name.
     */
    suspend fun getSpecialRankSelectionRed(red: String? = null, schoolId: String): ApiResult<SpecialRankSelectionResponse> {
        return try {
            val response = service.getSpecialRankSelectionRed(red, schoolId)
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
