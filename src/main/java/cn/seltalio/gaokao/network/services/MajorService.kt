package cn.seltalio.gaokao.network.services

import retrofit2.http.GET
import retrofit2.http.Query

import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.JobDetailResponse
import cn.seltalio.gaokao.network.models.detailHeard
import cn.seltalio.gaokao.network.models.jobDetail
import cn.seltalio.gaokao.network.models.listSearch
import cn.seltalio.gaokao.network.models.majorDetail
import cn.seltalio.gaokao.network.models.salaryDetail

/**
 * 专业相关服务接口
 */
interface MajorService {
    /**
     * 搜索专业
     */
    @GET("major/listSearch")
    suspend fun ZhiYeSearch(
        @Query("pageNo") pageNo: String = "1",
        @Query("pageSize") pageSize: String = "10",
        @Query("name") name: String
    ): ApiResult<List<listSearch>>
    
    /**
     * 获取专业详情头部
     */
    @GET("major/detailHeard")
    suspend fun getZhiYeDetailHead(
        @Query("code") code: String,
        @Query("province") province: String
    ): ApiResult<detailHeard>
    
    /**
     * 获取专业详情
     */
    @GET("majorDetail/detail")
    suspend fun getZhiYeDetail(
        @Query("code") code: String
    ): ApiResult<majorDetail>

    /**
     * 获取专业就业详情
     */
    @GET("major/jobDetail")
    suspend fun getZhiYeJobDetail(
        @Query("code") code: String
    ): ApiResult<jobDetail>
    
    /**
     * 获取专业薪资详情
     */
    @GET("major/salaryDetail")
    suspend fun getZhiYeSalaryDetail(
        @Query("code") code: String
    ): ApiResult<salaryDetail>

    /**
     * 根据JobName 查询招聘详情
     */
    @GET("employment/jobDetailByJobName")
    suspend fun getJobDetailByJobName(
        @Query("jobName") jobName: String
    ): ApiResult<JobDetailResponse>

}
