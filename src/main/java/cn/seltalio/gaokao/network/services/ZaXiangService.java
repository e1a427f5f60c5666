/*
 * Declares sixteen Retrofit endpoints for home lists, login, member-card orders, enrollment plans,
 * exam news, school, major and region indexes, and order history. Each method takes a trailing
 * Continuation, so Retrofit runs it as a Kotlin suspend call and resumes with the body parsed into
 * an ApiResult wrapper. Paging and filter values are all strings that become query parameters, so
 * callers format numbers themselves. Most methods send the access token in the X-Access-token
 * header. getListHot, loginByToken and the special, major and province index calls send no header.
 */
package cn.seltalio.gaokao.network.services;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import cn.seltalio.gaokao.network.models.ApiResult;
import cn.seltalio.gaokao.network.models.DingDan;
import cn.seltalio.gaokao.network.models.SchoolScaleTop5;
import cn.seltalio.gaokao.network.models.ZhiShuDiQu_list;
import cn.seltalio.gaokao.network.models.ZhiShuGaoKao_response;
import cn.seltalio.gaokao.network.models.createMemberCardOrder;
import cn.seltalio.gaokao.network.models.enrollmentPlan;
import cn.seltalio.gaokao.network.models.examinationInfoReadList;
import cn.seltalio.gaokao.network.models.examinationInfoSelection;
import cn.seltalio.gaokao.network.models.exponentSchoolDetail;
import cn.seltalio.gaokao.network.models.listHotDetail;
import cn.seltalio.gaokao.network.models.loginByToken_request;
import cn.seltalio.gaokao.network.models.loginByToken_response;
import cn.seltalio.gaokao.network.models.sameDetail;
import cn.seltalio.gaokao.network.models.sameDetail_request;
import cn.seltalio.gaokao.network.models.schoolScale;
import cn.seltalio.gaokao.network.models.zhiShuXinChou_response;
import cn.seltalio.gaokao.network.models.zhiShuYuanXiao_response;
import cn.seltalio.gaokao.network.models.zhiShuZhuanYe_response;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Paths have no leading slash, so Retrofit resolves each one relative to the base URL's path
 * instead of replacing that path.
 */
public interface ZaXiangService {
    /**
     * pageNo, pageSize and type go into the query string. Retrofit drops a null argument from the
     * URL instead of sending it empty, which is how callers leave a filter unset.
     */
    @GET("home/listHotDetail")
    Object getListHot(@Query("pageNo") String pageNo,
                      @Query("pageSize") String pageSize,
                      @Query("type") String type,
                      Continuation<? super ApiResult<listHotDetail>> continuation);

    /**
     * The request object is serialized as the POST body by the converter configured on the
     * Retrofit instance. No token header is sent, unlike the order call below.
     */
    @POST("member/loginByToken")
    Object loginByToken(@Body loginByToken_request request, Continuation<? super ApiResult<loginByToken_response>> continuation);

    /**
     * 创建会员卡订单
     * @param accentoken 头部请求
     */
    @POST("orderMain/createMemberCardOrder")
    Object createMemberCardOrder(@Header("X-Access-token")String accentoken, @Query("id") String id, @Query("payType") String payType,
                                 Continuation<? super ApiResult<createMemberCardOrder>> continuation);

    /**
     * 查询招生计划
     * @param accentoken 头部请求
     * @param pageNo 页码
     * @param pageSize 每页数据量
     * @param year 年份
     * @param schoolProvince 省份
     * @param batchNo 批次代码
     * @param schoolName 学校名称
     * @param levelLabel 等级标签
     * @param nature 性质
     */
    @GET("schoolEnrollment/plan")
    Object getEnrollmentPlan(@Header("X-Access-token") String accentoken,
                                                 @Query("pageNo") String pageNo,
                                                 @Query("pageSize") String pageSize,
                                                 @Query("year") String year,
                                                 @Query("schoolProvince") String schoolProvince,
                                                 @Query("batchNo") String batchNo,
                                                 @Query("schoolName") String schoolName,
                                                 @Query("type") String type,
                                                 @Query("levelLabel") String levelLabel,
                                                 @Query("nature") String nature,
                                                 Continuation<? super ApiResult<List<enrollmentPlan>>> continuation);

    /**
     * @param pageNo 页码
     * @param pageSize 每页数据量
     * @param year 年份
     * @param id 资讯信息ID
     */
    @GET("examinationInfo/readList")
    Object getExaminationInfoReadList(@Header("X-Access-token") String accentoken,
                                      @Query("pageNo") String pageNo,
                                      @Query("pageSize") String pageSize,
                                      @Query("year") String year,
                                      @Query("id") String id,
                                      Continuation<? super ApiResult<examinationInfoReadList>> continuation);

