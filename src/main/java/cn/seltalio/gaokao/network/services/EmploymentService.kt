package cn.seltalio.gaokao.network.services

import retrofit2.http.GET

import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.JobListResult


/**
 * 就业服务相关API接口
 */
interface EmploymentService {

    /**
     * 获取就业岗位列表
     * GET /employment/jobList
     * 
     * @return ApiResult<JobListResult> 就业岗位列表结果
     */
    @GET("employment/jobList")
    suspend fun getJobList(): ApiResult<JobListResult>
}
