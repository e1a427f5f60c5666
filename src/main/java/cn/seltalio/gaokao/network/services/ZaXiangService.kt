/*
 * Gathers Retrofit suspend endpoints for home lists, token login, orders, enrollment plans, exam
 * news and the exponent/ queries, each returning its decoded body inside ApiResult. Paths resolve
 * against the base URL, @Query values are URL-encoded into the query string, and @Body objects go
 * through the configured converter. Every parameter is a nullable String, so numbers travel as
 * text, and a null drops its query key or, for @Header, the X-Access-token header. Because the
 * calls suspend, a non-2xx reply is thrown as HttpException and a transport failure as IOException
 * instead of being returned.
 */
package cn.seltalio.gaokao.network.services

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.DingDan
import cn.seltalio.gaokao.network.models.SchoolScaleTop5
import cn.seltalio.gaokao.network.models.ZhiShuDiQu_list
import cn.seltalio.gaokao.network.models.ZhiShuGaoKao_response
import cn.seltalio.gaokao.network.models.createMemberCardOrder
import cn.seltalio.gaokao.network.models.enrollmentPlan
import cn.seltalio.gaokao.network.models.examinationInfoReadList
import cn.seltalio.gaokao.network.models.examinationInfoSelection
import cn.seltalio.gaokao.network.models.exponentSchoolDetail
import cn.seltalio.gaokao.network.models.listHotDetail
import cn.seltalio.gaokao.network.models.loginByToken_request
import cn.seltalio.gaokao.network.models.loginByToken_response
import cn.seltalio.gaokao.network.models.sameDetail
import cn.seltalio.gaokao.network.models.sameDetail_request
import cn.seltalio.gaokao.network.models.schoolScale
import cn.seltalio.gaokao.network.models.zhiShuXinChou_response
import cn.seltalio.gaokao.network.models.zhiShuYuanXiao_response
import cn.seltalio.gaokao.network.models.zhiShuZhuanYe_response



/**
 * Holds no state, and each call that sends the token receives it as an argument, so the caller
 * decides for every request whether the header is present.
 */
interface ZaXiangService {
    /**
     * Sends no token header. With pageNo "1", pageSize "10" and a null type, the request is
     * home/listHotDetail?pageNo=1&pageSize=10.
     */
    @GET("home/listHotDetail")
    suspend fun getListHot(@Query("pageNo") pageNo: String?,
                      @Query("pageSize") pageSize: String?,
                      @Query("type") type: String?
                      ): ApiResult<listHotDetail>

    /**
     * Posts the request object as the body, encoded by the converter the Retrofit instance was
     * built with, and sends no access-token header.
     */
    @POST("member/loginByToken")
    suspend fun loginByToken(@Body request: loginByToken_request): ApiResult<loginByToken_response>

    /**
     * 创建会员卡订单
     * @param accentoken 头部请求
     */
    @POST("orderMain/createMemberCardOrder")
    suspend fun createMemberCardOrder(@Header("X-Access-token")userId: String?, @Query("id") card_id: String?, @Query("payType") payType: String?
                                 ): ApiResult<createMemberCardOrder>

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
    suspend fun getEnrollmentPlan(@Header("X-Access-token") accentoken: String?,
                                                 @Query("pageNo") pageNo: String?,
                                                 @Query("pageSize") pageSize: String?,
                                                 @Query("year") year: String?,
                                                 @Query("schoolProvince") schoolProvince: String?,
                                                 @Query("batchNo") batchNo: String?,
                                                 @Query("schoolName") schoolName: String?,
                                                 @Query("type") type: String?,
                                                 @Query("levelLabel") levelLabel: String?,
                                                 @Query("nature") nature: String?
                                                 ): ApiResult<List<enrollmentPlan>>

    /**
     * @param pageNo 页码
     * @param pageSize 每页数据量
     * @param year 年份
     * @param id 资讯信息ID
     */
    @GET("examinationInfo/readList")
    suspend fun getExaminationInfoReadList(@Header("X-Access-token") accentoken: String?,
                                      @Query("pageNo") pageNo: String?,
                                      @Query("pageSize") pageSize: String?,
                                      @Query("year") year: String?,
                                      @Query("id") id: String?
                                      ): ApiResult<examinationInfoReadList>

    /**
     * Sends only the token header, with no query keys, and a null token sends the request without
     * the header.
     */
    @GET("examinationInfo/listSelection")
    suspend fun getExaminationInfoSelection(@Header("X-Access-token") accentoken: String?
                                       ): ApiResult<examinationInfoSelection>

