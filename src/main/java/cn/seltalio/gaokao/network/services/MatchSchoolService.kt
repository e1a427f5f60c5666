package cn.seltalio.gaokao.network.services

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.ScoreFloatResponse
import cn.seltalio.gaokao.network.models.TianBaoFilterResponse
import cn.seltalio.gaokao.network.models.admissionDetailResponse
import cn.seltalio.gaokao.network.models.getTestSchoolDetailBody
import cn.seltalio.gaokao.network.models.matchBatchResponse
import cn.seltalio.gaokao.network.models.matchSpecialBody
import cn.seltalio.gaokao.network.models.matchSpecialCountBody
import cn.seltalio.gaokao.network.models.matchSpecialCountResponse
import cn.seltalio.gaokao.network.models.matchSpecialResponse
import cn.seltalio.gaokao.network.models.matchingCountBody
import cn.seltalio.gaokao.network.models.matchingCountResponse
import cn.seltalio.gaokao.network.models.matchingRedBody
import cn.seltalio.gaokao.network.models.matchingRedResponse
import cn.seltalio.gaokao.network.models.myScore
import cn.seltalio.gaokao.network.models.provinceBatchCountResponse
import cn.seltalio.gaokao.network.models.qiTaSpecialResponse
import cn.seltalio.gaokao.network.models.schoolDetail
import cn.seltalio.gaokao.network.models.testSchoolDetailNew
import cn.seltalio.gaokao.network.models.testSchoolDetailSearchNew
import cn.seltalio.gaokao.network.models.testSchoolDetailSearchNewBody



/**
 * 匹配学校相关API接口
 */
interface MatchSchoolService {

    /**
     * 志愿填报之专业类型红卡
     * POST /matchSchool/matchingSpecialRed
     */
    @POST("matchSchool/matchingSpecialRed")
    suspend fun getMatchSpecial(
            @Header("X-Access-token") token: String?,
            @Body body: matchSpecialBody
    ): ApiResult<matchSpecialResponse>

    /**
     * 志愿填报之专业类型红卡数量
     * POST /matchSchool/matchingSpecialCountRed
     */
    @POST("matchSchool/matchingSpecialCountRed")
    suspend fun getMatchSpecialCount(
            @Header("X-Access-token") token: String?,
            @Body body: matchSpecialCountBody
    ): ApiResult<matchSpecialCountResponse>

    /**
     * 匹配批次
     * POST /matchSchool/matchingBatchRed
     */
    @POST("matchSchool/matchingBatchRed")
    suspend fun getMatchBatch(
            @Header("X-Access-token") token: String?,
            @Query("aspirationId") aspirationId: String?
            ): ApiResult<List<matchBatchResponse>>

    /**
     * 获取选院选专业-选院调用
     * POST /matchSchool/matchingRed
     */
    @POST("matchSchool/matchingRed")
    suspend fun getMatchingRed(
            @Header("X-Access-token") token: String?,
            @Body body: matchingRedBody
            ): ApiResult<matchingRedResponse>

    /**
     * 获取选院选专业-匹配数量
     * POST /matchSchool/matchingCountRed
     */
    @POST("matchSchool/matchingCountRed")
    suspend fun getMatchingCount(
            @Header("X-Access-token") token: String?,
            @Body body: matchingCountBody
            ): ApiResult<matchingCountResponse>

    /**
     * 查询学校专业信息-学校详情
     * POST /matchSchool/testSchoolDetailNew
     */
    @POST("matchSchool/testSchoolDetailNew")
    suspend fun getTestSchoolDetail(
            @Header("X-Access-token") token: String?,
            @Body body: getTestSchoolDetailBody
            ): ApiResult<testSchoolDetailNew>

    /**
     * 查询学校专业信息-学校详情搜索
     * POST /matchSchool/testSchoolDetailSearchNew
     */
    @POST("matchSchool/testSchoolDetailSearchNew")
    suspend fun getTestSchoolDetailSearch(
            @Header("X-Access-token") token: String?,
            @Body body: testSchoolDetailSearchNewBody
            ): ApiResult<List<testSchoolDetailSearchNew>>


    /**
     * 获取院校详情
     * GET /matchSchool/schoolDetail
     */
    @GET("matchSchool/schoolDetail")
    suspend fun getSchoolDetail(
            @Header("X-Access-token") token: String?,
            @Query("schoolId") schoolId: String?,
            @Query("batchName") batchName: String?
    ): ApiResult<schoolDetail>
    /**
     * 录取详情
     * GET /matchSchool/admissionDetail
     */
    @GET("matchSchool/admissionDetail")
    suspend fun getAdmissionDetail(
            @Header("X-Access-token") token: String?,
            @Query("schoolId") schoolId: String?,
            @Query("batchName") batchName: String?
    ): ApiResult<admissionDetailResponse>

    /**
     * 其他专业排名
     * GET /matchSchool/MatchSchoolSpecial
     */
    @GET("matchSchool/MatchSchoolSpecial")
    suspend fun getQiTaSpecial(
            @Header("X-Access-token") token: String?,
            @Query("schoolCode") schoolcode: String?,
            @Query("specialNum") specialnum: String?,
            @Query("sortName") sortName: String?,
            @Query("sortOrder") sortOrder: String?
    ): ApiResult<List<qiTaSpecialResponse>>


    /**
     * 省份批次数量
     * GET /matchSchool/provinceBatchCount
     */
    @GET("matchSchool/provinceBatchCount")
    suspend fun getProvinceBatchCount(
            @Header("X-Access-token") token: String?
    ): ApiResult<List<provinceBatchCountResponse>>

    /**
     * 获取我的成绩
     * GET /matchSchool/myScore
     */
    @GET("matchSchool/myScore")
    suspend fun getMyScore(
            @Header("X-Access-token") token: String?,
            @Query("aspirationId") aspirationId: String?
    ): ApiResult<List<myScore>>

    /**
     * 获取分数浮动信息
     * GET /matchSchool/scoreFloatNew
     * 
     * @param token 访问令牌
     * @param aspirationId 志愿ID
     * @param continuation 续体
     * @return ApiResult<ScoreFloatResponse> 分数浮动结果
     */
    @GET("matchSchool/scoreFloatNew")
    suspend fun getScoreFloat(
            @Header("X-Access-Token") token: String?,
            @Query("aspirationId") aspirationId: String?
    ): ApiResult<ScoreFloatResponse>

    /**
     * 获取填报页筛选参数列表
     * GET /matchSchool/findParam
     * 
     * @param token 访问令牌
     * @param continuation 续体
     * @return ApiResult<TianBaoFilterResponse> 获取参数列表结果
     */
    @GET("matchSchool/findParam")
    suspend fun getTianBaoFilterParams(
            @Header("X-Access-Token") token: String?
    ): ApiResult<TianBaoFilterResponse>
}
