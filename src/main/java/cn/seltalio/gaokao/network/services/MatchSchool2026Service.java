package cn.seltalio.gaokao.network.services;

import N6.Body;
import N6.GET;
import N6.Header;
import N6.POST;
import N6.Query;

import cn.seltalio.gaokao.network.models.ApiResult;
import cn.seltalio.gaokao.network.models.MajorDetailResult;
import cn.seltalio.gaokao.network.models.MajorGroupDetailResult;
import cn.seltalio.gaokao.network.models.MatchIndexRequestBody;
import cn.seltalio.gaokao.network.models.MatchIndexResult;
import cn.seltalio.gaokao.network.models.MatchSchoolMsgResult;
import cn.seltalio.gaokao.network.models.MatchingCount2026RequestBody;
import cn.seltalio.gaokao.network.models.MatchingCount2026Response;
import cn.seltalio.gaokao.network.models.MatchingSchoolDocByEnrollIdRequestBody;
import cn.seltalio.gaokao.network.models.MatchingSchoolDocRequestBody;
import cn.seltalio.gaokao.network.models.MatchingSchoolRequestBody;
import cn.seltalio.gaokao.network.models.MatchingSchoolSchoolFirstItem;
import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialFirstItem;

import java.util.List;

import v5.Continuation;

/**
 * 志愿填报相关接口（2026）
 */
public interface MatchSchool2026Service {

    /**
     * 首页消息详情
     * GET /matchSchool2026/msg
     */
    @GET("matchSchool2026/msg")
    Object getMsg(
            @Header("X-Access-Token") String token,
            Continuation<? super ApiResult<MatchSchoolMsgResult>> continuation
    );

    /**
     * 院校分类
     * POST /matchSchool2026/matchingCount
     */
    @POST("matchSchool2026/matchingCount")
    Object matchingCount(
            @Header("X-Access-Token") String token,
            @Body MatchingCount2026RequestBody body,
            Continuation<? super ApiResult<MatchingCount2026Response>> continuation
    );

    /**
     * 匹配志愿
     * POST /matchSchool2026/matchIndex
     */
    @POST("matchSchool2026/matchIndex")
    Object matchIndex(
            @Header("X-Access-Token") String token,
            @Body MatchIndexRequestBody body,
            Continuation<? super ApiResult<MatchIndexResult>> continuation
    );

    /**
     * 获取选院选专业-专业优先
     * POST /matchSchool2026/matchingSchool
     */
    @POST("matchSchool2026/matchingSchool")
    Object matchingSchoolForSpecialFirst(
            @Header("X-Access-Token") String token,
            @Body MatchingSchoolRequestBody body,
            Continuation<? super ApiResult<List<MatchingSchoolSpecialFirstItem>>> continuation
    );

    /**
     * 获取选院选专业-院校详情
     * POST /matchSchool2026/matchingSchoolDoc
     */
    @POST("matchSchool2026/matchingSchoolDoc")
    Object matchingSchoolDoc(
            @Header("X-Access-Token") String token,
            @Body MatchingSchoolDocRequestBody body,
            Continuation<? super ApiResult<MatchingSchoolSchoolFirstItem>> continuation
    );

    /**
     * 获取选院选专业-院校优先，返回列表
     * POST /matchSchool2026/matchingSchool
     */
    @POST("matchSchool2026/matchingSchool")
    Object matchingSchoolForSchoolFirst(
            @Header("X-Access-Token") String token,
            @Body MatchingSchoolRequestBody body,
            Continuation<? super ApiResult<List<MatchingSchoolSchoolFirstItem>>> continuation
    );

    /**
     * 按招生 id 获取选院选专业-院校详情
     * POST /matchSchool2026/matchingSchoolDocByEnrollId
     */
    @POST("matchSchool2026/matchingSchoolDocByEnrollId")
    Object matchingSchoolDocByEnrollId(
            @Header("X-Access-Token") String token,
            @Body MatchingSchoolDocByEnrollIdRequestBody body,
            Continuation<? super ApiResult<MatchingSchoolSchoolFirstItem>> continuation
    );

    /**
     * 获取专业组信息
     * GET /matchSchool2026/majorGroupDetail
     */
    @GET("matchSchool2026/majorGroupDetail")
    Object getMajorGroupDetail(
            @Header("X-Access-Token") String token,
            @Query("id") String id,
            @Query("aspirationId") String aspirationId,
            @Query("enrollId") String enrollId,
            Continuation<? super ApiResult<MajorGroupDetailResult>> continuation
    );

    /**
     * 获取专业信息
     * GET /matchSchool2026/majorDetail
     */
    @GET("matchSchool2026/majorDetail")
    Object getMajorDetail(
            @Header("X-Access-Token") String token,
            @Query("id") String id,
            @Query("aspirationId") String aspirationId,
            @Query("enrollId") String enrollId,
            Continuation<? super ApiResult<MajorDetailResult>> continuation
    );
}
