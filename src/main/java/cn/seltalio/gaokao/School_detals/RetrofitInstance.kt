package cn.seltalio.gaokao.School_detals

import cn.seltalio.gaokao.network.RetrofitClient
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 专业分数页用的原始接口：返回未解析的响应体。走 RetrofitClient 的同一套 Retrofit 配置，
 * 取的是专业历年分数（与专业分数表同一接口）。
 */
object RetrofitInstance {
    val api: SpecialCSApi by lazy { RetrofitClient.retrofit.create(SpecialCSApi::class.java) }
}

interface SpecialCSApi {
    @GET("school/schoolSpecialRankDetailRed")
    suspend fun getSpecialCS(
        @Query("schoolId") schoolId: String,
        @Query("categories") categories: String,
        @Query("xuanke") xuanke: String
    ): ResponseBody?
}
