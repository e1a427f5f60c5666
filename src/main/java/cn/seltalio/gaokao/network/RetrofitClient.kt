/*
 * Builds the app's HTTP stack: two Retrofit instances, each on its own OkHttp client with
 * 30-second timeouts, and lazily created service proxies on top of them. The main instance serves
 * every service but one. Its client forces JSON Content-Type and Accept headers on each request.
 * The AI instance serves only aiService and has no header interceptor. Both base URLs go through
 * backendUrl, so one system property can point all traffic at another server.
 */
package cn.seltalio.gaokao.network

import cn.seltalio.gaokao.network.services.AIService
import cn.seltalio.gaokao.network.services.AspirationService
import cn.seltalio.gaokao.network.services.EmploymentService
import cn.seltalio.gaokao.network.services.ExpertService
import cn.seltalio.gaokao.network.services.FavoritesService
import cn.seltalio.gaokao.network.services.HomePageNewService
import cn.seltalio.gaokao.network.services.HomeService
import cn.seltalio.gaokao.network.services.IndexService
import cn.seltalio.gaokao.network.services.MajorService
import cn.seltalio.gaokao.network.services.MatchSchool2026Service
import cn.seltalio.gaokao.network.services.MatchSchoolService
import cn.seltalio.gaokao.network.services.MemberService
import cn.seltalio.gaokao.network.services.SchoolEnrollmentService
import cn.seltalio.gaokao.network.services.SchoolService
import cn.seltalio.gaokao.network.services.ScoreRankService
import cn.seltalio.gaokao.network.services.SelectionService
import cn.seltalio.gaokao.network.services.SpecialService
import cn.seltalio.gaokao.network.services.ZaXiangService

import com.google.gson.Gson

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import java.util.concurrent.TimeUnit

/**
 * Property initializers run top to bottom. backendOrigin must stay above retrofit and aiRetrofit,
 * or backendUrl would still see it as null while they are built, and the override would be
 * silently ignored.
 */
object RetrofitClient {
    private const val BASE_URL = "https://api.example/scApi/"
    private const val AI_BASE_URL = "https://ai.example/"

    /**
     * The JVM system property gaokao.backend (an origin such as http://127.0.0.1:8080), read once
     * on first use, points every backend URL at one server: each URL keeps its path (/scApi/...,
     * /ai/...) and takes that origin in place of its own host. Unset, the given hosts stand.
     */
    private val backendOrigin: String? = System.getProperty("gaokao.backend")?.trimEnd('/')?.ifEmpty { null }

    fun backendUrl(url: String): String =
        backendOrigin?.let { it + "/" + url.substringAfter("://").substringAfter('/') } ?: url

    /**
     * Level NONE logs nothing. The same instance is shared by both clients.
     */
    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.NONE
    }

    /**
     * header() replaces any Content-Type or Accept already set, including one chosen by Retrofit
     * for the request body.
     */
    private val contentTypeInterceptor = Interceptor { chain ->
        val originalRequest = chain.request()
        val requestWithContentType = originalRequest.newBuilder()
            .header("Content-Type", "application/json")
            .header("Accept", "application/json")
            .build()

        val response = chain.proceed(requestWithContentType)
        // The rebuilt response carries the same body and all other fields copied from the
        // original.
        response.newBuilder()
            .body(response.body)
            .build()
    }

    private val okHttpClient = OkHttpClient.Builder().apply {
        // Application interceptors run in the order added. The logging interceptor therefore sees
        // the request before the JSON headers are applied.
        interceptors().add(loggingInterceptor)
        interceptors().add(contentTypeInterceptor)
        connectTimeout(30, TimeUnit.SECONDS)
        readTimeout(30, TimeUnit.SECONDS)
        writeTimeout(30, TimeUnit.SECONDS)
    }.build()

    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(backendUrl(BASE_URL))
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .build()

    /**
     * This client has no contentTypeInterceptor, so AI requests carry only the headers Retrofit
     * and the converter set.
     */
    private val aiOkHttpClient = OkHttpClient.Builder().apply {
        interceptors().add(loggingInterceptor)
        connectTimeout(30, TimeUnit.SECONDS)
        readTimeout(30, TimeUnit.SECONDS)
        writeTimeout(30, TimeUnit.SECONDS)
    }.build()

    private val aiRetrofit = Retrofit.Builder()
        .baseUrl(backendUrl(AI_BASE_URL))
        .client(aiOkHttpClient)
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .build()

    /**
     * Each proxy is created on first access, then reused. Kotlin's default lazy is synchronized,
     * so concurrent first calls still build one instance.
     */
    val aspirationService: AspirationService by lazy { retrofit.create(AspirationService::class.java) }
    val matchSchoolService: MatchSchoolService by lazy { retrofit.create(MatchSchoolService::class.java) }
    val schoolService: SchoolService by lazy { retrofit.create(SchoolService::class.java) }
    val memberService: MemberService by lazy { retrofit.create(MemberService::class.java) }
    val scoreRankService: ScoreRankService by lazy { retrofit.create(ScoreRankService::class.java) }
    val selectionService: SelectionService by lazy { retrofit.create(SelectionService::class.java) }
    val homeService: HomeService by lazy { retrofit.create(HomeService::class.java) }
    val schoolEnrollmentService: SchoolEnrollmentService by lazy { retrofit.create(SchoolEnrollmentService::class.java) }
    val specialService: SpecialService by lazy { retrofit.create(SpecialService::class.java) }
    val zaXiangService: ZaXiangService by lazy { retrofit.create(ZaXiangService::class.java) }
    val majorService: MajorService by lazy { retrofit.create(MajorService::class.java) }
    val favoritesService: FavoritesService by lazy { retrofit.create(FavoritesService::class.java) }
    val indexService: IndexService by lazy { retrofit.create(IndexService::class.java) }
    /**
     * Built on aiRetrofit, unlike every other service here, so it uses the AI base URL and the
     * client without forced JSON headers.
     */
    val aiService: AIService by lazy { aiRetrofit.create(AIService::class.java) }
    val homePageNewService: HomePageNewService by lazy { retrofit.create(HomePageNewService::class.java) }
    val matchSchool2026Service: MatchSchool2026Service by lazy { retrofit.create(MatchSchool2026Service::class.java) }
    val employmentService: EmploymentService by lazy { retrofit.create(EmploymentService::class.java) }
    val expertService: ExpertService by lazy { retrofit.create(ExpertService::class.java) }
}
