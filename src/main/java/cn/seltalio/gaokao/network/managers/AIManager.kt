/*
 * AIManager is the client for the AI backend. Most suspend functions switch to Dispatchers.IO,
 * call RetrofitClient.aiService and turn the reply into a Result or an ApiResult, so callers get
 * failures as values rather than exceptions. generateVolunteerTable instead sends a raw OkHttp
 * request on the shared okHttpClient and parses the JSON by hand. streamChat and
 * streamMajorAnalysis open a server-sent-event connection inside a callbackFlow. They parse
 * id/event/data lines, decode each data payload with parseAIMessageData and emit StreamResult
 * items until the body ends or the collector cancels. sendMessageStream maps streamChat items to
 * AIStreamEvent values and stops after an end or error item.
 */
package cn.seltalio.gaokao.network.managers

import cn.seltalio.gaokao.AI.AIStreamEvent
import cn.seltalio.gaokao.network.RetrofitClient
import cn.seltalio.gaokao.network.models.AIMessageData
import cn.seltalio.gaokao.network.models.AIReportDetailResponse
import cn.seltalio.gaokao.network.models.AIReportStatusResponse
import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.BusinessHelpResult
import cn.seltalio.gaokao.network.models.EvaluationReportDetailResponse
import cn.seltalio.gaokao.network.models.EvaluationReportStatusResponse
import cn.seltalio.gaokao.network.models.GenerateVolunteerTableResult
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit

/**
 * AI 模块管理器 - 处理流式请求
 */
object AIManager {

    /**
     * Both stream endpoints go through RetrofitClient.backendUrl before use. streamChat appends
     * the message to AI_BASE_URL as a query string, and streamMajorAnalysis adds its parameters
     * through an HttpUrl builder.
     */
    private const val AI_BASE_URL = "https://ai.example/ai/chat/stream/flux"
    private const val MAJOR_ANALYSIS_URL = "https://ai.example/ai/business/major/analysis/stream"

    /**
     * 流式接口返回的数据对象
     */
    data class StreamResult(
        val id: String,
        val event: String,
        val data: AIMessageData?,
        val isError: Boolean = false,
        val errorMessage: String? = null
    )

    // 用于流式请求和普通请求的 OkHttpClient
    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    // ==================== 普通请求 ====================

