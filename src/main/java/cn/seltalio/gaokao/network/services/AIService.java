package cn.seltalio.gaokao.network.services;

import L6.Call;

import N6.GET;
import N6.Header;
import N6.POST;
import N6.Query;
import N6.Streaming;

import cn.seltalio.gaokao.network.models.AIReportDetailResponse;
import cn.seltalio.gaokao.network.models.AIReportStatusResponse;
import cn.seltalio.gaokao.network.models.BaseResponse;
import cn.seltalio.gaokao.network.models.BusinessHelpResult;
import cn.seltalio.gaokao.network.models.EvaluationReportDetailResponse;
import cn.seltalio.gaokao.network.models.EvaluationReportStatusResponse;

import i6.ResponseBody;

import java.util.List;

import v5.Continuation;

/**
 * AI服务相关API接口
 */
public interface AIService {

    /**
     * 生成AI报告
     * POST /ai/report/createRed
     */
    @POST("ai/report/createRed")
    Object createReport(
            @Header("X-Access-Token") String token,
            Continuation<? super BaseResponse<String>> continuation);

    /**
     * 创建测评报告
     * POST /ai/report/evaluationReport/create
     */
    @POST("ai/report/evaluationReport/create")
    Object createEvaluationReport(
            @Header("X-Access-Token") String token,
            @Query("aspirationId") String aspirationId,
            Continuation<? super BaseResponse<String>> continuation
    );

    /**
     * 获取AI报告状态
     * GET /ai/report/getStatus
     */
    @GET("ai/report/getStatus")
    Object getReportStatus(
            @Header("X-Access-Token") String token,
            @Query("id") String id,
            Continuation<? super BaseResponse<AIReportStatusResponse>> continuation);


    /**
     * 获取AI报告详情
     * GET /ai/report/getDetailRed
     */
    @GET("ai/report/getDetailRed")
    Object getReportDetail(
            @Header("X-Access-Token") String token,
            @Query("id") String id,
            Continuation<? super BaseResponse<AIReportDetailResponse>> continuation);

    /**
     * 获取测评报告状态
     * GET /ai/report/evaluationReport/getStatus
     */
    @GET("ai/report/evaluationReport/getStatus")
    Object getEvaluationReportStatus(
            @Header("X-Access-Token") String token,
            @Query("id") String id,
            Continuation<? super BaseResponse<EvaluationReportStatusResponse>> continuation);


    /**
     * 获取测评报告详情
     * GET /ai/report/evaluationReport/getDetail
     */
    @GET("ai/report/evaluationReport/getDetail")
    Object getEvaluationReportDetail(
            @Header("X-Access-Token") String token,
            @Query("id") String id,
            Continuation<? super BaseResponse<EvaluationReportDetailResponse>> continuation);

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
    Call<ResponseBody> streamChat(
            @Header("X-Access-Token") String token,
            @Query("message") String message
    );

    /**
     * 获取提示问题列表
     * GET /ai/chat/getQuestion
     */
    @GET("ai/chat/getQuestion")
    Object getQuestions(Continuation<? super BaseResponse<List<String>>> continuation);

    /**
     * 获取业务帮助信息
     * GET /ai/business/help
     * 
     * @param token 访问令牌
     * @param userInput 用户输入文本
     * @return BaseResponse<BusinessHelpResult> 业务帮助结果
     */
    @GET("ai/business/help")
    Object getBusinessHelp(
            @Header("X-Access-Token") String token,
            @Query("userInput") String userInput,
            Continuation<? super BaseResponse<BusinessHelpResult>> continuation
    );
}
