package cn.seltalio.gaokao.network.services

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.BaseResponse
import cn.seltalio.gaokao.network.models.HotspotResult
import cn.seltalio.gaokao.network.models.aspRequest
import cn.seltalio.gaokao.network.models.aspirationList
import cn.seltalio.gaokao.network.models.informationInfo
import cn.seltalio.gaokao.network.models.records
import cn.seltalio.gaokao.network.models.searchSchoolResponse
import cn.seltalio.gaokao.network.models.zhiYe
import cn.seltalio.gaokao.network.models.zhiYeSouSuo

/**
 * 首页相关服务接口
 */
interface HomeService {
    /**
     * 获取志愿列表
     */
    @GET("home/aspirationList")
    suspend fun getAspirationList(
        @Header("X-Access-token") token: String,
        @Query("pageNo") pageNo: String = "1",
        @Query("pageSize") pageSize: String = "5"
    ): ApiResult<List<aspirationList>>
    
    /**
     * 搜索学校
     */
    @GET("home/searchSchool")
    suspend fun getSearchSchool(
        @Query("name") name: String?,
        @Query("pageNo") pageNo: String?,
        @Query("pageSize") pageSize: String?
    ): BaseResponse<List<searchSchoolResponse>>
    
    /**
     * 保存志愿
     */
    @POST("home/saveAspiration")
    suspend fun saveAspiration(
        @Header("X-Access-token") token: String,
        @Body request: aspRequest
    ): ApiResult<String>
    
    /**
     * 获取专业列表
     */
    @GET("major/list")
    suspend fun getZhiYe(): ApiResult<Map<String, List<zhiYe>>>
    
    /**
     * 搜索专业
     */
    @GET("major/listSearch")
    suspend fun zhiYeSearch(
        @Query("name") name: String,
        @Query("pageNo") pageNo: String = "1",
        @Query("pageSize") pageSize: String = "10"
    ): ApiResult<List<zhiYeSouSuo>>
    
    /**
     * 获取资讯列表
     */
    @GET("informationInfo/list")
    suspend fun getZiXun(
        @Query("pageNo") pageNo: String = "1",
        @Query("pageSize") pageSize: String = "5",
        @Query("type") type: String = "1"
    ): ApiResult<informationInfo>
    
    /**
     * 获取资讯详情
     */
    @GET("informationInfo/get")
    suspend fun getZiXunDetail(
        @Query("id") id: String
    ): ApiResult<records>
    
    /**
     * 获取热搜榜
     */
    @GET("rankingList/Hotspot")
    suspend fun getHotspotList(): ApiResult<HotspotResult>
    
    /**
     * 获取高考资讯列表
     */
     @GET("informationInfo/list1")
     suspend fun getGaoKaoNews(
         @Query("pageNum") pageNum: String = "1",
         @Query("pageSize") pageSize: String = "10"
     ): BaseResponse<informationInfo>


}