    /**
     * 学校详情
     * @param province 省份
     * @param schoolId  学校ID
     */
    @GET("exponent/schoolDetail")
    suspend fun getExponentSchoolDetail(@Header("X-Access-token") accentoken: String?,
                                   @Query("province") province: String?,
                                   @Query("schoolId") schoolId: String?
                                   ): ApiResult<exponentSchoolDetail>

    /**
     * 指数查询
     * @param pageNo 页码
     * @param province 省份
     */
    @GET("exponent/school")
    suspend fun getZhiShuYuanxiao(@Header("X-Access-token")accentoken: String?,
                             @Query("province")province: String?,
                             @Query("type")type: String?,
                             @Query("pageNo")pageNo: String?,
                             @Query("pageSize")pageSize: String?
                             ): ApiResult<zhiShuYuanXiao_response>


    /**
     * Sends both the token header and the request object as a POST body, and the body cannot be
     * null because its type is not nullable.
     */
    @POST("school/sameDetail")
    suspend fun getSameDetail(@Header("X-Access-token") accentoken: String?, @Body request: sameDetail_request): ApiResult<sameDetail>

    /**
     * 获取前五排名, 传递token即可
     */
    @GET("home/schoolScaleListTop5")
    suspend fun getSchoolScaleListTop5(@Header("X-Access-token") accentoken: String?): ApiResult<SchoolScaleTop5>

    /**
     * Ten optional filters map one-to-one onto query keys, and each null filter is dropped.
     * Passing only pageNo "1" and pageSize "20" gives home/schoolScaleList?pageNo=1&pageSize=20,
     * with the header added only if the token is non-null.
     */
    @GET("home/schoolScaleList")
    suspend fun getSchoolScaleList(@Header("X-Access-token") accentoken: String?,
                              @Query("pageNo") pageNo: String?,
                              @Query("pageSize") pageSize: String?,
                              @Query("batchNo") batchNo: String?,
                              @Query("province") province: String?,
                              @Query("type") type: String?,
                              @Query("levelLabel") levelLabel: String?,
                              @Query("nature") nature: String?,
                              @Query("schoolName") schoolName: String?,
                              @Query("scaleType") scaleType: String?,
                              @Query("scaleSort") scaleSort: String?
                              ): ApiResult<schoolScale>

    /**
     * Parameter names differ from their query keys: page is sent as pageNo, size as pageSize,
     * status as orderStatus and categorize as commentStatus. Callers must therefore be matched by
     * key, not by name. The result decodes as a list of DingDan inside ApiResult.
     */
    @GET("orderMain/list")
    suspend fun getOrderList(@Header("X-Access-token") token: String?,
                        @Query("pageNo") page: String?,
                        @Query("pageSize") size: String?,
                        @Query("orderStatus") status: String?,
                        @Query("commentStatus") categorize: String?,
                        @Query("orderType") orderType: String?
                        ): ApiResult<List<DingDan>>

    /**
     * Sends the token header only, with no query, and returns a single ZhiShuGaoKao_response
     * instead of a list.
     */
    @GET("exponent/provinceList1")
    suspend fun getZhiShuGaoKao(@Header("X-Access-token") accentoken: String?): ApiResult<ZhiShuGaoKao_response>

    /**
     * Sends no token header. With a null type, pageNo "2" and pageSize "10", the request is
     * exponent/special?pageNo=2&pageSize=10.
     */
    @GET("exponent/special")
    suspend fun getZhiShuZhuanYe(@Query("type") type: String?,
                            @Query("pageNo") pageNo: String?,
                            @Query("pageSize") pageSize: String?
                            ): ApiResult<zhiShuZhuanYe_response>


    /**
     * Works like getZhiShuZhuanYe but against exponent/major with an extra province key. A
     * province such as 北京 is percent-encoded as UTF-8 before sending.
     */
    @GET("exponent/major")
    suspend fun getZhiShuXinChou(@Query("province") province: String?,
                            @Query("type") type: String?,
                            @Query("pageNo") pageNo: String?,
                            @Query("pageSize") pageSize: String?
                            ): ApiResult<zhiShuXinChou_response>

    /**
     * Takes only province, with no paging or token, and decodes the result as a
     * List<ZhiShuDiQu_list> inside ApiResult.
     */
    @GET("exponent/province")
    suspend fun getZhiShuDiQu(@Query("province") province: String?
                            ): ApiResult<List<ZhiShuDiQu_list>>

}
