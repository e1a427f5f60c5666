/*
 * Declares Retrofit suspend endpoints under the selection/ paths, each resolved against the
 * Retrofit base URL and returning the decoded body. A null schoolId is left out of the query
 * string, and a null token drops the X-Access-token header. Only the plan and rank lookups send
 * that header.
 */
package cn.seltalio.gaokao.network.services

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.BaseResponse
import cn.seltalio.gaokao.network.models.SchoolScoreSelectionResponse
import cn.seltalio.gaokao.network.models.SpecialPlanSelectionResponse
import cn.seltalio.gaokao.network.models.SpecialRankSelectionResponse
import cn.seltalio.gaokao.network.models.scoreRankSelection


interface SelectionService {
    /**
     * 按分数选学校（院校）
     */
    @GET("selection/SchoolScoreSelectionRed")
    suspend fun getSchoolScoreSelectionRed(@Query("schoolId") schoolId: String?): BaseResponse<SchoolScoreSelectionResponse>

    /**
     * Takes the same schoolId and returns the same response type as getSchoolScoreSelectionRed;
     * only the path differs.
     */
    @GET("selection/SchoolScoreSelectionRed1")
    suspend fun getSchoolScoreSelectionRed1(@Query("schoolId") schoolId: String?): BaseResponse<SchoolScoreSelectionResponse>

    @GET("selection/SpecialPlanSelectionRed")
    suspend fun getSpecialPlanSelectionRed(@Header("X-Access-token") Accentoken: String?, @Query("schoolId")schoolId: String?): BaseResponse<SpecialPlanSelectionResponse>
    /**
     * 按位次选专业接口
     */
    @GET("selection/SpecialRankSelectionRed")
    suspend fun getSpecialRankSelectionRed(@Header("X-Access-token") Accesstoken: String?, @Query("schoolId")schoolId: String?): BaseResponse<SpecialRankSelectionResponse>

    /**
     * Has no parameters and sends no token, and it wraps its result in ApiResult instead of
     * BaseResponse.
     */
    @GET("selection/scoreRankSelection")
    suspend fun getScoreRankSelection(): ApiResult<scoreRankSelection>

}
