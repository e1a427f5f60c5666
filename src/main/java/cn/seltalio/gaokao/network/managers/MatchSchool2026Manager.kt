/*
 * Wraps the 2026 school and major matching backend for callers that use coroutines and flows. The
 * suspend functions call the shared Retrofit service and fold each reply or thrown exception into
 * an ApiResult, so callers never see an exception from them. The two stream functions skip
 * Retrofit and send a POST through their own OkHttp client, then read the Server-Sent Events body
 * line by line. Each data line is parsed by AIManager's parser and pushed into a callbackFlow as a
 * StreamResult. Every stream ends with a plain close or an error close, and cancelling the
 * collector cancels the HTTP call.
 */
package cn.seltalio.gaokao.network.managers

import cn.seltalio.gaokao.network.RetrofitClient
import cn.seltalio.gaokao.network.models.AIMessageData
import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.MajorDetailResult
import cn.seltalio.gaokao.network.models.MajorGroupDetailResult
import cn.seltalio.gaokao.network.models.MatchIndexRequestBody
import cn.seltalio.gaokao.network.models.MatchIndexResult
import cn.seltalio.gaokao.network.models.MatchSchoolMsgResult
import cn.seltalio.gaokao.network.models.MatchingCount2026RequestBody
import cn.seltalio.gaokao.network.models.MatchingCount2026Response
import cn.seltalio.gaokao.network.models.MatchingSchoolDocByEnrollIdRequestBody
import cn.seltalio.gaokao.network.models.MatchingSchoolDocRequestBody
import cn.seltalio.gaokao.network.models.MatchingSchoolSchoolFirstItem
import cn.seltalio.gaokao.network.models.sameHome
import cn.seltalio.gaokao.network.services.MatchSchool2026Service
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * 填报 2026 院校专业匹配管理器
 * 对外提供统一的协程/流接口
 */
class MatchSchool2026Manager {

