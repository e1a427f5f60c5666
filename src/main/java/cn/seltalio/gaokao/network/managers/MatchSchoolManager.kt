/*
 * Wraps the match-school network service in suspend calls that turn each raw response into an
 * ApiResult, so callers get one result shape whether the server answered, rejected the request or
 * the call threw. Each method may first pack its filter arguments into a request body, then calls
 * the shared service with the token. It counts as a success only when the response code is 200 and
 * a result is present. Any other response becomes a failure with the server's code and message,
 * falling back to a fixed text when the message is null; any exception becomes a failure with code
 * -1. The methods share no mutable state and need no call order, and all reach the network through
 * the one service reference held by the companion object.
 */
package cn.seltalio.gaokao.network.managers

import cn.seltalio.gaokao.network.RetrofitClient
import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.TianBaoFilterResponse
import cn.seltalio.gaokao.network.models.admissionDetailResponse
import cn.seltalio.gaokao.network.models.getTestSchoolDetailBody
import cn.seltalio.gaokao.network.models.matchBatchResponse
import cn.seltalio.gaokao.network.models.matchSpecialBody
import cn.seltalio.gaokao.network.models.matchSpecialCountBody
import cn.seltalio.gaokao.network.models.matchSpecialCountResponse
import cn.seltalio.gaokao.network.models.matchSpecialResponse
import cn.seltalio.gaokao.network.models.matchingCountBody
import cn.seltalio.gaokao.network.models.matchingCountResponse
import cn.seltalio.gaokao.network.models.matchingRedBody
import cn.seltalio.gaokao.network.models.matchingRedResponse
import cn.seltalio.gaokao.network.models.myScore
import cn.seltalio.gaokao.network.models.qiTaSpecialResponse
import cn.seltalio.gaokao.network.models.schoolDetail
import cn.seltalio.gaokao.network.models.testSchoolDetailNew
import cn.seltalio.gaokao.network.models.testSchoolDetailSearchNew
import cn.seltalio.gaokao.network.models.testSchoolDetailSearchNewBody
import cn.seltalio.gaokao.network.services.MatchSchoolService

/**
 * The class declares nothing outside its companion object, so callers invoke these methods on the
 * class name and never need an instance.
 */
class MatchSchoolManager {

