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
 * Every method here follows the same contract: success needs both code 200 and a non-null result;
 * any other code, or 200 with a null result, yields success = false with the server's code and
 * message (or a fixed fallback text); any thrown Exception yields code -1. Callers therefore never
 * see an exception from these calls, only a failed ApiResult.
 */
class MatchSchoolManager {

    companion object {
        /**
         * Shared by all methods through the companion object, so one service instance backs every
         * call.
         */
        private val service = RetrofitClient.matchSchoolService

        suspend fun getMatchBatch(gwys: String, sg: String? = null): ApiResult<List<matchBatchResponse>> {
            return try {
                val response = service.getMatchBatch(gwys, sg)
                // A 200 with a null result is treated as failure, so a successful ApiResult always
                // carries a non-null payload.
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
                        response.message ?: "获取批次信息失败",
                        null
                    )
            } catch (e: Exception) {
                // -1 marks a client-side failure and cannot collide with a server code; the text
                // embeds e.message, which may print as "null" when the exception has no message.
                ApiResult(
                    false,
                    -1,
                    "网络请求异常: ${e.message}",
                    null
                )
            }
        }

        /**
         * extra is forwarded only in this body; getMatchSpecial takes the same filters without it.
         */
        suspend fun getMatchingRed(
            gwys: String,
            leixing: String? = null,
            mingci: String? = null,
            pcinfo: String? = null,
            province: String? = null,
            shqjs: String? = null,
            spcode: String? = null,
            subject: String? = null,
            szDis6: String? = null,
            szhq: String? = null,
            bkcc: String? = null,
            spcc: String? = null,
            szhq6: String? = null,
            lqcc: String? = null,
            ziran: String? = null,
            plan: String? = null,
            cftName: String? = null,
            sg: String? = null,
            search6: String? = null,
            extra: String? = null,
        ): ApiResult<matchingRedResponse> {
            return try {
                // Arguments are passed positionally, so this order must match the matchingRedBody
                // constructor exactly; every field is a String?, so a swap still compiles and only
                // shows up as wrong server results.
                val body = matchingRedBody(
                    leixing,
                    mingci,
                    pcinfo,
                    province,
                    shqjs,
                    spcode,
                    subject,
                    szDis6,
                    szhq,
                    bkcc,
                    spcc,
                    szhq6,
                    lqcc,
                    ziran,
                    plan,
                    cftName,
                    sg,
                    search6,
                    extra
                )
                val response = service.getMatchingRed(gwys, body)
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
                ApiResult(
                    false,
                    -1,
                    "网络请求异常: ${e.message}",
                    null
                )
            }
        }

