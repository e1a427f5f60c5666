package cn.seltalio.gaokao.network.services

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import cn.seltalio.gaokao.network.models.BaseResponse
import cn.seltalio.gaokao.network.models.HotSchoolRequest
import cn.seltalio.gaokao.network.models.HotSchoolResponse

/**
 * 首页新版本相关API服务接口
 */
interface HomePageNewService {
    
    /**
     * 获取热门学校列表
     */
    @POST("index/testSchoolDetailNew")
    suspend fun getHotSchoolList(
        @Header("X-Access-Token") accessToken: String,
        @Body request: HotSchoolRequest = HotSchoolRequest()
    ): BaseResponse<HotSchoolResponse>
    
    
}