    /**
     * Every function here is a suspend function, so it must be called from a coroutine or another
     * suspend function.
     */
    companion object {
        /**
         * Read from RetrofitClient once, when the companion object is initialized, and then reused
         * by each method below, so they all go through the same service reference.
         */
        private val service = RetrofitClient.matchSchoolService

        /**
         * The sg argument is passed straight to the service; when it is omitted it is sent as
         * null.
         */
        suspend fun getMatchBatch(token: String, sg: String? = null): ApiResult<List<matchBatchResponse>> {
            return try {
                val response = service.getMatchBatch(token, sg)
                // Both conditions are needed for success. A response with code 200 but a null
                // result becomes a failure that still reports 200, and a response with code 500
                // and a non-null result becomes a failure whose result is dropped, so callers can
                // trust the payload whenever the first flag is true.
                if (response.code == 200 && response.result != null) {
                    // Positional arguments are the success flag, the code, the message and the
                    // payload; on success the server's message is passed unchanged and may be
                    // null, because no fallback is applied on this branch.
                    ApiResult(
                        true,
                        response.code,
                        response.message,
                        response.result
                    )
                } else
                    ApiResult(
                        false,
                        response.code,
                        response.message ?: "获取批次信息失败",
                        null
                    )
            } catch (e: Exception) {
                // -1 marks a failure raised on the client side, as opposed to a code sent by the
                // server. When the exception has no message, string templating inserts the text
                // null after the prefix.
                ApiResult(
                    false,
                    -1,
                    "网络请求异常: ${e.message}",
                    null
                )
            }
        }

        /**
         * getMatchSpecial takes the same filters, and isJob besides.
         */
        suspend fun getMatchingRed(
            token: String,
            province: String? = null,
            city: String? = null,
            type: String? = null,
            levelLabel: String? = null,
            nature: String? = null,
            specialIds: String? = null,
            batch: String? = null,
            schoolId: String? = null,
            pageSize: String? = null,
            pageNo: String? = null,
            startScore: String? = null,
            endScore: String? = null,
            aspirationId: String? = null,
            sortName: String? = null,
            sortOrder: String? = null,
            strSpecial: String? = null,
            findType: String? = null,
            schoolBatch: String? = null,
            jobs: String? = null,
        ): ApiResult<matchingRedResponse> {
            // Omitted filters keep their null defaults and reach the body as null, so the service
            // decides how an absent filter is treated.
            return try {
                // Arguments go to matchingRedBody in exactly the order of this method's parameter
                // list, from province through jobs. A new filter must be placed to match that
                // constructor's order, because the filters are all nullable Strings and a
                // misplaced one would still compile.
                val body = matchingRedBody(
                    province,
                    city,
                    type,
                    levelLabel,
                    nature,
                    specialIds,
                    batch,
                    schoolId,
                    pageSize,
                    pageNo,
                    startScore,
                    endScore,
                    aspirationId,
                    sortName,
                    sortOrder,
                    strSpecial,
                    findType,
                    schoolBatch,
                    jobs
                )
                // The token travels as its own service argument, apart from the body, so it is
                // never part of the serialized filters.
                val response = service.getMatchingRed(token, body)
                if (response.code == 200 && response.result != null) {
                    ApiResult(
                        true,
                        response.code,
                        response.message,
                        response.result
                    )
                } else
                    ApiResult(
                        false,
                        response.code,
                        response.message ?: "获取匹配列表失败",
                        null
                    )
            } catch (e: Exception) {
                // Same failure shape as the other methods: code -1 and the exception message under
                // a shared prefix, with no payload.
                ApiResult(
                    false,
                    -1,
                    "网络请求异常: ${e.message}",
                    null
                )
            }
        }

        /**
         * Same shape as getMatchBatch: an optional sg passed straight through and a list payload
         * on success, with its own fallback message when the server sends none.
         */
        suspend fun getMyScore(token: String, sg: String? = null): ApiResult<List<myScore>> {
            return try {
                val response = service.getMyScore(token, sg)
                // An empty list in the result is non-null, so it counts as success here; only a
                // null result turns code 200 into a failure.
                if (response.code == 200 && response.result != null) {
                    ApiResult(
                        true,
                        response.code,
                        response.message,
                        response.result
                    )
                } else
                    ApiResult(
                        false,
                        response.code,
                        response.message ?: "获取我的分数信息失败",
                        null
                    )
            } catch (e: Exception) {
                ApiResult(
                    false,
                    -1,
                    "网络请求异常: ${e.message}",
                    null
                )
            }
        }

        /**
         * isJob and jobs have no defaults, unlike the filters, so every caller chooses them;
         * isJob is an Int while jobs is a String, as the body type takes them.
         */
        suspend fun getMatchSpecial(
            token: String,
            province: String? = null,
            city: String? = null,
            type: String? = null,
            levelLabel: String? = null,
            nature: String? = null,
            specialIds: String? = null,
            batch: String? = null,
            schoolId: String? = null,
            pageSize: String? = null,
            pageNo: String? = null,
            startScore: String? = null,
            endScore: String? = null,
            aspirationId: String? = null,
            sortName: String? = null,
            sortOrder: String? = null,
            strSpecial: String? = null,
            findType: String? = null,
            schoolBatch: String? = null,
            isJob: Int,
            jobs: String,
        ): ApiResult<matchSpecialResponse> {
            return try {
                // The positional order here differs from this method's parameter list (findType
                // comes after batch, aspirationId before startScore/endScore), so it must follow
                // the matchSpecialBody constructor's order; reordering to match the parameter list
                // would silently send values under the wrong fields.
                val body = matchSpecialBody(
                    province,
                    city,
                    type,
                    levelLabel,
                    nature,
                    specialIds,
                    batch,
                    findType,
                    schoolId,
                    pageSize,
                    pageNo,
                    aspirationId,
                    sortName,
                    sortOrder,
                    strSpecial,
                    startScore,
                    endScore,
                    schoolBatch,
                    isJob,
                    jobs
                )
                // The fallback text on the failure branch below is the same one getMatchingRed
                // uses, so that message alone does not show which of the two requests failed.
                val response = service.getMatchSpecial(token, body)
                if (response.code == 200 && response.result != null) {
                    // On success the payload is the typed matchSpecialResponse itself, and the
                    // server's message is passed through unchanged.
                    ApiResult(
                        true,
                        response.code,
                        response.message,
                        response.result
                    )
                } else
                    ApiResult(
                        false,
                        response.code,
                        response.message ?: "获取匹配列表失败",
                        null
                    )
            } catch (e: Exception) {
                ApiResult(
                    false,
                    -1,
                    "网络请求异常: ${e.message}",
                    null
                )
            }
        }

        /**
         * No parameter has a default, so every caller must pass each filter, though null is
         * accepted for any of them. Unlike getMatchingRed, it takes no pageSize, pageNo, sortName
         * or sortOrder, and unlike getMatchSpecial it has no isJob.
         */
        suspend fun getMatchingCount(
            token: String,
            province: String?,
            city: String?,
            type: String?,
            levelLabel: String?,
            nature: String?,
            specialIds: String?,
            batch: String?,
            findType: String?,
            schoolId: String?,
            aspirationId: String?,
            strSpecial: String?,
            startScore: String?,
            endScore: String?,
            schoolBatch: String?,
            jobs: String?,
        ): ApiResult<matchingCountResponse> {
            return try {
                // Arguments follow this method's parameter list one for one. Here findType comes
                // right after batch and aspirationId before strSpecial, which differs from the
                // order matchingRedBody takes, so code copied between the two builders must be
                // reordered.
                val body = matchingCountBody(
                    province,
                    city,
                    type,
                    levelLabel,
                    nature,
                    specialIds,
                    batch,
                    findType,
                    schoolId,
                    aspirationId,
                    strSpecial,
                    startScore,
                    endScore,
                    schoolBatch,
                    jobs
                )
                // The body holds only filters, so the same call covers the whole filtered set
                // rather than one page of it.
                val response = service.getMatchingCount(token, body)
                if (response.code == 200 && response.result != null) {
                    ApiResult(
                        true,
                        response.code,
                        response.message,
                        response.result
                    )
                } else
                    ApiResult(
                        false,
                        response.code,
                        response.message ?: "业务错误",
                        null
                    )
            } catch (e: Exception) {
                ApiResult(
                    false,
                    -1,
                    "网络请求异常: ${e.message}",
                    null
                )
            }
        }

        /**
         * Every filter is a non-null String and isJob a non-null Int, so, unlike getMatchingCount,
         * a caller holding nullable values must turn each one into a concrete value before
         * calling.
         */
        suspend fun getMatchSpecialCount(
            token: String,
            province: String,
            city: String,
            type: String,
            levelLabel: String,
            nature: String,
            specialIds: String,
            batch: String,
            findType: String,
            schoolId: String,
            aspirationId: String,
            strSpecial: String,
            startScore: String,
            endScore: String,
            schoolBatch: String,
            isJob: Int,
            jobs: String,
        ): ApiResult<matchSpecialCountResponse> {
            return try {
                // Positional order must match matchSpecialCountBody; isJob is the only Int, and it
                // sits before jobs, as in the parameter list above.
                val body = matchSpecialCountBody(
                    province,
                    city,
                    type,
                    levelLabel,
                    nature,
                    specialIds,
                    batch,
                    findType,
                    schoolId,
                    aspirationId,
                    strSpecial,
                    startScore,
                    endScore,
                    schoolBatch,
                    isJob,
                    jobs
                )
                // isJob and jobs sit last in the body, after schoolBatch, in the same order as the
                // parameters above.
                val response = service.getMatchSpecialCount(token, body)
                if (response.code == 200 && response.result != null) {
                    ApiResult(
                        true,
                        response.code,
                        response.message,
                        response.result
                    )
                } else
                    ApiResult(
                        false,
                        response.code,
                        response.message ?: "业务错误",
                        null
                    )
            } catch (e: Exception) {
                ApiResult(
                    false,
                    -1,
                    "网络请求异常: ${e.message}",
                    null
                )
            }
        }

        /**
         * sg is required but may be null, while tbYear defaults to an empty string. A call that
         * omits tbYear sends "" rather than null, and only an explicit null sends null.
         */
        suspend fun getAdmissionDetail(
            token: String,
            sg: String?,
            tbYear: String? = ""
        ): ApiResult<admissionDetailResponse> {
            return try {
                // Both values go to the service as separate arguments, with no request body built.
                val response = service.getAdmissionDetail(token, sg, tbYear)
                if (response.code == 200 && response.result != null) {
                    ApiResult(
                        true,
                        response.code,
                        response.message,
                        response.result
                    )
                } else
                    ApiResult(
                        false,
                        response.code,
                        response.message ?: "获取其他专业信息失败",
                        null
                    )
            } catch (e: Exception) {
                ApiResult(
                    false,
                    -1,
                    "网络请求异常: ${e.message}",
                    null
                )
            }
        }

        /**
         * All five arguments are non-null Strings and go to the service in the same order as
         * declared here.
         */
        suspend fun getQiTaSpecial(
            token: String,
            schoolCode: String,
            specialNum: String,
            sortName: String,
            sortOrder: String
        ): ApiResult<List<qiTaSpecialResponse>> {
            return try {
                // Unlike the filter methods, no body is built; each value is a separate service
                // argument after the token.
                val response = service.getQiTaSpecial(token, schoolCode, specialNum, sortName, sortOrder)
                if (response.code == 200 && response.result != null) {
                    ApiResult(
                        true,
                        response.code,
                        response.message,
                        response.result
                    )
                } else
                    ApiResult(
                        false,
                        response.code,
                        response.message ?: "获取其他专业信息失败",
                        null
                    )
            } catch (e: Exception) {
                ApiResult(
                    false,
                    -1,
                    "网络请求异常: ${e.message}",
                    null
                )
            }
        }

        /**
         * year comes before sg both here and in the service call. Both are Strings, so swapping
         * them at a call site would compile and send each value under the other's place.
         */
        suspend fun getSchoolDetail(
            token: String,
            year: String,
            sg: String
        ): ApiResult<schoolDetail> {
            return try {
                // A null result is treated as failure even with code 200, so a success always
                // carries a schoolDetail.
                val response = service.getSchoolDetail(token, year, sg)
                if (response.code == 200 && response.result != null) {
                    ApiResult(
                        true,
                        response.code,
                        response.message,
                        response.result
                    )
                } else
                    ApiResult(
                        false,
                        response.code,
                        response.message ?: "获取其他专业信息失败",
                        null
                    )
            } catch (e: Exception) {
                ApiResult(
                    false,
                    -1,
                    "网络请求异常: ${e.message}",
                    null
                )
            }
        }

        /**
         * Most filters default to an empty string and status to 0, so omitted arguments are sent
         * as those values rather than left out; passing null explicitly is the only way to send
         * null.
         */
        suspend fun getTestSchoolDetailNew(
            token: String?,
            province: String? = "",
            city: String? = "",
            type: String? = "",
            levelLabel: String? = "",
            nature: String? = "",
            schoolBatch: String? = "",
            pageSize: String? = "",
            pageNo: String? = "",
            status: Int? = 0
        ): ApiResult<testSchoolDetailNew> {
            // The token here is nullable and is passed to the service as given, unlike most other
            // methods, which require a non-null token.
            return try {
                // The body arguments follow the parameter order from province to status. Because
                // of the defaults, a call that passes only the token sends eight empty strings and
                // a status of 0.
                val body = getTestSchoolDetailBody(
                    province,
                    city,
                    type,
                    levelLabel,
                    nature,
                    schoolBatch,
                    pageSize,
                    pageNo,
                    status
                )
                // The service method called is getTestSchoolDetail, without the New suffix, and it
                // is given the body built above.
                val response = service.getTestSchoolDetail(token, body)
                if (response.code == 200 && response.result != null) {
                    ApiResult(
                        true,
                        response.code,
                        response.message,
                        response.result
                    )
                } else
                    ApiResult(
                        false,
                        response.code,
                        response.message ?: "获取其他专业信息失败",
                        null
                    )
            } catch (e: Exception) {
                ApiResult(
                    false,
                    -1,
                    "网络请求异常: ${e.message}",
                    null
                )
            }
        }

        /**
         * All three values are required non-null Strings; pageSize and pageNo stay Strings, as in
         * the other paged requests, and no numeric check is made here.
         */
        suspend fun getTestSchoolDetailSearch(
            token: String,
            schoolName: String,
            pageSize: String,
            pageNo: String
        ): ApiResult<List<testSchoolDetailSearchNew>> {
            return try {
                // Only the school name and the paging values are sent; no province, type or batch
                // filter is used in this search.
                val body = testSchoolDetailSearchNewBody(
                    schoolName,
                    pageSize,
                    pageNo,
                )
                val response = service.getTestSchoolDetailSearch(token, body)
                // An empty list from the server is non-null and so counts as success; callers must
                // check for an empty list separately from the failure flag.
                if (response.code == 200 && response.result != null) {
                    ApiResult(
                        true,
                        response.code,
                        response.message,
                        response.result
                    )
                } else
                    ApiResult(
                        false,
                        response.code,
                        response.message ?: "获取其他专业信息失败",
                        null
                    )
            } catch (e: Exception) {
                ApiResult(
                    false,
                    -1,
                    "网络请求异常: ${e.message}",
                    null
                )
            }
        }

        /**
         * Only the token is sent; on success the payload is never null, per the shared check.
         */
        suspend fun getTianBaoFilterParams(token: String): ApiResult<TianBaoFilterResponse> {
            return try {
                val response = service.getTianBaoFilterParams(token)
                // The same check as the other methods applies, so a response with code 200 and no
                // result is reported as a failure carrying code 200.
                if (response.code == 200 && response.result != null) {
                    ApiResult(
                        true,
                        response.code,
                        response.message,
                        response.result
                    )
                } else
                    ApiResult(
                        false,
                        response.code,
                        response.message ?: "获取筛选条件失败",
                        null
                    )
            } catch (e: Exception) {
                // Any exception thrown while calling the service or building the result ends up
                // here, reported with code -1 and no payload.
                ApiResult(
                    false,
                    -1,
                    "网络请求异常: ${e.message}",
                    null
                )
            }
        }
    }
}
