package cn.seltalio.gaokao.network.services

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.MajorDetailResult
import cn.seltalio.gaokao.network.models.MajorGroupDetailResult
import cn.seltalio.gaokao.network.models.MatchIndexRequestBody
import cn.seltalio.gaokao.network.models.MatchIndexResult
import cn.seltalio.gaokao.network.models.MatchSchoolMsgResult
import cn.seltalio.gaokao.network.models.MatchingCount2026RequestBody
import cn.seltalio.gaokao.network.models.MatchingCount2026Response
import cn.seltalio.gaokao.network.models.MatchingSchoolDocByEnrollIdRequestBody
import cn.seltalio.gaokao.network.models.MatchingSchoolDocRequestBody
import cn.seltalio.gaokao.network.models.MatchingSchoolRequestBody
import cn.seltalio.gaokao.network.models.MatchingSchoolSchoolFirstItem
import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialFirstItem



/**
 * 志愿填报相关接口（2026）
 */
interface MatchSchool2026Service {

    /**
     * 首页消息详情
     * GET /matchSchool2026/msg
     */
    @GET("matchSchool2026/msg")
    suspend fun getMsg(
            @Header("X-Access-Token") token: String?
    ): ApiResult<MatchSchoolMsgResult>

    /**
     * 院校分类
     * POST /matchSchool2026/matchingCount
     */
    @POST("matchSchool2026/matchingCount")
    suspend fun matchingCount(
            @Header("X-Access-Token") token: String?,
            @Body body: MatchingCount2026RequestBody
    ): ApiResult<MatchingCount2026Response>

    /**
     * 匹配志愿
     * POST /matchSchool2026/matchIndex
     */
    @POST("matchSchool2026/matchIndex")
    suspend fun matchIndex(
            @Header("X-Access-Token") token: String?,
            @Body body: MatchIndexRequestBody
    ): ApiResult<MatchIndexResult>

    /**
     * 获取选院选专业-专业优先
     * POST /matchSchool2026/matchingSchool
     */
    @POST("matchSchool2026/matchingSchool")
    suspend fun matchingSchoolForSpecialFirst(
            @Header("X-Access-Token") token: String?,
            @Body body: MatchingSchoolRequestBody
    ): ApiResult<List<MatchingSchoolSpecialFirstItem>>

    /**
     * 获取选院选专业-院校详情
     * POST /matchSchool2026/matchingSchoolDoc
     */
    @POST("matchSchool2026/matchingSchoolDoc")
    suspend fun matchingSchoolDoc(
            @Header("X-Access-Token") token: String?,
            @Body body: MatchingSchoolDocRequestBody
    ): ApiResult<MatchingSchoolSchoolFirstItem>

    /**
     * 获取选院选专业-院校优先，返回列表
     * POST /matchSchool2026/matchingSchool
     */
    @POST("matchSchool2026/matchingSchool")
    suspend fun matchingSchoolForSchoolFirst(
            @Header("X-Access-Token") token: String?,
            @Body body: MatchingSchoolRequestBody
    ): ApiResult<List<MatchingSchoolSchoolFirstItem>>

    /**
     * 按招生 id 获取选院选专业-院校详情
     * POST /matchSchool2026/matchingSchoolDocByEnrollId
     */
    @POST("matchSchool2026/matchingSchoolDocByEnrollId")
    suspend fun matchingSchoolDocByEnrollId(
            @Header("X-Access-Token") token: String?,
            @Body body: MatchingSchoolDocByEnrollIdRequestBody
    ): ApiResult<MatchingSchoolSchoolFirstItem>

    /**
     * 获取专业组信息
     * GET /matchSchool2026/majorGroupDetail
     */
    @GET("matchSchool2026/majorGroupDetail")
    suspend fun getMajorGroupDetail(
            @Header("X-Access-Token") token: String?,
            @Query("id") id: String?,
            @Query("aspirationId") aspirationId: String?,
            @Query("enrollId") enrollId: String?
    ): ApiResult<MajorGroupDetailResult>

    /**
     * 获取专业信息
     * GET /matchSchool2026/majorDetail
     */
    @GET("matchSchool2026/majorDetail")
    suspend fun getMajorDetail(
            @Header("X-Access-Token") token: String?,
            @Query("id") id: String?,
            @Query("aspirationId") aspirationId: String?,
            @Query("enrollId") enrollId: String?
    ): ApiResult<MajorDetailResult>
}
