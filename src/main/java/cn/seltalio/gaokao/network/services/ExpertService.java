package cn.seltalio.gaokao.network.services;

import N6.Body;
import N6.GET;
import N6.Header;
import N6.POST;

import cn.seltalio.gaokao.network.models.ApiResult;
import cn.seltalio.gaokao.network.models.CreateOneToOneOrderBody;
import cn.seltalio.gaokao.network.models.OneToOneInfoData;
import cn.seltalio.gaokao.network.models.createMemberCardOrder;

import v5.Continuation;

/**
 * 专家服务相关API接口
 */
public interface ExpertService {

    /**
     * 获取1对1信息
     * GET /productInfo/oneToOneInfo
     * 
     * @return ApiResult<OneToOneInfoData> 1对1信息结果
     */
    @GET("productInfo/oneToOneInfo")
    Object getOneToOneInfo(Continuation<? super ApiResult<OneToOneInfoData>> continuation);

    /**
     * 创建1对1订单
     * POST /orderMain/createOneToOneOrder
     * 
     * @param token 认证令牌
     * @param body 创建1对1订单请求体
     * @return ApiResult<createMemberCardOrder> 订单创建结果
     */
    @POST("orderMain/createOneToOneOrder")
    Object createOneToOneOrder(
            @Header("X-Access-Token") String token,
            @Body CreateOneToOneOrderBody body,
            Continuation<? super ApiResult<createMemberCardOrder>> continuation);
}
