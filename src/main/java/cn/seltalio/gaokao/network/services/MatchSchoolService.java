package cn.seltalio.gaokao.network.services;

import N6.Body;
import N6.GET;
import N6.Header;
import N6.POST;
import N6.Query;

import cn.seltalio.gaokao.network.models.ApiResult;
import cn.seltalio.gaokao.network.models.ScoreFloatResponse;
import cn.seltalio.gaokao.network.models.TianBaoFilterResponse;
import cn.seltalio.gaokao.network.models.admissionDetailResponse;
import cn.seltalio.gaokao.network.models.getTestSchoolDetailBody;
import cn.seltalio.gaokao.network.models.matchBatchResponse;
import cn.seltalio.gaokao.network.models.matchSpecialBody;
import cn.seltalio.gaokao.network.models.matchSpecialCountBody;
import cn.seltalio.gaokao.network.models.matchSpecialCountResponse;
import cn.seltalio.gaokao.network.models.matchSpecialResponse;
import cn.seltalio.gaokao.network.models.matchingCountBody;
import cn.seltalio.gaokao.network.models.matchingCountResponse;
import cn.seltalio.gaokao.network.models.matchingRedBody;
import cn.seltalio.gaokao.network.models.matchingRedResponse;
import cn.seltalio.gaokao.network.models.myScore;
import cn.seltalio.gaokao.network.models.provinceBatchCountResponse;
import cn.seltalio.gaokao.network.models.qiTaSpecialResponse;
import cn.seltalio.gaokao.network.models.schoolDetail;
import cn.seltalio.gaokao.network.models.testSchoolDetailNew;
import cn.seltalio.gaokao.network.models.testSchoolDetailSearchNew;
import cn.seltalio.gaokao.network.models.testSchoolDetailSearchNewBody;

import java.util.List;

import v5.Continuation;

/**
 * 匹配学校相关API接口
 */
public interface MatchSchoolService {

    /**
     * 志愿填报之专业类型红卡
     * POST /matchSchool/matchingSpecialRed
     */
    @POST("matchSchool/matchingSpecialRed")
    Object getMatchSpecial(
            @Header("X-Access-token") String token,
            @Body matchSpecialBody body,
            Continuation<? super ApiResult<matchSpecialResponse>> continuation
    );

    /**
     * 志愿填报之专业类型红卡数量
     * POST /matchSchool/matchingSpecialCountRed
     */
    @POST("matchSchool/matchingSpecialCountRed")
    Object getMatchSpecialCount(
            @Header("X-Access-token") String token,
            @Body matchSpecialCountBody body,
            Continuation<? super ApiResult<matchSpecialCountResponse>> continuation
    );

    /**
     * 匹配批次
     * POST /matchSchool/matchingBatchRed
     */
    @POST("matchSchool/matchingBatchRed")
    Object getMatchBatch(
            @Header("X-Access-token") String token,
            @Query("aspirationId") String aspirationId,
            Continuation<? super ApiResult<List<matchBatchResponse>>> continuation);

    /**
     * 获取选院选专业-选院调用
     * POST /matchSchool/matchingRed
     */
    @POST("matchSchool/matchingRed")
    Object getMatchingRed(
            @Header("X-Access-token") String token,
            @Body matchingRedBody body,
            Continuation<? super ApiResult<matchingRedResponse>> continuation);

    /**
     * 获取选院选专业-匹配数量
     * POST /matchSchool/matchingCountRed
     */
    @POST("matchSchool/matchingCountRed")
    Object getMatchingCount(
            @Header("X-Access-token") String token,
            @Body matchingCountBody body,
            Continuation<? super ApiResult<matchingCountResponse>> continuation);

    /**
     * 查询学校专业信息-学校详情
     * POST /matchSchool/testSchoolDetailNew
     */
    @POST("matchSchool/testSchoolDetailNew")
    Object getTestSchoolDetail(
            @Header("X-Access-token") String token,
            @Body getTestSchoolDetailBody body,
            Continuation<? super ApiResult<testSchoolDetailNew>> continuation);

    /**
     * 查询学校专业信息-学校详情搜索
     * POST /matchSchool/testSchoolDetailSearchNew
     */
    @POST("matchSchool/testSchoolDetailSearchNew")
    Object getTestSchoolDetailSearch(
            @Header("X-Access-token") String token,
            @Body testSchoolDetailSearchNewBody body,
            Continuation<? super ApiResult<List<testSchoolDetailSearchNew>>> continuation);


    /**
     * 获取院校详情
     * GET /matchSchool/schoolDetail
     */
    @GET("matchSchool/schoolDetail")
    Object getSchoolDetail(
            @Header("X-Access-token") String token,
            @Query("schoolId") String schoolId,
            @Query("batchName") String batchName,
            Continuation<? super ApiResult<schoolDetail>> continuation
    );
    /**
     * 录取详情
     * GET /matchSchool/admissionDetail
     */
    @GET("matchSchool/admissionDetail")
    Object getAdmissionDetail(
            @Header("X-Access-token") String token,
            @Query("schoolId") String schoolId,
            @Query("batchName") String batchName,
            Continuation<? super ApiResult<admissionDetailResponse>> continuation
    );

    /**
     * 其他专业排名
     * GET /matchSchool/MatchSchoolSpecial
     */
    @GET("matchSchool/MatchSchoolSpecial")
    Object getQiTaSpecial(
            @Header("X-Access-token") String token,
            @Query("schoolCode") String schoolcode,
            @Query("specialNum") String specialnum,
            @Query("sortName") String sortName,
            @Query("sortOrder") String sortOrder,
            Continuation<? super ApiResult<List<qiTaSpecialResponse>>> continuation
    );


    /**
     * 省份批次数量
     * GET /matchSchool/provinceBatchCount
     */
    @GET("matchSchool/provinceBatchCount")
    Object getProvinceBatchCount(
            @Header("X-Access-token") String token,
            Continuation<? super ApiResult<List<provinceBatchCountResponse>>> continuation
    );

    /**
     * 获取我的成绩
     * GET /matchSchool/myScore
     */
    @GET("matchSchool/myScore")
    Object getMyScore(
            @Header("X-Access-token") String token,
            @Query("aspirationId") String aspirationId,
            Continuation<? super ApiResult<List<myScore>>> continuation
    );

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
    Object getScoreFloat(
            @Header("X-Access-Token") String token,
            @Query("aspirationId") String aspirationId,
            Continuation<? super ApiResult<ScoreFloatResponse>> continuation
    );

    /**
     * 获取填报页筛选参数列表
     * GET /matchSchool/findParam
     * 
     * @param token 访问令牌
     * @param continuation 续体
     * @return ApiResult<TianBaoFilterResponse> 获取参数列表结果
     */
    @GET("matchSchool/findParam")
    Object getTianBaoFilterParams(
            @Header("X-Access-Token") String token,
            Continuation<? super ApiResult<TianBaoFilterResponse>> continuation
    );
}
