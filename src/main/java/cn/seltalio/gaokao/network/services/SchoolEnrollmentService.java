package cn.seltalio.gaokao.network.services;

import N6.GET;
import N6.Header;
import N6.Query;

import cn.seltalio.gaokao.network.models.ApiResult;
import cn.seltalio.gaokao.network.models.ScoreFloatResponse;

import v5.Continuation;

/**
 * 学校招生相关服务接口
 */
public interface SchoolEnrollmentService {

    /**
     * 获取分数浮动信息
     * GET /schoolEnrollment/scoreFloatNew
     * 
     * @param token 访问令牌
     * @param aspirationId 志愿ID
     * @param continuation 续体
     * @return ApiResult<ScoreFloatResponse> 分数浮动结果
     */
    @GET("schoolEnrollment/scoreFloatNew")
    Object getScoreFloat(
            @Header("X-Access-Token") String token,
            @Query("aspirationId") String aspirationId,
            Continuation<? super ApiResult<ScoreFloatResponse>> continuation
    );
}
