package cn.seltalio.gaokao.network.services

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.CreateOneToOneOrderBody
import cn.seltalio.gaokao.network.models.OneToOneInfoData
import cn.seltalio.gaokao.network.models.createMemberCardOrder


/**
 * 专家服务相关API接口
 */
interface ExpertService {

    /**
     * 获取1对1信息
     * GET /productInfo/oneToOneInfo
     * 
     * @return ApiResult<OneToOneInfoData> 1对1信息结果
     */
    @GET("productInfo/oneToOneInfo")
    suspend fun getOneToOneInfo(): ApiResult<OneToOneInfoData>

    /**
     * 创建1对1订单
     * POST /orderMain/createOneToOneOrder
     * 
     * @param token 认证令牌
     * @param body 创建1对1订单请求体
     * @return ApiResult<createMemberCardOrder> 订单创建结果
     */
    @POST("orderMain/createOneToOneOrder")
    suspend fun createOneToOneOrder(
            @Header("X-Access-Token") token: String?,
            @Body body: CreateOneToOneOrderBody
            ): ApiResult<createMemberCardOrder>
}