    /**
     * 获取推荐问题列表
     */
    suspend fun getQuestions(): Result<List<String>> = withContext(Dispatchers.IO) {
        /**
         * A reply counts as a success only when the success flag is true and code is 200. A null
         * result in an otherwise successful reply becomes a failure, and any exception thrown by
         * the call is returned as Result.failure.
         */
        try {
            val response = RetrofitClient.aiService.getQuestions()
            if (response.success && response.code == 200) {
                val questions = response.result
                if (questions != null) {
                    // 去除问题首尾的空白字符
                    val cleanedQuestions = questions.map { question ->
                        question.trim()
                    }
                    // Each question is trimmed but none is dropped, so an entry made only of
                    // whitespace stays in the list as an empty string; for example "  a b \n"
                    // becomes "a b".
                    Result.success(cleanedQuestions)
                } else {
                    Result.failure(Exception("返回数据为空"))
                }
            } else {
                // The server message is used when present; otherwise the fixed fallback text
                // becomes the exception message.
                Result.failure(Exception(response.message ?: "获取问题列表失败"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 获取报告详情
     * @param token 登录Token
     * @param id 报告唯一标识符
     */
    suspend fun getReportDetail(
        token: String,
        id: String
    ): Result<AIReportDetailResponse> = withContext(Dispatchers.IO) {
        // Same success rule as getQuestions: success flag plus code 200 plus a non-null result.
        // The report object is returned without changes.
        try {
            val response = RetrofitClient.aiService.getReportDetail(token, id)
            if (response.success && response.code == 200) {
                val report = response.result
                if (report != null) {
                    Result.success(report)
                } else {
                    Result.failure(Exception("返回数据为空"))
                }
            } else {
                Result.failure(Exception(response.message ?: "获取报告详情失败"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 获取报告状态
     * @param token 登录Token
     * @param id 报告唯一标识符
     */
    suspend fun getReportStatus(
        token: String,
        id: String
    ): Result<AIReportStatusResponse> = withContext(Dispatchers.IO) {
        // Same three-way split: a wrong flag or code gives the server message, a null result gives
        // the empty-data failure, and a thrown exception is passed through as the failure.
        try {
            val response = RetrofitClient.aiService.getReportStatus(token, id)
            if (response.success && response.code == 200) {
                val status = response.result
                if (status != null) {
                    Result.success(status)
                } else {
                    Result.failure(Exception("返回数据为空"))
                }
            } else {
                Result.failure(Exception(response.message ?: "获取报告状态失败"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 发起报告生成
     * @param token 登录Token
     */
    suspend fun createReport(token: String): ApiResult<String> = withContext(Dispatchers.IO) {
        // Unlike the Result-returning methods, the server fields are copied as they are, so the
        // caller must check success and code itself. A null result with success true is passed
        // through.
        try {
            val response = RetrofitClient.aiService.createReport(token)
            ApiResult(
                success = response.success,
                code = response.code,
                message = response.message,
                result = response.result
            )
        } catch (e: Exception) {
            // Code 500 here is set locally when the call throws, not received from the server;
            // message carries the exception text and may be null.
            ApiResult(
                success = false,
                code = 500,
                message = e.message,
                result = null
            )
        }
    }

    /**
     * 获取志愿评估报告详情
     * @param token 登录Token
     * @param id 志愿方案编号
     */
    suspend fun getEvaluationReportDetail(
        token: String,
        id: String
    ): Result<EvaluationReportDetailResponse> = withContext(Dispatchers.IO) {
        // Follows the same success rule as getReportDetail, but for the evaluation report of one
        // aspiration plan id.
        try {
            val response = RetrofitClient.aiService.getEvaluationReportDetail(token, id)
            if (response.success && response.code == 200) {
                val report = response.result
                if (report != null) {
                    Result.success(report)
                } else {
                    Result.failure(Exception("返回数据为空"))
                }
            } else {
                Result.failure(Exception(response.message ?: "获取志愿评估报告详情失败"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 获取志愿评估报告状态
     * @param token 登录Token
     * @param id 志愿方案编号
     */
    suspend fun getEvaluationReportStatus(
        token: String,
        id: String
    ): Result<EvaluationReportStatusResponse> = withContext(Dispatchers.IO) {
        // Same pattern as getReportStatus for evaluation reports; only the fallback message
        // differs.
        try {
            val response = RetrofitClient.aiService.getEvaluationReportStatus(token, id)
            if (response.success && response.code == 200) {
                val status = response.result
                if (status != null) {
                    Result.success(status)
                } else {
                    Result.failure(Exception("返回数据为空"))
                }
            } else {
                Result.failure(Exception(response.message ?: "获取志愿评估报告状态失败"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 发起志愿评估报告生成
     * @param token 登录Token
     * @param aspirationId 志愿方案编号
     */
    suspend fun createEvaluationReport(
        token: String,
        aspirationId: String
    ): ApiResult<String> = withContext(Dispatchers.IO) {
        // Mirrors createReport: server fields are copied unchanged, and a thrown exception becomes
        // success false with code 500.
        try {
            val response = RetrofitClient.aiService.createEvaluationReport(token, aspirationId)
            ApiResult(
                success = response.success,
                code = response.code,
                message = response.message,
                result = response.result
            )
        } catch (e: Exception) {
            ApiResult(
                success = false,
                code = 500,
                message = e.message,
                result = null
            )
        }
    }

    /**
     * 获取智能筛选建议
     * @param token 登录Token
     * @param userInput 用户输入内容
     */
    suspend fun getBusinessHelp(
        token: String,
        userInput: String
    ): Result<BusinessHelpResult> = withContext(Dispatchers.IO) {
        // Same success rule as the other Result methods; the suggestion object is returned without
        // changes.
        try {
            val response = RetrofitClient.aiService.getBusinessHelp(token, userInput)
            if (response.success && response.code == 200) {
                val result = response.result
                if (result != null) {
                    Result.success(result)
                } else {
                    Result.failure(Exception("返回数据为空"))
                }
            } else {
                Result.failure(Exception(response.message ?: "获取筛选建议失败"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 一键生成志愿表
     * @param token 登录Token
     */
    suspend fun generateVolunteerTable(
        token: String
    ): ApiResult<GenerateVolunteerTableResult> = withContext(Dispatchers.IO) {
        // A plain GET with the token in the X-Access-Token header. execute() blocks, which is why
        // the whole body runs inside withContext(Dispatchers.IO).
        try {
            val request = Request.Builder()
                .url(RetrofitClient.backendUrl("https://ai.example/ai/business/generateVolunteerTableRed"))
                .header("X-Access-Token", token)
                .method("GET", null)
                .build()
            
            // The HTTP status is not checked. Whatever body arrives is read in full with string()
            // and judged only by its JSON code field.
            val response = okHttpClient.newCall(request).execute()
            val jsonStr = response.body?.string()
            
            if (jsonStr != null) {
                val jsonElement = JsonParser.parseString(jsonStr)
                if (jsonElement.isJsonObject) {
                    val jsonObject = jsonElement.asJsonObject
                    // A missing code becomes -1 and a missing message becomes empty. For example
                    // {"code":200,"message":"ok","result":null} gives success true with a null
                    // result.
                    val code = jsonObject.get("code")?.asInt ?: -1
                    val message = jsonObject.get("message")?.asString ?: ""
                    // A JSON null result counts as absent. The cast throws if result is present but
                    // is not a JSON object. That exception, like the one for a non-object body, is
                    // caught below and reported as a network error with code -1.
                    val result = (jsonObject.get("result")?.takeUnless { it.isJsonNull } as JsonObject?)?.let {
                        Gson().fromJson(it, GenerateVolunteerTableResult::class.java)
                    }
                    ApiResult(
                        success = code == 200,
                        code = code,
                        message = message,
                        result = result
                    )
                } else {
                    // Throwing here lets the catch below turn a body that is not a JSON object
                    // into the same code -1 error as other exceptions.
                    throw IllegalStateException("Not a JSON Object: $jsonElement")
                }
            } else {
                // A response with no body at all gives code -1 without touching the parser.
                ApiResult(success = false, code = -1, message = "响应为空", result = null)
            }
        } catch (e: Exception) {
            // JSON syntax errors, failed casts and IO errors all end here, each with its message
            // prefixed by the network-error text.
            ApiResult(success = false, code = -1, message = "网络异常: ${e.message}", result = null)
        }
    }

    // ==================== 流式请求 ====================

    /**
     * 对话接口 - 使用 callbackFlow + OkHttp
     * @param token 登录Token
     * @param message 用户输入内容
     * @return Flow<StreamResult> 流式数据结果
     */
    fun streamChat(
        token: String,
        message: String
    ): Flow<StreamResult> = callbackFlow {
        // URLEncoder uses form encoding, so "a b&c" becomes "a+b%26c" before it is appended after
        // "?message=".
        val encodedMessage = java.net.URLEncoder.encode(message, "UTF-8")
        val url = "${RetrofitClient.backendUrl(AI_BASE_URL)}?message=$encodedMessage"
        
        val request = Request.Builder()
            .url(url)
            .header("X-Access-Token", token)
            .header("Accept", "text/event-stream")
            .build()

        // 使用标准 OkHttp + BufferedReader 处理所有响应
        val call = okHttpClient.newCall(request)
        
        // enqueue runs the request on OkHttp's own threads, and these callbacks cannot suspend, so
        // items are pushed with trySend and its result is not checked.
        call.enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                // The error item is queued first and the channel is then closed with the exception
                // as its cause. A collector therefore sees the error item before the flow fails.
                trySend(StreamResult("", "", null, true, "网络异常: ${e.message}"))
                close(e)
            }
            
            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                // On a non-2xx status, one error item carrying the HTTP code is sent, the response
                // is released and the flow completes normally.
                if (!response.isSuccessful) {
                    trySend(StreamResult("", "", null, true, "网络异常: HTTP ${response.code}"))
                    response.close()
                    close()
                    return
                }
                // A missing body closes the flow with no item, so the collector sees plain
                // completion without any "end" event.
                val responseBody = response.body ?: run {
                    close()
                    return
                }
                
                // currentId and currentEvent hold the id and event fields of the event being read.
                // They are attached to every data line until a blank line resets them.
                val reader = BufferedReader(InputStreamReader(responseBody.byteStream()))
                var currentId = ""
                var currentEvent = ""
                
                try {
                    // useLines and forEach are inline, so the bare return leaves onResponse itself
                    // once the producer scope is no longer active. The finally block below still
                    // runs.
                    reader.useLines { lines ->
                        lines.forEach { line ->
                            if (!isActive) return
                            
                            // Lines that match none of these branches are ignored. Example:
                            // "event: message" and then data: {"finish":false,"content":"hi"} emit
                            // StreamResult(id, "message", content "hi").
                            when {
                                // 解析 id: 行
                                line.startsWith("id:") -> {
                                    currentId = line.removePrefix("id:").trim()
                                }
                                // 解析 event: 行
                                line.startsWith("event:") -> {
                                    currentEvent = line.removePrefix("event:").trim()
                                }
                                // 解析 data: 行
                                line.startsWith("data:") -> {
                                    // Each data line is decoded and sent on its own; several data
                                    // lines in one event are not joined together.
                                    val textData = line.removePrefix("data:").trim()
                                    
                                    // 发送数据
                                    if (textData.isNotEmpty()) {
                                        // A payload that fails to parse is skipped silently and
                                        // reading continues with the next line.
                                        val aiData = try {
                                            parseAIMessageData(textData)
                                        } catch (e: Exception) {
                                            null
                                        }
                                        if (aiData != null) {
                                            trySend(StreamResult(currentId, currentEvent, aiData))
                                            
                                            // 检测结束标志
                                            if (aiData.finish) {
                                                // A payload with finish true produces two items: the
                                                // data item itself, then a separate "end" item with
                                                // null data that has the same id.
                                                trySend(StreamResult(currentId, "end", null))
                                            }
                                        }
                                    }
                                }
                                // 空行表示事件结束
                                line.isEmpty() -> {
                                    // A blank line ends an event, so id and event reset to empty
                                    // for the next one.
                                    currentId = ""
                                    currentEvent = ""
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // 流读取异常，发送错误后关闭
                    trySend(StreamResult("", "", null, true, "网络异常: ${e.message}"))
                } finally {
                    // Runs after normal end of input, after the early return and after a read
                    // error. In every case the reader is closed and the channel completes without
                    // a cause.
                    reader.close()
                    close()
                }
            }
        })
        
        // awaitClose keeps the producer alive until a callback closes the channel or the collector
        // cancels. Cancelling the call then stops the network transfer.
        awaitClose {
            // Flow 关闭时取消请求
            call.cancel()
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 解析 AIMessageData JSON
     * 结构: { "finish": false, "content": "文本内容", ... }
     */
    internal fun parseAIMessageData(jsonStr: String): AIMessageData {
        // 简单解析 JSON 中的 finish 字段
        val finishMatch = Regex("\"finish\"\\s*:\\s*(\\w+)").find(jsonStr)
        // toBoolean is true only for "true", ignoring case. A missing key or any other word, for
        // example 1, gives false.
        val finish = finishMatch?.groupValues?.get(1)?.toBoolean() ?: false
        
        // 提取 content 字段
        val contentMatch = Regex("\"content\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").find(jsonStr)
        // The pattern takes the first "content" string in the text, escapes included, even if it
        // sits inside a nested object. A missing or non-string content gives "".
        val content = contentMatch?.groupValues?.get(1) ?: ""
        
        // 将转义字符还原
        val cleanedContent = JsonParser.parseString("\"$content\"").asString
        
        return AIMessageData(
            finish = finish,
            content = cleanedContent
        )
    }

    /**
     * 专业解读流式接口 - 使用 callbackFlow + OkHttp
     * @param token 登录Token
     * @param id 专业ID
     * @param aspirationId 志愿方案编号（可选）
     * @return Flow<StreamResult> 流式数据结果
     */
    fun streamMajorAnalysis(
        token: String,
        id: String,
        aspirationId: String?
    ): Flow<StreamResult> = callbackFlow {
        // The HttpUrl builder percent-encodes id and aspirationId. If the address cannot be
        // parsed, the !! throws and the flow fails before any request is sent.
        val urlBuilder = RetrofitClient.backendUrl(MAJOR_ANALYSIS_URL).toHttpUrlOrNull()?.newBuilder()!!
            .addQueryParameter("id", id)
        // A null or empty aspirationId leaves the parameter out entirely.
        if (!aspirationId.isNullOrEmpty()) {
            urlBuilder.addQueryParameter("aspirationId", aspirationId)
        }
        val url = urlBuilder.build().toString()

        val request = Request.Builder()
            .url(url)
            .header("X-Access-Token", token)
            .header("Accept", "text/event-stream")
            .build()

        // 使用标准 OkHttp + BufferedReader 处理所有响应
        val call = okHttpClient.newCall(request)

        // Same callback handling as streamChat: an error item and then close(e) on failure, and
        // one error item for a non-2xx status.
        call.enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                trySend(StreamResult("", "", null, true, "网络异常: ${e.message}"))
                close(e)
            }

            // A failed status and a missing body are handled exactly as in streamChat.
            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                if (!response.isSuccessful) {
                    trySend(StreamResult("", "", null, true, "网络异常: HTTP ${response.code}"))
                    response.close()
                    close()
                    return
                }
                val responseBody = response.body ?: run {
                    close()
                    return
                }

                // The parsing state and rules below match streamChat line for line: id and event
                // last until a blank line, and each data line is sent on its own.
                val reader = BufferedReader(InputStreamReader(responseBody.byteStream()))
                var currentId = ""
                var currentEvent = ""

                try {
                    reader.useLines { lines ->
                        lines.forEach { line ->
                            if (!isActive) return

                            when {
                                // 解析 id: 行
                                line.startsWith("id:") -> {
                                    currentId = line.removePrefix("id:").trim()
                                }
                                // 解析 event: 行
                                line.startsWith("event:") -> {
                                    currentEvent = line.removePrefix("event:").trim()
                                }
                                // 解析 data: 行
                                line.startsWith("data:") -> {
                                    val textData = line.removePrefix("data:").trim()

                                    // 发送数据
                                    if (textData.isNotEmpty()) {
                                        // Payloads that fail to parse are dropped here as well, so
                                        // the flow simply skips them.
                                        val aiData = try {
                                            parseAIMessageData(textData)
                                        } catch (e: Exception) {
                                            null
                                        }
                                        if (aiData != null) {
                                            trySend(StreamResult(currentId, currentEvent, aiData))

                                            // 检测结束标志
                                            if (aiData.finish) {
                                                // As in streamChat, finish true adds a separate
                                                // "end" item after the data item.
                                                trySend(StreamResult(currentId, "end", null))
                                            }
                                        }
                                    }
                                }
                                // 空行表示事件结束
                                line.isEmpty() -> {
                                    currentId = ""
                                    currentEvent = ""
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // 流读取异常，发送错误后关闭
                    trySend(StreamResult("", "", null, true, "网络异常: ${e.message}"))
                } finally {
                    // Closes the reader and completes the flow however the loop ended.
                    reader.close()
                    close()
                }
            }
        })

        awaitClose {
            // Flow 关闭时取消请求
            call.cancel()
        }
    }.flowOn(Dispatchers.IO)

    // ==================== AI 对话事件流 ====================

    /**
     * 对话接口的事件流：按 SSE 的 event 名把 streamChat 的结果转成 AIStreamEvent。
     * thinking/think 的内容为 "状态|说明"，report 为报告类型，message 为回复片段，error 为错误信息；
     * 流以 Done 结束，出错时以 Error 结束
     */
    fun sendMessageStream(token: String, message: String): Flow<AIStreamEvent> =
        streamChat(token, message)
            .transformWhile { result ->
                val content = result.data?.content ?: ""
                // status is the text before the first "|" and text is the text after it.
                // "running|searching" gives "running" and "searching". With no "|", both are the
                // whole content, because both calls return the full string when the delimiter is
                // missing.
                val status = content.substringBefore("|")
                val text = content.substringAfter("|")
                // Order matters: the transport error flag wins over any event name. Unknown event
                // names with non-empty content become Content, and items with empty content are
                // dropped.
                when {
                    result.isError -> emit(AIStreamEvent.Error(result.errorMessage ?: "网络异常"))
                    result.event == "error" -> emit(AIStreamEvent.Error(content))
                    result.event == "end" -> emit(AIStreamEvent.Done)
                    result.event == "thinking" -> emit(AIStreamEvent.Thinking(status, text))
                    result.event == "think" -> emit(AIStreamEvent.ThinkingTag(status, text))
                    result.event == "report" -> emit(AIStreamEvent.ReportTag(content))
                    content.isNotEmpty() -> emit(AIStreamEvent.Content(content))
                }
                // Returning false ends transformWhile after the Error or Done just emitted. That
                // cancels the upstream callbackFlow, whose awaitClose then cancels the HTTP call.
                // Any exception still thrown upstream is turned into one final Error by the catch
                // below.
                !result.isError && result.event != "error" && result.event != "end"
            }
            .catch { e -> emit(AIStreamEvent.Error("网络异常: ${e.message}")) }
}
