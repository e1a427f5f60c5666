/*
 * Wraps each call on the Retrofit zaXiangService in a suspend function that turns the server's
 * reply into an ApiResult, so exceptions from the call reach callers as a result value instead of
 * being thrown. Every method follows the same path: it builds the arguments, sometimes filling
 * defaults for null parameters or wrapping them in a request object, then awaits the service call
 * and classifies the reply. A reply counts as success only when its code is exactly 200 and its
 * result is non-null. Any other reply keeps the server's code and message, uses a fixed fallback
 * message when that message is null, and carries no data. An exception during the call becomes
 * code -1 with a fixed prefix followed by the exception's message.
 */
package cn.seltalio.gaokao.network.managers

import cn.seltalio.gaokao.network.RetrofitClient
import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.DingDan
import cn.seltalio.gaokao.network.models.SchoolScaleTop5
import cn.seltalio.gaokao.network.models.ZhiShuDiQu_list
import cn.seltalio.gaokao.network.models.ZhiShuGaoKao_response
import cn.seltalio.gaokao.network.models.createMemberCardOrder
import cn.seltalio.gaokao.network.models.enrollmentPlan
import cn.seltalio.gaokao.network.models.examinationInfoReadList
import cn.seltalio.gaokao.network.models.examinationInfoSelection
import cn.seltalio.gaokao.network.models.exponentSchoolDetail
import cn.seltalio.gaokao.network.models.listHotDetail
import cn.seltalio.gaokao.network.models.loginByToken_request
import cn.seltalio.gaokao.network.models.loginByToken_response
import cn.seltalio.gaokao.network.models.sameDetail
import cn.seltalio.gaokao.network.models.sameDetail_request
import cn.seltalio.gaokao.network.models.schoolScale
import cn.seltalio.gaokao.network.models.zhiShuXinChou_response
import cn.seltalio.gaokao.network.models.zhiShuYuanXiao_response
import cn.seltalio.gaokao.network.models.zhiShuZhuanYe_response
import cn.seltalio.gaokao.network.services.ZaXiangService

/**
 * Has no instance members, so every call goes through the companion, as in
 * ZaXiangManager.getListHot(...), without creating an instance.
 */
