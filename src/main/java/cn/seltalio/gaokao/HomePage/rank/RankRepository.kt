/*
 * Fetches ranking filter options, paged school ranking lists and a school's rank trend, and keeps
 * the first two in memory for the life of each instance. Filter options come through
 * ScoreRankManager and sit in one nullable field. Ranking lists come straight from the Retrofit
 * service and are stored in a map keyed by the joined request parameters. A cached read returns a
 * success result with code 200 and no network call unless useCache is false. The refresh methods
 * pass false, so they fetch again and overwrite the cache on success.
 */
package cn.seltalio.gaokao.HomePage.rank

import cn.seltalio.gaokao.network.RetrofitClient
import cn.seltalio.gaokao.network.managers.ScoreRankManager
import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.RankingFilterOptions
import cn.seltalio.gaokao.network.models.SchoolRankListResponse
import cn.seltalio.gaokao.network.models.SchoolRankTrendResponse
import cn.seltalio.gaokao.network.services.ScoreRankService

/**
 * 排名页数据仓库
 * 采用双层设计：网络请求 + 本地缓存
 *
 * 职责：
 * 1. 获取筛选选项和排行榜数据
 * 2. 提供数据缓存机制
 * 3. 统一错误处理
 */
class RankRepository {

    // 缓存
    private var filterOptionsCache: RankingFilterOptions? = null

    // 缓存排行榜数据，key为 province_year_subjectType_schoolType_region_pageSize_page
    private val rankListCache: MutableMap<String, SchoolRankListResponse> = mutableMapOf()

    /**
     * The list and trend calls use this service directly, so their error mapping is done here
     * rather than in ScoreRankManager.
     */
    private val service: ScoreRankService = RetrofitClient.scoreRankService

    /**
     * 构建排行榜缓存key
     */
    private fun buildRankListCacheKey(province: String, year: String, subjectType: String, schoolType: String?, region: String?, pageSize: String, page: String): String {
        // A null optional part adds nothing between its underscores, e.g.
        // ("2024","1","2",null,"北京","999","1") gives "2024_1_2__北京_999_1".
        return "${province}_${year}_${subjectType}_${schoolType ?: ""}_${region ?: ""}_${pageSize}_${page}"
    }

    // ==================== 公共API ====================

    /**
     * 获取排行筛选选项
     * @param useCache 是否使用缓存，默认true
     * @return 筛选选项数据（含结果）
     */
    suspend fun getFilterOptions(useCache: Boolean = true): ApiResult<RankingFilterOptions> {
        // 优先使用缓存
        if (useCache && filterOptionsCache != null) {
            // The cache hit is reported as a success with code 200 and the message "缓存数据", so
            // callers cannot tell it from a fresh response by success or code.
            return ApiResult(
                success = true,
                code = 200,
                message = "缓存数据",
                result = filterOptionsCache
            )
        }

        // 网络请求
        val result = ScoreRankManager.getRankingFilterOptions()
        // Only a successful, non-null result is stored, so a failed request leaves any earlier
        // cached options in place.
        if (result.success && result.result != null) {
            filterOptionsCache = result.result
        }
        return result
    }

    /**
     * 获取高校排名列表
     * @param rankYear 年份（必填）
     * @param typeId 榜单类型（必填）
     * @param batchType 批次（必填）
     * @param rankType 排名层次（选填）
     * @param province 地区（选填）
     * @param ranking 每页数量（选填，默认999）
     * @param page 页码（选填，默认1）
     * @param useCache 是否使用缓存，默认true
     * @return 排行榜数据（含结果）
     */
    suspend fun getSchoolRankList(
        rankYear: String,
        typeId: String,
        batchType: String,
        rankType: String?,
        province: String?,
        ranking: String = "999",
        page: String = "1",
        useCache: Boolean = true
    ): ApiResult<SchoolRankListResponse> {
        // The key is built once and used both for the lookup and for storing the response, so a
        // hit needs all seven values, page size and page included, to match.
        val cacheKey = buildRankListCacheKey(rankYear, typeId, batchType, rankType, province, ranking, page)

        // 优先使用缓存
        if (useCache && rankListCache.containsKey(cacheKey)) {
            return ApiResult(
                success = true,
                code = 200,
                message = "缓存数据",
                result = rankListCache[cacheKey]
            )
        }

        // 网络请求
        return try {
            val response = service.getSchoolRankList(rankYear, typeId, batchType, rankType, province, ranking, page)
            when {
                // A response counts as success only with code 200 and a non-null result. Any other
                // code, or 200 with no result, becomes a failure whose message falls back to
                // "业务错误".
                response.code == 200 && response.result != null -> {
                    rankListCache[cacheKey] = response.result
                    ApiResult(
                        success = true,
                        code = response.code,
                        message = response.message,
                        result = response.result
                    )
                }
                else -> ApiResult(success = false, code = response.code, message = response.message ?: "业务错误", result = null)
            }
        } catch (e: Exception) {
            // Any exception from the call is turned into code -1 with its message appended, so
            // this method does not throw it to the caller.
            ApiResult(success = false, code = -1, message = "网络请求异常: ${e.message}", result = null)
        }
    }

    /**
     * 获取高校排名趋势
     * @param rankYear 年份（必填）
     * @param schoolId 学校ID（必填）
     * @param typeId 榜单类型（必填）
     * @return 排名趋势数据（含结果）
     */
    suspend fun getSchoolRankTrend(
        rankYear: String,
        schoolId: String,
        typeId: String
    ): ApiResult<SchoolRankTrendResponse> {
        // Trend data is never cached, so every call makes a network request.
        return try {
            val response = service.getSchoolRankTrend(rankYear, schoolId, typeId)
            when {
                response.code == 200 && response.result != null -> {
                    ApiResult(
                        success = true,
                        code = response.code,
                        message = response.message,
                        result = response.result
                    )
                }
                else -> ApiResult(success = false, code = response.code, message = response.message ?: "业务错误", result = null)
            }
        } catch (e: Exception) {
            ApiResult(success = false, code = -1, message = "网络请求异常: ${e.message}", result = null)
        }
    }

    /**
     * 刷新筛选选项缓存
     */
    suspend fun refreshFilterOptions(): ApiResult<RankingFilterOptions> {
        // This skips the cache read but still writes the cache when the fetch succeeds.
        return getFilterOptions(useCache = false)
    }

    /**
     * 刷新排行榜数据
     */
    suspend fun refreshSchoolRankList(
        province: String,
        year: String,
        subjectType: String,
        schoolType: String?,
        region: String?,
        pageSize: String = "999",
        page: String = "1"
    ): ApiResult<SchoolRankListResponse> {
        // The arguments are passed by position into getSchoolRankList, and a successful result
        // replaces the map entry under the key those positions produce.
        return getSchoolRankList(province, year, subjectType, schoolType, region, pageSize, page, useCache = false)
    }

    /**
     * 清除所有缓存
     */
    fun clearCache() {
        // Both caches are reset, so the next read of either kind goes to the network.
        filterOptionsCache = null
        rankListCache.clear()
    }

    /**
     * 清除排行榜缓存
     */
    fun clearRankListCache() {
        // This clears only the list map, and cached filter options remain.
        rankListCache.clear()
    }

    /**
     * 获取缓存的筛选选项（同步方法）
     */
    fun getCachedFilterOptions(): RankingFilterOptions? = filterOptionsCache

    /**
     * 检查是否有数据缓存
     */
    fun hasCache(): Boolean = filterOptionsCache != null
}
