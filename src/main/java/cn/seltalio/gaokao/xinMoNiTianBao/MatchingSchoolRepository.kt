/*
 * Fetches three kinds of matching results from the match-school service and keeps the last
 * successful result of each in its own cache. Each fetch compares the request body with its
 * cache's stored body and, on a match with data present, returns that data as a success without a
 * call. Otherwise it calls the service, replaces the cache only on code 200 with a non-null
 * result, and wraps every outcome in ApiResult. The two list caches also carry an isLoading flag,
 * set before the call and cleared on each outcome, and the clear methods reset caches to empty.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import com.google.gson.Gson
import cn.seltalio.gaokao.network.RetrofitClient
import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.MatchingCount2026RequestBody
import cn.seltalio.gaokao.network.models.MatchingCount2026Response
import cn.seltalio.gaokao.network.models.MatchingSchoolRequestBody
import cn.seltalio.gaokao.network.models.MatchingSchoolSchoolFirstItem
import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialFirstItem

class MatchingSchoolRepository {
    /**
     * Shared service proxy from RetrofitClient; all three fetches go through it.
     */
    private val service = RetrofitClient.matchSchool2026Service

    // 三层独立缓存
    var countCache = CountCache()
        /**
         * Readable from outside but replaced only here, each time with a whole new instance rather
         * than a mutated one.
         */
        private set
    var schoolFirstCache = SchoolFirstCache()
        private set
    var specialFirstCache = SpecialFirstCache()
        private set

    /** 获取志愿数量统计 */
    suspend fun getMatchingCount(
        authToken: String,
        body: MatchingCount2026RequestBody
    ): ApiResult<MatchingCount2026Response> {
        Gson().toJson(body)
        
        // 检查缓存，如果请求条件相同且缓存有数据则直接返回
        if (countCache.requestBody == body && countCache.data != null) {
            // The body is compared with ==, so a hit depends on the body type's equals. A hit
            // reports code 200; a matching body with null data falls through to a fresh request.
            return ApiResult(true, 200, "缓存数据", countCache.data)
        }
        
        return try {
            val response = service.matchingCount(authToken, body)
            // Any other code, or a null result, leaves the previous cache untouched and returns a
            // failure carrying the server code.
            if (response.code == 200 && response.result != null) {
                // 缓存结果
                countCache = CountCache(body, response.result)
                ApiResult(true, response.code, response.message, response.result)
            } else {
                ApiResult(false, response.code, response.message ?: "业务错误", null)
            }
        } catch (e: Exception) {
            // Any exception thrown by the call maps to code -1 with its message appended.
            ApiResult(false, -1, "网络请求异常: ${e.message}", null)
        }
    }

    suspend fun getSchoolFirstList(
        authToken: String,
        body: MatchingSchoolRequestBody
    ): ApiResult<List<MatchingSchoolSchoolFirstItem>> {
        // 仅在请求条件完全一致时使用缓存
        val cache = schoolFirstCache
        if (cache.requestBody == body && cache.data != null) {
            return ApiResult(true, 200, "缓存数据", cache.data)
        }

        // 标记正在加载
        schoolFirstCache = cache.copy(isLoading = true)

        return try {
            Gson().toJson(body)
            val response = service.matchingSchoolForSchoolFirst(authToken, body)
            if (response.code == 200 && response.result != null) {
                val result = response.result
                schoolFirstCache = SchoolFirstCache(
                    requestBody = body,
                    data = result,
                    isLoading = false
                )
                ApiResult(true, response.code, response.message, result)
            } else {
                // Copies the current field, not the earlier snapshot, so a replacement made while
                // the call was suspended is kept and only the flag is reset.
                schoolFirstCache = schoolFirstCache.copy(isLoading = false)
                ApiResult(false, response.code, response.message ?: "业务错误", null)
            }
        } catch (e: Exception) {
            schoolFirstCache = schoolFirstCache.copy(isLoading = false)
            ApiResult(false, -1, "网络请求异常: ${e.message}", null)
        }
    }

    suspend fun getSpecialFirstList(
        authToken: String,
        body: MatchingSchoolRequestBody
    ): ApiResult<List<MatchingSchoolSpecialFirstItem>> {
        // 仅在请求条件完全一致时使用缓存
        val cache = specialFirstCache
        if (cache.requestBody == body && cache.data != null) {
            return ApiResult(true, 200, "缓存数据", cache.data)
        }

        // 标记正在加载
        specialFirstCache = cache.copy(isLoading = true)

        return try {
            // Same flow as the school-first fetch, but against the special-first endpoint and
            // without a loading flag on the count path.
            val response = service.matchingSchoolForSpecialFirst(authToken, body)
            if (response.code == 200 && response.result != null) {
                val result = response.result
                specialFirstCache = SpecialFirstCache(
                    requestBody = body,
                    data = result,
                    isLoading = false
                )
                ApiResult(true, response.code, response.message, result)
            } else {
                specialFirstCache = specialFirstCache.copy(isLoading = false)
                ApiResult(false, response.code, response.message ?: "业务错误", null)
            }
        } catch (e: Exception) {
            specialFirstCache = specialFirstCache.copy(isLoading = false)
            ApiResult(false, -1, "网络请求异常: ${e.message}", null)
        }
    }

    /**
     * 清除所有缓存
     */
    fun clearAll() {
        // After this, the next fetch of each kind always goes to the service.
        countCache = CountCache()
        schoolFirstCache = SchoolFirstCache()
        specialFirstCache = SpecialFirstCache()
    }

    /**
     * 清除 schoolFirstCache
     */
    fun clearSchoolFirstCache() {
        // Forces the next school-first fetch to call the service even with an identical body.
        schoolFirstCache = SchoolFirstCache()
    }

    /**
     * 清除 specialFirstCache
     */
    fun clearSpecialFirstCache() {
        specialFirstCache = SpecialFirstCache()
    }
}
