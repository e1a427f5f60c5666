package cn.seltalio.gaokao.network.services

import retrofit2.http.GET
import retrofit2.http.Header

import cn.seltalio.gaokao.network.models.BaseResponse
import cn.seltalio.gaokao.network.models.CollectSchoolResponse



/**
 * 收藏服务相关API接口
 */
interface FavoritesService {

    /**
     * 获取我的收藏列表
     * GET /collect/list
     * 
     * @param token 访问令牌
     * @param continuation 续体
     * @return BaseResponse<List<CollectSchoolResponse>> 收藏列表结果
     */
    @GET("collect/list")
    suspend fun getCollectList(
            @Header("X-Access-Token") token: String?
    ): BaseResponse<List<CollectSchoolResponse>>
}
