/*
 * Turns each school-related call on the Retrofit school service into a suspend function that
 * returns an ApiResult instead of throwing. Each method with a body sends its arguments to one
 * method of the shared `service`, and a server code of 200 becomes a success. Most methods also
 * require a non-null result for success. On any other outcome the server's code and message are
 * passed on, with a fixed fallback text when the message is null. A thrown exception becomes code
 * -1. The methods keep no mutable state, so they can be called in any order and concurrently.
 */
package cn.seltalio.gaokao.network.managers

import cn.seltalio.gaokao.network.RetrofitClient
import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.BaseResponse
import cn.seltalio.gaokao.network.models.CollectRequest
import cn.seltalio.gaokao.network.models.SchoolDetailWrapper
import cn.seltalio.gaokao.network.models.SchoolHeader
import cn.seltalio.gaokao.network.models.SubjectEvaluationResponse
import cn.seltalio.gaokao.network.models.getschoolSpecialDetail
import cn.seltalio.gaokao.network.models.sameHome
import cn.seltalio.gaokao.network.models.sc_search_response
import cn.seltalio.gaokao.network.models.schoolDetailSpecialPlanResponse
import cn.seltalio.gaokao.network.models.schoolEnrollmentHisDetailResonse
import cn.seltalio.gaokao.network.models.schoolOverYearRankRedResonse
import cn.seltalio.gaokao.network.models.schoolRank
import cn.seltalio.gaokao.network.models.schoolSpecialRankDetailRedResonse
import cn.seltalio.gaokao.network.services.SchoolService

/**
 * The class is never instantiated for its work, because every function lives on the companion
 * object and is called as SchoolManager.xxx(...).
 */
