package cn.seltalio.gaokao.network.services;

import N6.GET;
import N6.Header;

import cn.seltalio.gaokao.network.models.BaseResponse;
import cn.seltalio.gaokao.network.models.CollectSchoolResponse;

import java.util.List;

import v5.Continuation;

/**
 * 收藏服务相关API接口
 */
public interface FavoritesService {

    /**
     * 获取我的收藏列表
     * GET /collect/list
     * 
     * @param token 访问令牌
     * @param continuation 续体
     * @return BaseResponse<List<CollectSchoolResponse>> 收藏列表结果
     */
    @GET("collect/list")
    Object getCollectList(
            @Header("X-Access-Token") String token,
            Continuation<? super BaseResponse<List<CollectSchoolResponse>>> continuation
    );
}
