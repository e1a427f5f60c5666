/*
 * Declares a Retrofit API for majors. Each suspend method sends one GET to a relative path, turns
 * its arguments into query parameters and decodes the body as an ApiResult of the named model.
 * Detail lookups use specialId, the job-analysis lookup uses majorCode and the home endpoints use
 * batchId. Each call has to be made from a coroutine.
 */
package cn.seltalio.gaokao.network.services

import retrofit2.http.GET
import retrofit2.http.Query

import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.HotSpecialResponse
import cn.seltalio.gaokao.network.models.SpecialDetailResponse
import cn.seltalio.gaokao.network.models.SpecialList2Response
import cn.seltalio.gaokao.network.models.SpecialdetailTop
import cn.seltalio.gaokao.network.models.detailJobFx
import cn.seltalio.gaokao.network.models.detailJobResponse
import cn.seltalio.gaokao.network.models.detailSchool
import cn.seltalio.gaokao.network.models.specialSearchResponse

interface SpecialService {
    @GET("special/detailZy")
    suspend fun getSpecialDetail(
        @Query("specialId") id: String,
    ): ApiResult<SpecialDetailResponse>

    @GET("special/detailJob")
    suspend fun getSpecialDetailJob(
        @Query("specialId") id: String,
    ): ApiResult<detailJobResponse>

    @GET("special/detailTop")
    suspend fun getSpecialDetailTop(
        @Query("specialId") id: String,
    ): ApiResult<SpecialdetailTop>

    @GET("special/detailJobFx")
    suspend fun getdetailJobFx(
        @Query("majorCode") majorCode: String,
    ): ApiResult<detailJobFx>

    /**
     * Returns a paged list of schools for a major, with pageNo and pageSize sent as strings. The
     * Kotlin names schoolType and eduLevel fill the type and levelLabel queries. Callers may leave
     * out the defaulted filters, but must always give specialId and sortType.
     */
    @GET("special/detailSchool")
    suspend fun getdetailSchool(
        @Query("pageNo") pageNo: String,
        @Query("pageSize") pageSize: String,
        @Query("province") province: String = "",
        @Query("batchNo") batchNo: String = "",
        @Query("type") schoolType: String = "",
        @Query("levelLabel") eduLevel: String = "",
        @Query("nature") nature: String = "",
        @Query("specialId") specialId: String,
        @Query("sortType") sortType: String
    ): ApiResult<detailSchool>

    /**
     * The id parameter fills batchNo and specialId fills name. Retrofit drops either one from the
     * query when it is null, and the result groups its lists under string keys.
     */
    @GET("special/list2")
    suspend fun getSpecialList2(
        @Query("batchNo") id: String?,
        @Query("name") specialId: String?,
    ): ApiResult<Map<String, List<SpecialList2Response>>>

    @GET("home/specialHot")
    suspend fun getSpecialHot(
        @Query("batchId") batchId: String,
    ): ApiResult<List<HotSpecialResponse>>


    @GET("home/specialSearch")
    suspend fun getSpecialSearch(
        @Query("name") name: String,
        @Query("batchId") batchId: String,
    ): ApiResult<List<specialSearchResponse>>

}
