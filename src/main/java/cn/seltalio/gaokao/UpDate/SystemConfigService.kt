package cn.seltalio.gaokao.UpDate

import cn.seltalio.gaokao.network.models.ApiResult
import retrofit2.http.GET

interface SystemConfigService {
    /**
     * The path segment is percent-encoded UTF-8 and must stay encoded exactly as written.
     */
    @GET("/system/dict/data/getValue/sys_config/%E7%BA%A2%E8%89%B2%E9%AB%98%E8%80%83ZC")
    suspend fun getRedGaokaoConfig(): ApiResult<String>

    /**
     * Same dictionary lookup as above with a longer key; the two keys differ only in the trailing
     * encoded suffix.
     */
    @GET("/system/dict/data/getValue/sys_config/%E7%BA%A2%E8%89%B2%E9%AB%98%E8%80%83ZC%E5%85%B6%E4%BB%96")
    suspend fun getRedGaokaoConfigOther(): ApiResult<String>
}
