package cn.seltalio.gaokao.network.services

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.AspirationDetail2026Result
import cn.seltalio.gaokao.network.models.AspirationList2026Response
import cn.seltalio.gaokao.network.models.SaveAspiration2026RequestBody
import cn.seltalio.gaokao.network.models.saveRedNewBody

/**
 * 志愿相关服务接口
 */
interface AspirationService {
    /**
     * 获取志愿列表
     */
    @GET("aspiration2026/list")
    suspend fun getAspirationList2026(
        @Header("X-Access-Token") token: String,
        @Query("pageSize") pageSize: Int=10,
        @Query("pageNum") pageNum: Int
    ): ApiResult<List<AspirationList2026Response>>
    
    /**
     * 保存志愿
     */
    @POST("aspiration2026/save")
    suspend fun saveAspiration2026(
        @Header("X-Access-Token") token: String,
        @Body request: SaveAspiration2026RequestBody
    ): ApiResult<String>

    /**
     * 删除志愿
     */
    @DELETE("aspiration2026/delete")
    suspend fun deleteAspiration2026(
        @Header("X-Access-Token") token: String,
        @Query("aspirationId") aspirationId: String
    ): ApiResult<String>


    /**
     * 保存志愿
     */
    @POST("aspiration/saveRedNew")
    suspend fun saveRedNew(
        @Header("X-Access-token") token: String,
        @Body request: saveRedNewBody
    ): ApiResult<String>

    /**
     * 志愿详情
     */
    @GET("aspiration2026/getById")
    suspend fun getAspiration2026ById(
        @Header("X-Access-Token") token: String,
        @Query("aspirationId") aspirationId: String
    ): ApiResult<AspirationDetail2026Result>


}
