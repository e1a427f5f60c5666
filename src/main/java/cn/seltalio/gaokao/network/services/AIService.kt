package cn.seltalio.gaokao.network.services

import retrofit2.Call

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming

import cn.seltalio.gaokao.network.models.AIReportDetailResponse
import cn.seltalio.gaokao.network.models.AIReportStatusResponse
import cn.seltalio.gaokao.network.models.BaseResponse
import cn.seltalio.gaokao.network.models.BusinessHelpResult
import cn.seltalio.gaokao.network.models.EvaluationReportDetailResponse
import cn.seltalio.gaokao.network.models.EvaluationReportStatusResponse

import okhttp3.ResponseBody



/**
 * AI服务相关API接口
 */
interface AIService {

    /**
     * 生成AI报告
     * POST /ai/report/createRed
     */
    @POST("ai/report/createRed")
    suspend fun createReport(
            @Header("X-Access-Token") token: String?
            ): BaseResponse<String>

    /**
     * 创建测评报告
     * POST /ai/report/evaluationReport/create
     */
    @POST("ai/report/evaluationReport/create")
    suspend fun createEvaluationReport(
            @Header("X-Access-Token") token: String?,
            @Query("aspirationId") aspirationId: String?
    ): BaseResponse<String>

    /**
     * 获取AI报告状态
     * GET /ai/report/getStatus
     */
    @GET("ai/report/getStatus")
    suspend fun getReportStatus(
            @Header("X-Access-Token") token: String?,
            @Query("id") id: String?
            ): BaseResponse<AIReportStatusResponse>


    /**
     * 获取AI报告详情
     * GET /ai/report/getDetailRed
     */
    @GET("ai/report/getDetailRed")
    suspend fun getReportDetail(
            @Header("X-Access-Token") token: String?,
            @Query("id") id: String?
            ): BaseResponse<AIReportDetailResponse>

    /**
     * 获取测评报告状态
     * GET /ai/report/evaluationReport/getStatus
     */
    @GET("ai/report/evaluationReport/getStatus")
    suspend fun getEvaluationReportStatus(
            @Header("X-Access-Token") token: String?,
            @Query("id") id: String?
            ): BaseResponse<EvaluationReportStatusResponse>


    /**
     * 获取测评报告详情
     * GET /ai/report/evaluationReport/getDetail
     */
    @GET("ai/report/evaluationReport/getDetail")
    suspend fun getEvaluationReportDetail(
            @Header("X-Access-Token") token: String?,
            @Query("id") id: String?
            ): BaseResponse<EvaluationReportDetailResponse>

    /**
     * AI聊天 - 流式接口
     * GET /ai/chat/stream/flux
     * 
     * 注意：此接口返回流式数据，需要在调用时逐段读取并解析响应体
     * 
     * @param token 访问令牌
     * @param message 消息文本
     * @return Call包装的ResponseBody，需要手动处理流式数据
     */
    @Streaming
    @GET("ai/chat/stream/flux")
    fun streamChat(
            @Header("X-Access-Token") token: String?,
            @Query("message") message: String?): Call<ResponseBody>

    /**
     * 获取提示问题列表
     * GET /ai/chat/getQuestion
     */
    @GET("ai/chat/getQuestion")
    suspend fun getQuestions(): BaseResponse<List<String>>

    /**
     * 获取业务帮助信息
     * GET /ai/business/help
     * 
     * @param token 访问令牌
     * @param userInput 用户输入文本
     * @return BaseResponse<BusinessHelpResult> 业务帮助结果
     */
    @GET("ai/business/help")
    suspend fun getBusinessHelp(
            @Header("X-Access-Token") token: String?,
            @Query("userInput") userInput: String?
    ): BaseResponse<BusinessHelpResult>
}