class ZaXiangManager {
    companion object {
        /**
         * Read from RetrofitClient once, when the companion object is first used, and then shared
         * by every method below.
         */
        private val service = RetrofitClient.zaXiangService

        /**
         * Passes all three arguments unchanged as named arguments, nulls included. Because success
         * also needs a non-null result, a reply with code 200 but no order object comes back as a
         * failure that still carries code 200.
         */
        suspend fun CreateMemberCardOrder(
            userId: String?, card_id: String?, payType: String?
        ): ApiResult<createMemberCardOrder> {
            return try {
                val response = service.createMemberCardOrder(
                    userId = userId, card_id = card_id, payType = payType
                )

                // For example, code 200 with a null result takes the else branch and yields a
                // failure with code 200. Code 500 with a non-null result also fails, because both
                // conditions must hold.
                if (response.code == 200 && response.result != null) {
                    ApiResult(true, response.code, response.message, response.result)
                } else {
                    ApiResult(false, response.code, response.message ?: "业务错误", null)
                }
            } catch (e: Exception) {
                // -1 sits outside the server's codes, so callers can tell a thrown exception from
                // a business failure. If e.message is null, string interpolation inserts the text
                // "null" after the prefix.
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        /**
         * Token passes through as given, but every other null is replaced before the call. p
         * becomes "1", size becomes "10", and each search filter becomes an empty string, so an
         * all-null call asks for page 1 with 10 rows and empty filters.
         */
        suspend fun getEnrollmentPlan(
            token: String?, p: String?, size: String?, s: String?, provinceSearch: String?, levelSearch: String?, schoolSearch: String?, schoolTypeSearch: String?, specificSearch: String?, propertySearch: String?
        ): ApiResult<List<enrollmentPlan>> {
            return try {
                val response = service.getEnrollmentPlan(
                    token, p?: "1", size ?: "10", s ?: "", provinceSearch ?: "", levelSearch ?: "", schoolSearch ?: "", schoolTypeSearch ?: "", specificSearch ?: "", propertySearch ?: ""
                )
                // Only a null list is rejected. An empty list with code 200 is returned as a
                // success with no rows.
                if (response.code == 200 && response.result != null) {
                    ApiResult(true, response.code, response.message, response.result)
                } else {
                    ApiResult(false, response.code, response.message ?: "业务错误", null)
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        /**
         * Unlike getEnrollmentPlan, no defaults are filled. Null page, pageSize, category or
         * keyword go to the service as null.
         */
        suspend fun getExaminationInfoReadList(
            token: String?, page: String?, pageSize: String?, category: String?, keyword: String?
        ): ApiResult<examinationInfoReadList> {
            return try {
                val response = service.getExaminationInfoReadList(token, page, pageSize, category, keyword)
                if (response.code == 200 && response.result != null) {
                    ApiResult(true, response.code, response.message, response.result)
                } else {
                    ApiResult(false, response.code, response.message ?: "业务错误", null)
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        /**
         * Takes only the token and forwards it unchanged.
         */
        suspend fun getExaminationInfoSelection(
            token: String?
        ): ApiResult<examinationInfoSelection> {
            return try {
                val response = service.getExaminationInfoSelection(token)
                if (response.code == 200 && response.result != null) {
                    ApiResult(true, response.code, response.message, response.result)
                } else {
                    ApiResult(false, response.code, response.message ?: "业务错误", null)
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        /**
         * Forwards schoolId and year as given, so a null year reaches the service as null rather
         * than as a chosen year.
         */
        suspend fun getExponentSchoolDetail(
            token: String?, schoolId: String?, year: String?
        ): ApiResult<exponentSchoolDetail> {
            return try {
                val response = service.getExponentSchoolDetail(token, schoolId, year)
                if (response.code == 200 && response.result != null) {
                    ApiResult(true, response.code, response.message, response.result)
                } else {
                    ApiResult(false, response.code, response.message ?: "业务错误", null)
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        /**
         * page and pageSize get no fallback here, unlike the "1" and "10" used by
         * getEnrollmentPlan and getSchoolScaleList.
         */
        suspend fun getListHot(
            token: String?, page: String?, pageSize: String?
        ): ApiResult<listHotDetail> {
            return try {
                val response = service.getListHot(token, page, pageSize)
                if (response.code == 200 && response.result != null) {
                    ApiResult(true, response.code, response.message, response.result)
                } else {
                    ApiResult(false, response.code, response.message ?: "业务错误", null)
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        /**
         * A list result means an empty order list with code 200 still counts as success.
         */
        suspend fun getOrderList(
            token: String?, pageNo: String?, pageSize: String?, status: String?, orderName: String?, orderCode: String?
        ): ApiResult<List<DingDan>> {
            return try {
                // Only orderCode is turned into an empty string when null. pageNo, pageSize, status
                // and orderName pass through as null, and the service decides how a null argument
                // is sent.
                val response = service.getOrderList(token, pageNo, pageSize, status, orderName, orderCode?: "")
                if (response.code == 200 && response.result != null) {
                    ApiResult(true, response.code, response.message, response.result)
                } else {
                    ApiResult(false, response.code, response.message ?: "业务错误", null)
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        /**
         * The id is sent inside a sameDetail_request body, next to the token, instead of as its
         * own argument. A null id is still wrapped and sent.
         */
        suspend fun getSameDetail(
            token: String?, id: String?
        ): ApiResult<sameDetail> {
            return try {
                // Built inside the try, so an exception while building the request is also turned
                // into the -1 result.
                val request = sameDetail_request(id)
                val response = service.getSameDetail(token, request)
                if (response.code == 200 && response.result != null) {
                    ApiResult(true, response.code, response.message, response.result)
                } else {
                    ApiResult(false, response.code, response.message ?: "业务错误", null)
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        /**
         * Token is the only parameter forwarded without a fallback. Every other parameter gets a
         * default before the call.
         */
        suspend fun getSchoolScaleList(
            token: String?, page: String?, size: String?, cengci: String?, guishudiqu: String?, leixing: String?, tese: String?, gxxzname: String?, schoolname: String?, scaletype: String?, ceScaleSort: String?
        ): ApiResult<schoolScale> {
            return try {
                // Unlike the other parameters, a null guishudiqu is sent as "11" rather than as an
                // empty string, so omitting it still filters by that value. Null page and
                // size fall back to "1" and "10".
                val response = service.getSchoolScaleList(token, page?:"1", size?: "10", cengci?: "", guishudiqu?: "11", leixing?: "", tese?: "", gxxzname?: "", schoolname?: "", scaletype?: "", ceScaleSort?: "")
                if (response.code == 200 && response.result != null) {
                    ApiResult(true, response.code, response.message, response.result)
                } else {
                    ApiResult(false, response.code, response.message ?: "业务错误", null)
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        /**
         * Takes only the token, and the reply's result is a single SchoolScaleTop5 object rather
         * than a list.
         */
        suspend fun getSchoolScaleListTop5(
            token: String?
        ): ApiResult<SchoolScaleTop5> {
            return try {
                val response = service.getSchoolScaleListTop5(token)
                if (response.code == 200 && response.result != null) {
                    ApiResult(true, response.code, response.message, response.result)
                } else {
                    ApiResult(false, response.code, response.message ?: "业务错误", null)
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        /**
         * An empty list with code 200 is a success, so callers must check for no items themselves.
         */
        suspend fun getZhiShuDiQu(
            token: String?
        ): ApiResult<List<ZhiShuDiQu_list>> {
            return try {
                val response = service.getZhiShuDiQu(token)
                if (response.code == 200 && response.result != null) {
                    ApiResult(true, response.code, response.message, response.result)
                } else {
                    ApiResult(false, response.code, response.message ?: "业务错误", null)
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        /**
         * Same pattern as getZhiShuDiQu, but the result is a single ZhiShuGaoKao_response object.
         */
        suspend fun getZhiShuGaoKao(
            token: String?
        ): ApiResult<ZhiShuGaoKao_response> {
            return try {
                val response = service.getZhiShuGaoKao(token)
                if (response.code == 200 && response.result != null) {
                    ApiResult(true, response.code, response.message, response.result)
                } else {
                    ApiResult(false, response.code, response.message ?: "业务错误", null)
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        /**
         * page, pageSize and keyword are forwarded unchanged, so a null keyword reaches the
         * service as null, not as an empty string.
         */
        suspend fun getZhiShuXinChou(
            token: String?, page: String?, pageSize: String?, keyword: String?
        ): ApiResult<zhiShuXinChou_response> {
            return try {
                val response = service.getZhiShuXinChou(token, page, pageSize, keyword)
                if (response.code == 200 && response.result != null) {
                    ApiResult(true, response.code, response.message, response.result)
                } else {
                    ApiResult(false, response.code, response.message ?: "业务错误", null)
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        /**
         * Adds province to the paging and keyword parameters. All five values are forwarded
         * without defaults.
         */
        suspend fun getZhiShuYuanxiao(
            token: String?, page: String?, pageSize: String?, province: String?, keyword: String?
        ): ApiResult<zhiShuYuanXiao_response> {
            return try {
                val response = service.getZhiShuYuanxiao(token, page, pageSize, province, keyword)
                if (response.code == 200 && response.result != null) {
                    ApiResult(true, response.code, response.message, response.result)
                } else {
                    ApiResult(false, response.code, response.message ?: "业务错误", null)
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        /**
         * Paging values are forwarded unchanged. A null page or pageSize is left for the service
         * to handle.
         */
        suspend fun getZhiShuZhuanYe(
            token: String?, page: String?, pageSize: String?
        ): ApiResult<zhiShuZhuanYe_response> {
            return try {
                val response = service.getZhiShuZhuanYe(token, page, pageSize)
                if (response.code == 200 && response.result != null) {
                    ApiResult(true, response.code, response.message, response.result)
                } else {
                    ApiResult(false, response.code, response.message ?: "业务错误", null)
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }

        /**
         * Unlike every other method here, the token is not passed as a separate argument. It
         * travels only inside the loginByToken_request body, together with two fixed values.
         */
        suspend fun loginByToken(
            token: String?
        ): ApiResult<loginByToken_response> {
            return try {
                // The constructor takes its arguments by position: a fixed app identifier string,
                // the platform text "android", then the token. Swapping their order would put each
                // value in another field of the request.
                val request = loginByToken_request("YOUR_WECHAT_APP_ID", "android", token)
                val response = service.loginByToken(request)
                // A successful login needs a non-null loginByToken_response. A code 200 reply
                // without one is returned as a failure carrying code 200.
                if (response.code == 200 && response.result != null) {
                    ApiResult(true, response.code, response.message, response.result)
                } else {
                    ApiResult(false, response.code, response.message ?: "业务错误", null)
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }
    }
}
