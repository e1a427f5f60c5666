package cn.seltalio.gaokao.network.services

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.BaseResponse
import cn.seltalio.gaokao.network.models.CollectRequest
import cn.seltalio.gaokao.network.models.SchoolDetailWrapper
import cn.seltalio.gaokao.network.models.SchoolHeader
import cn.seltalio.gaokao.network.models.SubjectEvaluationResponse
import cn.seltalio.gaokao.network.models.getschoolSpecialDetail
import cn.seltalio.gaokao.network.models.sameHome
import cn.seltalio.gaokao.network.models.sc_search_response
import cn.seltalio.gaokao.network.models.schoolDetailSpecialPlanResponse
import cn.seltalio.gaokao.network.models.schoolEnrollmentHisDetailResonse
import cn.seltalio.gaokao.network.models.schoolOverYearRankRedResonse
import cn.seltalio.gaokao.network.models.schoolRank
import cn.seltalio.gaokao.network.models.schoolSpecialRankDetailRedResonse

/**
 * 学校相关服务接口
 */
interface SchoolService {
    /**
     * 收藏学校
     */
    @POST("collect")
    suspend fun collectSchool(
        @Header("X-Access-Token") accesstToken: String,
        @Body request: CollectRequest
    ): ApiResult<Any?>

    /**
     * 学校搜索
     * GET /school/search
     */
    @GET("school/search")
    suspend fun scSearch(
        @Query("pageNo") pageNo: String,
        @Query("pageSize") pageSize: String,
        @Query("batchNo") batchNo: String,
        @Query("province") province: String,
        @Query("city") city: String,
        @Query("type") type: String,
        @Query("levelLabel") levelLabel: String,
        @Query("schoolName") schoolName: String,
        @Query("nature") nature: String
    ): BaseResponse<List<sc_search_response>>


    /**
     * 获取学校排名信息
     * GET /school/rank2
     */
    @GET("school/rank2")
    suspend fun getSchoolRank(
        @Query("pageNo") pageNo: String,
        @Query("pageSize") pageSize: String,
        @Query("type") type: String,
        @Query("province") province: String,
        @Query("levelLabel") levelLabel: String,
        @Query("nature") nature: String,
        @Query("schoolName") schoolName: String,
        @Query("batchNo") batchNo: String,
        @Query("status") status: String
    ): BaseResponse<List<schoolRank>>

    /**
     * 获取学校专业描述
     * GET /school/schoolSpecialRankDetailRed
     */
    @GET("school/schoolSpecialRankDetailRed")
    suspend fun getSchoolSpecialRankDetailRed(
        @Header("X-Access-token") accesstToken: String?,
        @Query("schoolId") schoolId: String,
        @Query("provinceName") provinceName: String,
        @Query("year") year: String,
        @Query("type") typ: String,
        @Query("batchName") batchNo: String,
        @Query("specialNum") specialNum: String,
        @Query("pageNo") pageNo: String,
        @Query("pageSize") pageSize: String
    ): BaseResponse<List<schoolSpecialRankDetailRedResonse>>

    /**
     * 获取学校年份排名信息
     * GET /school/schoolOverYearRankRed
     */
    @GET("school/schoolOverYearRankRed")
    suspend fun getSchoolOverYearRankRed(
        @Header("X-Access-token") accesstToken: String?,
        @Query("pageNo") pageNo: String?,
        @Query("pageSize") pageSize: String?,
        @Query("schoolId") schoolId: String,
        @Query("province") provinceName: String,
        @Query("batchNo") batchNo: String,
        @Query("firstSubject") firstSubject: String
    ): BaseResponse<List<schoolOverYearRankRedResonse>>

    /**
     * 获取学校首页专业信息
     * GET /school/schoolSpecialDetail
     */
    @GET("school/schoolSpecialDetail")
    suspend fun getSchoolSpecialDetail(
        @Header("X-Access-token") accesstToken: String,
        @Query("pageNo") pageNo: String,
        @Query("pageSize") pageSize: String,
        @Query("typeName") typeName: String,
        @Query("schoolId") schoolId: String,
        @Query("check") check: String
    ): BaseResponse<List<getschoolSpecialDetail>>
    /**
     * 获取学校首页信息
     * GET /school/schoolDetailNew
     */
    @GET("school/schoolDetailNew")
    suspend fun getSchoolDetail(
        @Header("X-Access-token") accesstToken: String?,
        @Query("schoolId") schoolId: String
    ): BaseResponse<SchoolDetailWrapper>

    /**
     * 获取学校专业招生计划
     * GET /school/schoolDetailSpecialPlanRed
     */
    @GET("school/schoolDetailSpecialPlanRed")
    suspend fun getSchoolDetailSpecialPlanRed(
        @Header("X-Access-token") accesstToken: String,
        @Query("schoolId") schoolId: String,
        @Query("province") province: String,
        @Query("batchName") batchName: String,
        @Query("year") year: String,
        @Query("firstSubject") firstSubject: String,
        @Query("specialId") specialId: String
    ): BaseResponse<schoolDetailSpecialPlanResponse>

    /**
     * 获取学校头部信息
     * GET /school/schoolHeard
     */
    @GET("school/schoolHeard")
    suspend fun getSchoolHeader(
        @Header("X-Access-token") accesstToken: String?,
        @Query("schoolId") schoolId: String
    ): BaseResponse<SchoolHeader>

    /**
     * 获取学校招生计划
     * GET /school/schoolEnrollmentHisDetail
     */
    @GET("school/schoolEnrollmentHisDetail")
    suspend fun getSchoolEnrollmentHisDetail(
        @Header("X-Access-token") accesstToken: String,
        @Query("schoolId") schoolId: String,
        @Query("batchName") batchNo: String,
        @Query("firstSubject") firstSubejct: String,
        @Query("province") province: String
    ): BaseResponse<schoolEnrollmentHisDetailResonse>

    /**
     * 获取专业列表
     * GET /school/schoolSpecialSelect
     */
    @GET("school/schoolSpecialSelect")
    suspend fun getSchoolSpecialSelect(
        @Query("schoolId") schoolId: String
    ): BaseResponse<List<String>>

    /**
     * 获取学校推荐
     * GET /school/sameHome
     */
    @GET("school/sameHome")
    suspend fun getSameHome(
        @Header("X-Access-token") accessToken: String
    ): ApiResult<sameHome>

    /**
     * 获取学校招生计划备注详情
     * GET /school/schoolPlanRemarkDetail
     */
    @GET("school/schoolPlanRemarkDetail")
    suspend fun getSchoolPlanRemarkDetail(
        @Query("id") id: String
    ): BaseResponse<String>

    /**
     * 获取特色专业建议信息
     */
    @GET("school/schoolSpecialConfig")
    suspend fun getSubjectEvaluation(
        @Query("schoolId") schoolId: String,
        @Query("type") type: String? = null,
        @Query("typeNum") typeNum: String? = null,
        @Query("rankScore") rankScore: String? = null
    ): BaseResponse<SubjectEvaluationResponse>

    /**
     * 检查学校是否已收藏
     * GET /collect/getOne
     */
    @GET("collect/getOne")
    suspend fun checkSchoolCollected(
        @Header("X-Access-Token") token: String,
        @Query("id") schoolId: String
    ): ApiResult<Boolean>
}
