package cn.seltalio.gaokao.network.services;

import N6.GET;

import cn.seltalio.gaokao.network.models.ApiResult;
import cn.seltalio.gaokao.network.models.JobListResult;

import v5.Continuation;

/**
 * 就业服务相关API接口
 */
public interface EmploymentService {

    /**
     * 获取就业岗位列表
     * GET /employment/jobList
     * 
     * @return ApiResult<JobListResult> 就业岗位列表结果
     */
    @GET("employment/jobList")
    Object getJobList(Continuation<? super ApiResult<JobListResult>> continuation);
}
