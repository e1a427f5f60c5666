package cn.seltalio.gaokao.network.services

import retrofit2.http.GET
import retrofit2.http.Query

import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.RankingFilterOptions
import cn.seltalio.gaokao.network.models.SchoolRankListResponse
import cn.seltalio.gaokao.network.models.SchoolRankTrendResponse
import cn.seltalio.gaokao.network.models.getRankNewResponse
import cn.seltalio.gaokao.network.models.provinceScore_list
import cn.seltalio.gaokao.network.models.scoreRank_List

/**
 * 成绩排名服务接口
 */
interface ScoreRankService {

    /**
     * 获取排名新数据
     * @param score 分数
     * @param province 省份
     * @param firstSubject 首选科目
     * @param scoreType 分数类型
     * @return 排名数据
     */
    @GET("scoreRank/getRankNew")
    suspend fun getRankNew(
        @Query("score") score: String,
        @Query("province") province: String,
        @Query("firstSubject") firstSubject: String?,
        @Query("scoreType") scoreType: String?
    ): ApiResult<getRankNewResponse>

    /**
     * 获取省份分数列表
     * @param province 省份代码
     * @param year 年份
     * @param subject 科目类型
     * @return 省份分数列表
     */
    @GET("provinceScore/list")
    suspend fun getProvinceScoreList(
        @Query("province") province: String,
        @Query("year") year: String,
        @Query("subjectId") subject: String
    ): ApiResult<List<provinceScore_list>>

    /**
     * 获取成绩排名列表
     * @param province 省份代码
     * @param year 年份
     * @param subject 科目类型
     * @return 成绩排名列表
     */
    @GET("scoreRank/list")
    suspend fun getScoreRankList(
        @Query("province") province: String,
        @Query("year") year: String,
        @Query("subject") subject: String
    ): ApiResult<scoreRank_List>


    // ─── 大学排名 ───────────────────────────────────────────────────────
    /**
     * 获取大学排名筛选项
     */
    @GET("rankingList/filterOptions")
    suspend fun getRankingFilterOptions(): ApiResult<RankingFilterOptions>

    /**
     * 获取大学排名列表
     */
    @GET("rankingList/school")
    suspend fun getSchoolRankList(
        @Query("year") year: String?,
        @Query("type") type: String?,
        @Query("batchName") batchName: String?,
        @Query("rankLevel") rankLevel: String?,
        @Query("area") area: String?,
        @Query("pageSize") pageSize: String = "999",
        @Query("pageNum") pageNum: String = "1"
    ): ApiResult<SchoolRankListResponse>

    /**
     * 获取大学排名趋势
     */
    @GET("rankingList/school/trend")
    suspend fun getSchoolRankTrend(
        @Query("year") year: String,
        @Query("schoolId") schoolId: String,
        @Query("type") type: String
    ): ApiResult<SchoolRankTrendResponse>
}