    /**
     * Takes no filters; the token header is the only value that goes with this GET.
     */
    @GET("examinationInfo/listSelection")
    Object getExaminationInfoSelection(@Header("X-Access-token") String accentoken,
                                       Continuation<? super ApiResult<examinationInfoSelection>> continuation);

    /**
     * 学校详情
     * @param province 省份
     * @param schoolId  学校ID
     */
    @GET("exponent/schoolDetail")
    Object getExponentSchoolDetail(@Header("X-Access-token") String accentoken,
                                   @Query("province") String province,
                                   @Query("schoolId") String schoolId,
                                   Continuation<? super ApiResult<exponentSchoolDetail>> continuation);

    /**
     * 指数查询
     * @param pageNo 页码
     * @param province 省份
     */
    @GET("exponent/school")
    Object getZhiShuYuanxiao(@Header("X-Access-token")String accentoken,
                             @Query("province")String province,
                             @Query("type")String type,
                             @Query("pageNo")String pageNo,
                             @Query("pageSize")String pageSize,
                             Continuation<? super ApiResult<zhiShuYuanXiao_response>> continuation);


    /**
     * Like loginByToken, this POSTs a serialized request object, but it also sends the token
     * header. The header and body are independent, so a null token omits only the header and the
     * body is still sent.
     */
    @POST("school/sameDetail")
    Object getSameDetail(@Header("X-Access-token") String accentoken, @Body sameDetail_request request, Continuation<? super ApiResult<sameDetail>> continuation);

    /**
     * 获取前五排名, 传递token即可
     */
    @GET("home/schoolScaleListTop5")
    Object getSchoolScaleListTop5(@Header("X-Access-token") String accentoken, Continuation<? super ApiResult<SchoolScaleTop5>> continuation);

    /**
     * The filters map one-to-one onto query names, and scaleType and scaleSort are passed through
     * as given. A null filter is omitted, so a call with only pageNo and pageSize set sends just
     * those two parameters.
     */
    @GET("home/schoolScaleList")
    Object getSchoolScaleList(@Header("X-Access-token") String accentoken,
                              @Query("pageNo") String pageNo,
                              @Query("pageSize") String pageSize,
                              @Query("batchNo") String batchNo,
                              @Query("province") String province,
                              @Query("type") String type,
                              @Query("levelLabel") String levelLabel,
                              @Query("nature") String nature,
                              @Query("schoolName") String schoolName,
                              @Query("scaleType") String scaleType,
                              @Query("scaleSort") String scaleSort,
                              Continuation<? super ApiResult<schoolScale>> continuation);

    /**
     * The Java names differ from the query keys: status is sent as orderStatus and type as
     * orderType. Renaming a key means editing the annotation, not the parameter. The result is a
     * list of orders inside ApiResult.
     */
    @GET("orderMain/list")
    Object getOrderList(@Header("X-Access-token") String accentoken,
                        @Query("pageNo") String pageNo,
                        @Query("pageSize") String pageSize,
                        @Query("orderStatus") String status,
                        @Query("commentStatus") String commentStatus,
                        @Query("orderType") String type,
                        Continuation<? super ApiResult<List<DingDan>>> continuation);

    /**
     * A GET that sends only the token, with a path ending in provinceList1. It resumes with a
     * single object, not the list that getZhiShuDiQu returns.
     */
    @GET("exponent/provinceList1")
    Object getZhiShuGaoKao(@Header("X-Access-token") String accentoken,Continuation<? super ApiResult<ZhiShuGaoKao_response>> continuation);

    /**
     * Sends no token header, only type and paging. For example, type "1", pageNo "1" and pageSize
     * "10" give the query ?type=1&pageNo=1&pageSize=10, in parameter order.
     */
    @GET("exponent/special")
    Object getZhiShuZhuanYe(@Query("type") String type,
                            @Query("pageNo") String pageNo,
                            @Query("pageSize") String pageSize,
                            Continuation<? super ApiResult<zhiShuZhuanYe_response>> continuation);


    /**
     * Same shape as the special index call plus a province filter, and also sent without a token.
     */
    @GET("exponent/major")
    Object getZhiShuXinChou(@Query("province") String province,
                            @Query("type") String type,
                            @Query("pageNo") String pageNo,
                            @Query("pageSize") String pageSize,
                            Continuation<? super ApiResult<zhiShuXinChou_response>> continuation);

    /**
     * A single-filter call that resumes with a List inside ApiResult, so the caller iterates over
     * rows rather than reading one object.
     */
    @GET("exponent/province")
    Object getZhiShuDiQu(@Query("province") String province,
                            Continuation<? super ApiResult<List<ZhiShuDiQu_list>>> continuation);

}
