/*
 * Declares the member-related HTTP calls as Retrofit suspend functions, each returning its payload
 * wrapped in ApiResult. The SMS code, login and wxLogin calls send no token header, and both login
 * calls return login_response; all other calls take the access token as a per-call header, spelled
 * with either capitalisation, which HTTP treats as the same name. updateMemberPreference and
 * setLiveNameBatch POST to the same memberPreference/update path with different body types, so
 * what the server changes depends on which body is sent. getVipList sends type "2" unless the
 * caller passes another value.
 */
package cn.seltalio.gaokao.network.services

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

import cn.seltalio.gaokao.network.models.AddListRequest
import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.MemberInfoResonse
import cn.seltalio.gaokao.network.models.MemberPreferenceConfigResponse
import cn.seltalio.gaokao.network.models.MemberPreferenceRequest
import cn.seltalio.gaokao.network.models.MemberPreferenceResponse
import cn.seltalio.gaokao.network.models.index
import cn.seltalio.gaokao.network.models.jsCodeLoginRequest
import cn.seltalio.gaokao.network.models.login_request
import cn.seltalio.gaokao.network.models.login_response
import cn.seltalio.gaokao.network.models.mobile_request
import cn.seltalio.gaokao.network.models.saveScoreNew_request
import cn.seltalio.gaokao.network.models.scoreNewResponse
import cn.seltalio.gaokao.network.models.vip_list

/**
 * 会员相关服务接口
 */
interface MemberService {
    /**
     * 获取 VIP 会员列表
     */
    @GET("memberCard/list")
    suspend fun getVipList(
        @Query("type") type: String = "2"
    ): ApiResult<List<vip_list>>
    
    /**
     * 获取会员信息
     */
    @GET("member/infoRed")
    suspend fun getMemberInfo(
        @Header("X-Access-token") token: String
    ): ApiResult<MemberInfoResonse>
    
    /**
     * 获取成绩信息（新版）
     */
    @GET("member/scoreNew")
    suspend fun getScoreNew(
        @Header("X-Access-token") token: String
    ): ApiResult<scoreNewResponse>
    
    /**
     * 保存成绩信息（新版）
     */
    @POST("member/saveScoreNew")
    suspend fun saveScoreNew(
        @Header("X-Access-token") token: String,
        @Body request: saveScoreNew_request
    ): ApiResult<String>
    
    /**
     * 删除会员信息
     */
    @GET("member/delMemberInfo")
    suspend fun delMemberInfo(
        @Header("X-Access-token") token: String
    ): ApiResult<String>

    /**
     * 发送手机验证码
     */
    @POST("member/sms")
    suspend fun loginSms(@Body body: mobile_request): ApiResult<String>

    
    /**
     * 微信登录
     */
    @POST("member/wxLogin")
    suspend fun login(@Body body: login_request): ApiResult<login_response>

    
    /**
     * 首页
     */
    @GET("member/index")
    suspend fun getIndex(
        @Header("X-Access-token") token: String
    ): ApiResult<index>

    /**
     * 获取成绩偏好配置
     */
    @GET("memberPreference/config")
    suspend fun queryMemberPreferenceConfig(
        @Header("X-Access-Token") token: String,
        @Query("batchName") batchName: String
    ): ApiResult<MemberPreferenceConfigResponse>

    /**
     * 保存成绩偏好配置
     */
    @POST("memberPreference/add")
    suspend fun addMemberPreference(
        @Header("X-Access-Token") token: String,
        @Body body: MemberPreferenceRequest
    ): ApiResult<String>

    /**
     * 修改成绩偏好配置
     */
    @POST("memberPreference/update")
    suspend fun updateMemberPreference(
        @Header("X-Access-Token") token: String?,
        @Body body: MemberPreferenceRequest
    ): ApiResult<String>

    /**
     * 修改当前志愿批次（memberPreference/update，仅含 batchName）
     */
    @POST("memberPreference/update")
    suspend fun setLiveNameBatch(
        @Header("X-Access-Token") token: String,
        @Body body: AddListRequest
    ): ApiResult<String>

    /**
     * Reads the member's saved preference with only the token header; unlike
     * queryMemberPreferenceConfig, no batchName query is sent, so the server decides which batch
     * the answer covers.
     */
    @GET("memberPreference/query")
    suspend fun queryMemberPreference(
        @Header("X-Access-Token") token: String
    ): ApiResult<MemberPreferenceResponse>

    /**
     * Sends a jsCodeLoginRequest body to member/wxCodeLogin without any token header and gets back
     * the same login_response type as login, so one handler can process either login path.
     */
    @POST("member/wxCodeLogin")
    suspend fun wxLogin(
        @Body body: jsCodeLoginRequest
    ): ApiResult<login_response>
}