    /**
     * Every member lives in the companion, so the service and the stream client are process-wide
     * singletons that all callers share.
     */
    companion object {
        private val service: MatchSchool2026Service = RetrofitClient.matchSchool2026Service

        /**
         * This client is used only by the stream functions. OkHttp's read timeout limits the gap
         * between two reads, not the whole response, so an analysis may run longer than 120 s as
         * long as some bytes arrive within each 120 s window.
         */
        private val streamOkHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()

        /**
         * The outcome is success only when the server code is 200 and result is non-null. Any
         * other reply becomes a failure that keeps the server code and message. An exception
         * becomes a failure with code -1. The empty-string defaults are forwarded to the service
         * unchanged.
         */
        suspend fun getMajorDetail(
            token: String,
            id: String,
            aspirationId: String = "",
            enrollId: String = ""
        ): ApiResult<MajorDetailResult> {
            return try {
                val response = service.getMajorDetail(token, id, aspirationId, enrollId)
                if (response.code == 200 && response.result != null) {
                    ApiResult(true, response.code, response.message, response.result)
                } else {
                    // For example, a reply of code 200 with a null result still lands here and
                    // gives ApiResult(false, 200, message or the fallback text, null).
                    ApiResult(false, response.code, response.message ?: "获取数据失败", null)
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        /**
         * Same success rule as getMajorDetail. schoolCode is nullable here and is passed on as
         * given, whether null or empty.
         */
        suspend fun getMajorGroupDetail(
            token: String,
            docId: String,
            schoolCode: String? = "",
            enrollId: String = ""
        ): ApiResult<MajorGroupDetailResult> {
            return try {
                val response = service.getMajorGroupDetail(token, docId, schoolCode, enrollId)
                if (response.code == 200 && response.result != null) {
                    ApiResult(true, response.code, response.message, response.result)
                } else {
                    ApiResult(false, response.code, response.message ?: "获取数据失败", null)
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        /**
         * Same success and failure rule as getMajorDetail, with the token as the only input.
         */
        suspend fun getMsg(token: String): ApiResult<MatchSchoolMsgResult> {
            return try {
                val response = service.getMsg(token)
                if (response.code == 200 && response.result != null) {
                    ApiResult(true, response.code, response.message, response.result)
                } else {
                    ApiResult(false, response.code, response.message ?: "获取数据失败", null)
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        /**
         * The caller builds the request body; this function only forwards it and applies the usual
         * 200-and-non-null rule.
         */
        suspend fun matchIndex(
            token: String,
            body: MatchIndexRequestBody
        ): ApiResult<MatchIndexResult> {
            return try {
                val response = service.matchIndex(token, body)
                if (response.code == 200 && response.result != null) {
                    ApiResult(true, response.code, response.message, response.result)
                } else {
                    ApiResult(false, response.code, response.message ?: "获取数据失败", null)
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        /**
         * getHomeMatchingCount also goes through this function, so both share one result rule.
         */
        suspend fun matchingCount(
            token: String,
            body: MatchingCount2026RequestBody
        ): ApiResult<MatchingCount2026Response> {
            return try {
                val response = service.matchingCount(token, body)
                if (response.code == 200 && response.result != null) {
                    ApiResult(true, response.code, response.message, response.result)
                } else {
                    ApiResult(false, response.code, response.message ?: "获取数据失败", null)
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        /**
         * 首页匹配数量：matchSchool2026/matchingCount for the user's province; the server matches
         * against the user's own score and subject, so only the province goes in the body.
         */
        suspend fun getHomeMatchingCount(
            token: String,
            subject: String?,
            province: String?,
            score: String?,
            page: Int
        ): ApiResult<MatchingCount2026Response> =
            matchingCount(token, MatchingCount2026RequestBody(province = province ?: ""))

        /**
         * 同分去向（school/sameHome）
         */
        suspend fun getSameHomeData(token: String): ApiResult<sameHome> = SchoolManager.getSameHome(token)

        /**
         * Wraps id and aspirationId in a request body instead of passing them as separate
         * parameters. An empty aspirationId is sent as an empty string.
         */
        suspend fun matchingSchoolDoc(
            token: String,
            id: String,
            aspirationId: String = ""
        ): ApiResult<MatchingSchoolSchoolFirstItem> {
            return try {
                val body = MatchingSchoolDocRequestBody(id, aspirationId)
                val response = service.matchingSchoolDoc(token, body)
                if (response.code == 200 && response.result != null) {
                    ApiResult(true, response.code, response.message, response.result)
                } else {
                    ApiResult(false, response.code, response.message ?: "获取数据失败", null)
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        /**
         * Same result as matchingSchoolDoc, but the school document is looked up by enrollId.
         */
        suspend fun matchingSchoolDocByEnrollId(
            token: String,
            enrollId: String,
            aspirationId: String = ""
        ): ApiResult<MatchingSchoolSchoolFirstItem> {
            return try {
                val body = MatchingSchoolDocByEnrollIdRequestBody(enrollId, aspirationId)
                val response = service.matchingSchoolDocByEnrollId(token, body)
                if (response.code == 200 && response.result != null) {
                    ApiResult(true, response.code, response.message, response.result)
                } else {
                    ApiResult(false, response.code, response.message ?: "获取数据失败", null)
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        /**
         * 解析 AI 流式接口返回的 data JSON
         */
        // The same stream data as the AI chat's, read by AIManager's parser.
        private fun parseAIMessageData(jsonStr: String): AIMessageData = AIManager.parseAIMessageData(jsonStr)

        /**
         * 流式大学分析
         * POST 请求，以 SSE 方式返回
         */
        fun streamCollegeAnalysis(
            token: String,
            id: String,
            aspirationId: String?,
            enrollId: String?,
            aiCount: Int = 1
        ): Flow<StreamResult> = callbackFlow {
            // The `!!` throws inside the flow builder if the string returned by backendUrl does
            // not parse as an HTTP URL. That exception reaches the collector.
            val urlBuilder = RetrofitClient.backendUrl("https://api.example/ai/business/college/analysis/stream")
                .toHttpUrlOrNull()!!.newBuilder()
            urlBuilder.addQueryParameter("id", id)
            // Null or empty optional IDs are left out of the query entirely. For example,
            // aspirationId "" with enrollId "e1" produces only the id and enrollId parameters.
            if (!aspirationId.isNullOrEmpty()) {
                urlBuilder.addQueryParameter("aspirationId", aspirationId)
            }
            if (!enrollId.isNullOrEmpty()) {
                urlBuilder.addQueryParameter("enrollId", enrollId)
            }
            val url = urlBuilder.build().toString()

            // The POST has a zero-length body, because all inputs travel in the query string.
            val emptyRequestBody = byteArrayOf().toRequestBody()

            val request = Request.Builder()
                .url(url)
                .method("POST", emptyRequestBody)
                .header("X-Access-Token", token)
                .header("Accept", "text/event-stream")
                .build()

            // Each collection of the flow builds its own Call. That Call is cancelled in
            // awaitClose below.
            val call = streamOkHttpClient.newCall(request)

            // The callbacks run on OkHttp's dispatcher threads, not in the flow's coroutine. For
            // that reason they use the non-suspending trySend and close, and flowOn(IO) affects
            // only the builder code before enqueue.
            call.enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    // A non-2xx status sends one error item carrying the HTTP code and then ends
                    // the flow normally.
                    if (!response.isSuccessful) {
                        trySend(StreamResult(null, isError = true, errorMessage = "网络异常: HTTP ${response.code}"))
                        response.close()
                        close()
                        return
                    }
                    // With no body the flow ends with no items at all, neither data nor error.
                    val body = response.body ?: run {
                        close()
                        return
                    }

                    val reader = BufferedReader(InputStreamReader(body.byteStream()))

                    try {
                        var line: String?
                        while (reader.readLine().also { line = it } != null && isActive) {
                            val currentLine = line ?: continue
                            // Only "data:" lines count. Event names, ids, comment lines and blank
                            // separators are skipped. Each data line is parsed on its own, so a
                            // payload split across several data lines is not joined.
                            if (currentLine.startsWith("data:")) {
                                // For example, "data: {...}" becomes "{...}". A bare "data:" trims
                                // to empty and is skipped.
                                val data = currentLine.removePrefix("data:").trim()
                                if (data.isNotEmpty()) {
                                    // A line that fails to parse is dropped silently, and the
                                    // stream keeps going.
                                    val messageData = try {
                                        parseAIMessageData(data)
                                    } catch (e: Exception) {
                                        null
                                    }
                                    if (messageData != null) {
                                        trySend(StreamResult(messageData))
                                        // A finished message is followed by a StreamResult with
                                        // null data and no error, which acts as the end marker.
                                        // The loop still reads until the server closes the stream.
                                        if (messageData.finish) {
                                            trySend(StreamResult(null))
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // 流读取异常，发送错误后关闭
                        trySend(StreamResult(null, isError = true, errorMessage = "网络异常: ${e.message}"))
                    } finally {
                        // Runs on every exit from the loop: normal end, cancellation, or a read
                        // error. It releases the response stream and closes the channel, so the
                        // collector always completes.
                        reader.close()
                        // A read exception has sent its error item above; the flow then ends
                        // normally.
                        close()
                    }
                }

                // Runs when the connection or request fails, and also after call.cancel. If the
                // channel is already closed, trySend just returns a failed result. Otherwise the
                // collector gets the error item and then the exception passed to close(e).
                override fun onFailure(call: Call, e: IOException) {
                    trySend(StreamResult(null, isError = true, errorMessage = "网络异常: ${e.message}"))
                    close(e)
                }
            })

            // Keeps the producer suspended until a callback closes the channel or the collector
            // goes away. Cancelling the call at that point makes a blocked readLine fail, which
            // ends the reader loop.
            awaitClose {
                call.cancel()
            }
        }.flowOn(Dispatchers.IO)

        /**
         * 流式专业组分析
         * POST 请求，以 SSE 方式返回
         */
        fun streamMajorGroupAnalysis(
            token: String,
            id: String,
            aspirationId: String?,
            enrollId: String?,
            aiCount: Int = 1
        ): Flow<StreamResult> = callbackFlow {
            // Same request and stream handling as streamCollegeAnalysis; only the endpoint path
            // differs.
            val urlBuilder = RetrofitClient.backendUrl("https://api.example/ai/business/major-group/analysis/stream")
                .toHttpUrlOrNull()!!.newBuilder()
            urlBuilder.addQueryParameter("id", id)
            if (!aspirationId.isNullOrEmpty()) {
                urlBuilder.addQueryParameter("aspirationId", aspirationId)
            }
            if (!enrollId.isNullOrEmpty()) {
                urlBuilder.addQueryParameter("enrollId", enrollId)
            }
            val url = urlBuilder.build().toString()

            val emptyRequestBody = byteArrayOf().toRequestBody()
            val request = Request.Builder()
                .url(url)
                .method("POST", emptyRequestBody)
                .header("X-Access-Token", token)
                .header("Accept", "text/event-stream")
                .build()

            val call = streamOkHttpClient.newCall(request)

            call.enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    if (!response.isSuccessful) {
                        trySend(StreamResult(null, isError = true, errorMessage = "网络异常: HTTP ${response.code}"))
                        response.close()
                        close()
                        return
                    }
                    val body = response.body ?: run {
                        close()
                        return
                    }

                    // The SSE parsing that follows matches streamCollegeAnalysis line for line, so
                    // any change to the stream format must be made in both functions.
                    val reader = BufferedReader(InputStreamReader(body.byteStream()))

                    try {
                        var line: String?
                        while (reader.readLine().also { line = it } != null && isActive) {
                            val currentLine = line ?: continue
                            if (currentLine.startsWith("data:")) {
                                val data = currentLine.removePrefix("data:").trim()
                                if (data.isNotEmpty()) {
                                    val messageData = try {
                                        parseAIMessageData(data)
                                    } catch (e: Exception) {
                                        null
                                    }
                                    if (messageData != null) {
                                        trySend(StreamResult(messageData))
                                        if (messageData.finish) {
                                            trySend(StreamResult(null))
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // 流读取异常，发送错误后关闭
                        trySend(StreamResult(null, isError = true, errorMessage = "网络异常: ${e.message}"))
                    } finally {
                        reader.close()
                        // Here a read error also ends the flow normally, after its error item has
                        // been sent, rather than through close(e).
                        close()
                    }
                }

                // Fires on connection failure or cancellation, as in the college stream: an error
                // item, then an error close.
                override fun onFailure(call: Call, e: IOException) {
                    trySend(StreamResult(null, isError = true, errorMessage = "网络异常: ${e.message}"))
                    close(e)
                }
            })

            awaitClose {
                call.cancel()
            }
        }.flowOn(Dispatchers.IO)

        /**
         * One item of either stream. Data is set for a parsed message. A null data with isError
         * false is the finish marker. isError true carries a message text and no data.
         */
        data class StreamResult(
            val data: AIMessageData?,
            val isError: Boolean = false,
            val errorMessage: String? = null
        )
    }
}