class SchoolManager {
    companion object {
        /**
         * Read once, when the companion object is first initialised, and then shared by every
         * function below. This means RetrofitClient must be usable before the first SchoolManager
         * call.
         */
        private val service = RetrofitClient.schoolService

        /**
         * Reports whether the user has collected the school. On failure the data is false rather
         * than null, so a caller that reads only the data sees "not collected" even when the query
         * failed.
         */
        suspend fun checkSchoolCollected(userId: String, schoolCode: String): ApiResult<Boolean> {
            return try {
                val response = service.checkSchoolCollected(userId, schoolCode)
                // A 200 reply with a null result takes the else branch, which keeps code 200 but
                // sets success to false.
                if (response.code == 200 && response.result != null) {
                    ApiResult(true, response.code, response.message, response.result)
                } else {
                    // The fallback text replaces only a null message; an empty message from the
                    // server is passed through as it is.
                    ApiResult(false, response.code, response.message ?: "查询收藏状态失败", false)
                }
            } catch (e: Exception) {
                // -1 marks a failure that produced no server reply, which keeps it apart from
                // server codes. If the exception has no message, the Kotlin string template
                // inserts the text "null".
                ApiResult(false, -1, "网络请求异常: ${e.message}", false)
            }
        }


        /**
         * Unlike the getters, success here depends only on code 200, so a successful result may
         * carry null data.
         */
        suspend fun collectSchool(userId: String, schoolCode: String): ApiResult<Any> {
            return try {
                // Only the school code goes into the request body; userId is passed to the service
                // as a separate argument.
                val request = CollectRequest(schoolCode)
                val response = service.collectSchool(userId, request)
                if (response.code == 200) {
                    ApiResult(true, response.code, response.message, response.result)
                } else {
                    ApiResult(false, response.code, response.message ?: "收藏失败", null)
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }


        /**
         * Same success rule as the other getters: both code 200 and a non-null result string are
         * required.
         */
        suspend fun getPlanRemarkDetail(id: String): ApiResult<String> {
            return try {
                val response = service.getSchoolPlanRemarkDetail(id)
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
         * Returns the server's sameHome object for the school, using the usual 200 plus non-null
         * result rule.
         */
        suspend fun getSameHome(schoolCode: String): ApiResult<sameHome> {
            return try {
                val response = service.getSameHome(schoolCode)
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
         * keywords and provCode are required. Every other filter is optional and is replaced by an
         * empty string before the call; for example, city = null is sent as "", so the service
         * always receives all nine arguments.
         */
        suspend fun getScSearch(provCode: String, keywords: String, schoolNature: String?, city: String?, schoolType: String?, mustDualHigh: String?, diploma: String?, filtration: String?, nationalDualClass: String?): ApiResult<List<sc_search_response>> {
            return try {
                val response = service.scSearch(
                    provCode,
                    keywords,
                    schoolNature ?: "",
                    city ?: "",
                    schoolType ?: "",
                    mustDualHigh ?: "",
                    diploma ?: "",
                    filtration ?: "",
                    nationalDualClass ?: ""
                )
                // The success check is split in two so that a 200 reply without data can be
                // reported differently from a server error.
                if (response.code == 200) {
                    val result = response.result
                    if (result != null) {
                        ApiResult(true, response.code, response.message, result)
                    } else {
                        // A 200 reply with a null result is reported with code -1 and a fixed
                        // text, not with code 200 as in the other methods. Callers therefore see
                        // it the same way as a client-side failure.
                        ApiResult(false, -1, "响应数据为空", null)
                    }
                } else {
                    ApiResult(false, response.code, response.message ?: "业务错误", null)
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }


        /**
         * token may be null and is forwarded unchanged; this method does not replace it with an
         * empty string.
         */
        suspend fun getSchoolDetail(token: String?, schoolCode: String): ApiResult<SchoolDetailWrapper> {
            return try {
                val response = service.getSchoolDetail(token, schoolCode)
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
         * All five filters are required strings and are forwarded in the same order as the service
         * method's parameters.
         */
        suspend fun getSchoolEnrollmentHisDetail(optionId: String, schoolCode: String, circle: String, subject: String, prov: String): ApiResult<schoolEnrollmentHisDetailResonse> {
            return try {
                val response = service.getSchoolEnrollmentHisDetail(optionId, schoolCode, circle, subject, prov)
                if (response.code == 200 && response.result != null) {
                    ApiResult(true, response.code, response.message, response.result)
                } else {
                    ApiResult(false, response.code, response.message ?: "业务错误", null)
                }
            } catch (e: Exception) {
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }


        suspend fun getSchoolHeader(userId: String?, schoolCode: String): ApiResult<SchoolHeader> {
            // A null, empty or whitespace-only userId is normalised to null, so "  " and "" reach
            // the service exactly as null does. Any other value is passed unchanged.
            val finalUserId = userId?.takeIf { it.isNotBlank() }
            return try {
                val response = service.getSchoolHeader(finalUserId, schoolCode)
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
         * Unlike getScSearch and getSchoolRank, the nullable pageNo and pageSize are forwarded as
         * null, not as "". The remaining four filters are required.
         */
        suspend fun getSchoolOverYearRankRed(token: String?, pageNo: String?, pageSize: String?, school_id: String, province: String, batch: String, category: String): ApiResult<List<schoolOverYearRankRedResonse>> {
            return try {
                val response = service.getSchoolOverYearRankRed(token, pageNo, pageSize, school_id, province, batch, category)
                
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
         * 获取学校录取位次排行
         */
        suspend fun getSchoolRank(
            page: String = "1",
            size: String = "10",
            id: String = "5",
            schoolNature: String?,
            schoolCode: String?,
            special: String?,
            option: String,
            provCode: String?,
            filtration: String?
        ): ApiResult<List<schoolRank>> {
            // page, size and id fall back to the declared defaults ("1", "10", "5") only when the
            // caller omits them. The nullable filters are turned into "" here, while option is
            // always required.
            return try {
                val response = service.getSchoolRank(
                    page,
                    size,
                    id,
                    schoolNature ?: "",
                    schoolCode ?: "",
                    special ?: "",
                    option,
                    provCode ?: "",
                    filtration ?: ""
                )
                // An empty list from the server still counts as success, because only null is
                // rejected.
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
         * 获取学校专业详情列表
         */
        suspend fun getSchoolSpecialDetail(
            recruit_year: String,
            page: String,
            limit: String,
            category: String,
            schoolId: String,
            guojiatese: String
        ): ApiResult<List<getschoolSpecialDetail>> {
            // Arguments are passed by position, so this list must stay in the same order as the
            // service method's parameters.
            return try {
                val response = service.getSchoolSpecialDetail(
                    recruit_year,
                    page,
                    limit,
                    category,
                    schoolId,
                    guojiatese
                )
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
         * Only id may be null and it is forwarded unchanged. The other eight filters are required
         * strings, passed by position.
         */
        suspend fun getSchoolSpecialRankDetailRed(id: String?, schoolCode: String, findType: String, provCode: String, sort: String, special: String, schoolNature: String, over: String, filtration: String): ApiResult<List<schoolSpecialRankDetailRedResonse>> {
            return try {
                val response = service.getSchoolSpecialRankDetailRed(id, schoolCode, findType, provCode, sort, special, schoolNature, over, filtration)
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
         * 获取学校专业选择列表
         */
        suspend fun getSchoolSpecialSelect(
            schoolId: String
        ): ApiResult<List<String>> {
            return try {
                // The named argument binds the value to the service parameter of that name,
                // whatever its position.
                val response = service.getSchoolSpecialSelect(schoolId = schoolId)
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
         * 获取学校专业类别（同 school/schoolSpecialSelect）
         */
        suspend fun getSchoolSpecialCategory(schoolId: String): ApiResult<List<String>> = getSchoolSpecialSelect(schoolId)

        /**
         * 获取科目评测
         */
        suspend fun getSubjectEvaluation(
            schoolId: String,
            type: String? = null,
            typeNum: String? = null,
            rankScore: String? = null
        ): ApiResult<SubjectEvaluationResponse> {
            // type, typeNum and rankScore default to null and are forwarded as null when omitted,
            // never replaced with "".
            return try {
                val response = service.getSubjectEvaluation(
                    schoolId,
                    type,
                    typeNum,
                    rankScore
                )
                // A non-null SubjectEvaluationResponse is needed for success, even when the server
                // answers 200.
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
         * Calls the service's getSchoolDetailSpecialPlanRed and returns a single response object
         * rather than a list. All seven filters are required.
         */
        suspend fun schoolDetailSpecialPlanRed(id: String, schoolCode: String, findType: String, provCode: String, schoolNature: String, over: String, filtration: String): ApiResult<schoolDetailSpecialPlanResponse> {
            return try {
                val response = service.getSchoolDetailSpecialPlanRed(id, schoolCode, findType, provCode, schoolNature, over, filtration)
                // A 200 reply without a result is reported as a failure carrying code 200, which
                // follows the common pattern rather than the -1 used by getScSearch.
                if (response.code == 200 && response.result != null) {
                    ApiResult(true, response.code, response.message, response.result)
                } else {
                    ApiResult(false, response.code, response.message ?: "业务错误", null)
                }
            } catch (e: Exception) {
                // As in every method, catching Exception means no error from the service call
                // escapes to the caller; the failure is returned inside the ApiResult instead.
                ApiResult(false, -1, "网络请求异常: ${e.message}", null)
            }
        }
    }
}