        suspend fun getMyScore(gwys: String, sg: String? = null): ApiResult<List<myScore>> {
            return try {
                val response = service.getMyScore(gwys, sg)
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
         * page and pageSize have no defaults, unlike the filters, so every caller chooses paging;
         * page is an Int while pageSize is a String, as the body type takes them.
         */
        suspend fun getMatchSpecial(
            gwys: String,
            leixing: String? = null,
            mingci: String? = null,
            pcinfo: String? = null,
            province: String? = null,
            shqjs: String? = null,
            spcode: String? = null,
            subject: String? = null,
            szDis6: String? = null,
            szhq: String? = null,
            bkcc: String? = null,
            spcc: String? = null,
            szhq6: String? = null,
            lqcc: String? = null,
            ziran: String? = null,
            plan: String? = null,
            cftName: String? = null,
            sg: String? = null,
            search6: String? = null,
            page: Int,
            pageSize: String,
        ): ApiResult<matchSpecialResponse> {
            return try {
                // The positional order here differs from this method's parameter list (sg comes
                // after subject, lqcc before spcc/szhq6), so it must follow the matchSpecialBody
                // constructor's order; reordering to match the parameter list would silently send
                // values under the wrong fields.
                val body = matchSpecialBody(
                    leixing,
                    mingci,
                    pcinfo,
                    province,
                    shqjs,
                    spcode,
                    subject,
                    sg,
                    szDis6,
                    szhq,
                    bkcc,
                    lqcc,
                    ziran,
                    plan,
                    cftName,
                    spcc,
                    szhq6,
                    search6,
                    page,
                    pageSize
                )
                val response = service.getMatchSpecial(gwys, body)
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
                ApiResult(
                    false,
                    -1,
                    "网络请求异常: ${e.message}",
                    null
                )
            }
        }

        /**
         * Every filter parameter is nullable but has no default, so each call site must pass all
         * of them explicitly, null included.
         */
        suspend fun getMatchingCount(
            gwys: String,
            leixing: String?,
            mingci: String?,
            pcinfo: String?,
            province: String?,
            shqjs: String?,
            spcode: String?,
            subject: String?,
            szDis6: String?,
            szhq: String?,
            bkcc: String?,
            spcc: String?,
            szhq6: String?,
            lqcc: String?,
            ziran: String?,
            plan: String?,
        ): ApiResult<matchingCountResponse> {
            return try {
                // Positional arguments must line up with the matchingCountBody constructor; all
                // are String?, so a misordering compiles without error.
                val body = matchingCountBody(
                    leixing,
                    mingci,
                    pcinfo,
                    province,
                    shqjs,
                    spcode,
                    subject,
                    szDis6,
                    szhq,
                    bkcc,
                    spcc,
                    szhq6,
                    lqcc,
                    ziran,
                    plan
                )
                val response = service.getMatchingCount(gwys, body)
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
         * Unlike getMatchingCount, every filter here is a non-null String with no default, so
         * callers must supply a value, even an empty one, for each field.
         */
        suspend fun getMatchSpecialCount(
            gwys: String,
            leixing: String,
            mingci: String,
            pcinfo: String,
            province: String,
            shqjs: String,
            spcode: String,
            subject: String,
            szDis6: String,
            szhq: String,
            bkcc: String,
            spcc: String,
            szhq6: String,
            lqcc: String,
            ziran: String,
            page: Int,
            plan: String,
        ): ApiResult<matchSpecialCountResponse> {
            return try {
                // Positional order must match matchSpecialCountBody; page is the only Int, and it
                // sits before plan here, unlike its place in the parameter list above.
                val body = matchSpecialCountBody(
                    leixing,
                    mingci,
                    pcinfo,
                    province,
                    shqjs,
                    spcode,
                    subject,
                    szDis6,
                    szhq,
                    bkcc,
                    spcc,
                    szhq6,
                    lqcc,
                    ziran,
                    page,
                    plan
                )
                val response = service.getMatchSpecialCount(gwys, body)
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
         * tbYear defaults to an empty string rather than null, so it is always forwarded to the
         * service unless a caller passes null explicitly.
         */
        suspend fun getAdmissionDetail(
            gwys: String,
            sg: String?,
            tbYear: String? = ""
        ): ApiResult<admissionDetailResponse> {
            return try {
                val response = service.getAdmissionDetail(gwys, sg, tbYear)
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
                // The string is discarded; the returned ApiResult carries only e.message.
                e.toString()
                ApiResult(
                    false,
                    -1,
                    "网络请求异常: ${e.message}",
                    null
                )
            }
        }

        suspend fun getQiTaSpecial(
            gwys: String,
            pcinfo: String,
            province: String,
            rows: String,
            uname: String
        ): ApiResult<List<qiTaSpecialResponse>> {
            return try {
                val response = service.getQiTaSpecial(gwys, pcinfo, province, rows, uname)
                // The result of toString() is discarded; the response is used directly by the
                // check below.
                response.toString()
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
                // The value is discarded; the message is read again when building the failure
                // result.
                e.message
                ApiResult(
                    false,
                    -1,
                    "网络请求异常: ${e.message}",
                    null
                )
            }
        }

        /**
         * year and sg are required here, while getAdmissionDetail allows both to be null.
         */
        suspend fun getSchoolDetail(
            gwys: String,
            year: String,
            sg: String
        ): ApiResult<schoolDetail> {
            return try {
                val response = service.getSchoolDetail(gwys, year, sg)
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
            provinceName: String? = "",
            city: String? = "",
            type: String? = "",
            levelLabel: String? = "",
            nature: String? = "",
            schoolBatch: String? = "",
            pageSize: String? = "",
            pageNO: String? = "",
            status: Int? = 0
        ): ApiResult<testSchoolDetailNew> {
            return try {
                val body = getTestSchoolDetailBody(
                    provinceName,
                    city,
                    type,
                    levelLabel,
                    nature,
                    schoolBatch,
                    pageSize,
                    pageNO,
                    status
                )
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
         * All three search fields are required non-null strings and go into the body in this
         * order.
         */
        suspend fun getTestSchoolDetailSearch(
            gwys: String,
            dm2: String,
            search2: String,
            search3: String
        ): ApiResult<List<testSchoolDetailSearchNew>> {
            return try {
                val body = testSchoolDetailSearchNewBody(
                    dm2,
                    search2,
                    search3,
                )
                val response = service.getTestSchoolDetailSearch(gwys, body)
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
         * Only the gwys value is sent; on success the payload is never null, per the shared check.
         */
        suspend fun getTianBaoFilterParams(gwys: String): ApiResult<TianBaoFilterResponse> {
            return try {
                val response = service.getTianBaoFilterParams(gwys)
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
