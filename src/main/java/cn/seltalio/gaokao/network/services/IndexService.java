package cn.seltalio.gaokao.network.services;

import N6.GET;
import N6.Header;
import N6.Query;

import cn.seltalio.gaokao.network.models.BaseResponse;
import cn.seltalio.gaokao.network.models.CollectSchool;
import cn.seltalio.gaokao.network.models.ExamNews;
import cn.seltalio.gaokao.network.models.FeatureSchool;
import cn.seltalio.gaokao.network.models.GaokaoProgress;
import cn.seltalio.gaokao.network.models.Notice;
import cn.seltalio.gaokao.network.models.TopInformation;

import java.util.List;

import v5.Continuation;

/**
 * 首页相关API接口
 */
public interface IndexService {

    /**
     * 获取高考进度
     * GET /index/gaokaoProgress
     */
    @GET("index/gaokaoProgress")
    Object getGaokaoProgress(Continuation<? super BaseResponse<List<GaokaoProgress>>> continuation);

    /**
     * 获取通知公告
     * GET /index/getNotice
     */
    @GET("index/getNotice")
    Object getNotice(Continuation<? super BaseResponse<List<Notice>>> continuation);

    /**
     * 获取置顶资讯
     * GET /index/topInformation
     */
    @GET("index/topInformation")
    Object getTopInformation(Continuation<? super BaseResponse<List<TopInformation>>> continuation);

    /**
     * 获取考试资讯
     * GET /index/examNews
     */
    @GET("index/examNews")
    Object getExamNews(
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize,
            @Query("provinceCode") String provinceCode,
            Continuation<? super BaseResponse<List<ExamNews>>> continuation);

    /**
     * 获取收藏学校列表
     * GET /index/getCollectSchool
     * 
     * @param token 访问令牌
     * @param pageNum 当前页数
     * @param pageSize 数据条数
     * @param continuation 续体
     * @return BaseResponse<List<CollectSchool>> 收藏学校列表结果
     */
    @GET("index/getCollectSchool")
    Object getCollectSchool(
            @Header("X-Access-Token") String token,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize,
            Continuation<? super BaseResponse<List<CollectSchool>>> continuation
    );

    /**
     * 获取特色学校列表
     * GET /index/featureSchoolList
     * 
     * @param token 访问令牌
     * @param type 类型
     * @param pageSize 数据条数
     * @param pageNum 当前页数
     * @param continuation 续体
     * @return BaseResponse<List<FeatureSchool>> 学校列表结果
     */
    @GET("index/featureSchoolList")
    Object getFeatureSchoolList(
            @Header("X-Access-Token") String token,
            @Query("type") String type,
            @Query("pageSize") String pageSize,
            @Query("pageNum") String pageNum,
            Continuation<? super BaseResponse<List<FeatureSchool>>> continuation
    );
}
