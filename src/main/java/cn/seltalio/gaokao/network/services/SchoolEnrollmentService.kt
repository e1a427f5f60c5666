package cn.seltalio.gaokao.network.services

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.ScoreFloatResponse


/**
 * 学校招生相关服务接口
 */
interface SchoolEnrollmentService {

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
    suspend fun getScoreFloat(
            @Header("X-Access-Token") token: String?,
            @Query("aspirationId") aspirationId: String?
    ): ApiResult<ScoreFloatResponse>
}
