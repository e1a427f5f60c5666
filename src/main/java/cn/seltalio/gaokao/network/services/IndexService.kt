package cn.seltalio.gaokao.network.services

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

import cn.seltalio.gaokao.network.models.BaseResponse
import cn.seltalio.gaokao.network.models.CollectSchool
import cn.seltalio.gaokao.network.models.ExamNews
import cn.seltalio.gaokao.network.models.FeatureSchool
import cn.seltalio.gaokao.network.models.GaokaoProgress
import cn.seltalio.gaokao.network.models.Notice
import cn.seltalio.gaokao.network.models.TopInformation



/**
 * 首页相关API接口
 */
interface IndexService {

    /**
     * 获取高考进度
     * GET /index/gaokaoProgress
     */
    @GET("index/gaokaoProgress")
    suspend fun getGaokaoProgress(): BaseResponse<List<GaokaoProgress>>

    /**
     * 获取通知公告
     * GET /index/getNotice
     */
    @GET("index/getNotice")
    suspend fun getNotice(): BaseResponse<List<Notice>>

    /**
     * 获取置顶资讯
     * GET /index/topInformation
     */
    @GET("index/topInformation")
    suspend fun getTopInformation(): BaseResponse<List<TopInformation>>

    /**
     * 获取考试资讯
     * GET /index/examNews
     */
    @GET("index/examNews")
    suspend fun getExamNews(
            @Query("pageNum") pageNum: String?,
            @Query("pageSize") pageSize: String?,
            @Query("provinceCode") provinceCode: String?
            ): BaseResponse<List<ExamNews>>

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
    suspend fun getCollectSchool(
            @Header("X-Access-Token") token: String?,
            @Query("pageNum") pageNum: String?,
            @Query("pageSize") pageSize: String?
    ): BaseResponse<List<CollectSchool>>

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
    suspend fun getFeatureSchoolList(
            @Header("X-Access-Token") token: String?,
            @Query("type") type: String?,
            @Query("pageSize") pageSize: String?,
            @Query("pageNum") pageNum: String?
    ): BaseResponse<List<FeatureSchool>>
}
