/*
 * Wraps calls to the member service from RetrofitClient in suspend functions that turn each server
 * reply (code, message, result) into an ApiResult. Each function follows one path: build a request
 * body if needed, await the service call, treat code 200 as success, and treat any other code as
 * failure carrying the server's code and message. Any thrown exception becomes code -1 with the
 * exception text. All functions live in the companion object and share one service reference, so
 * callers use MemberManager.name(...) without an instance. The preference save and update and the
 * batch change count a null result as success; every other function does not.
 */
package cn.seltalio.gaokao.network.managers

import cn.seltalio.gaokao.network.RetrofitClient
import cn.seltalio.gaokao.network.models.AddListRequest
import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.MemberInfoResonse
import cn.seltalio.gaokao.network.models.MemberPreferenceConfigResponse
import cn.seltalio.gaokao.network.models.MemberPreferenceRequest
import cn.seltalio.gaokao.network.models.MemberPreferenceResponse
import cn.seltalio.gaokao.network.models.index
import cn.seltalio.gaokao.network.models.jsCodeLoginRequest
import cn.seltalio.gaokao.network.models.login_request
import cn.seltalio.gaokao.network.models.login_response
import cn.seltalio.gaokao.network.models.mobile_request
import cn.seltalio.gaokao.network.models.saveScoreNew_request
import cn.seltalio.gaokao.network.models.scoreNewResponse
import cn.seltalio.gaokao.network.models.vip_list
import cn.seltalio.gaokao.network.services.MemberService

/**
 * The class has no instance state; all of its behavior sits in the companion object.
 */
class MemberManager {

    companion object {

        /**
         * Initialized together with the companion object and shared by every function below, so
         * all calls go through this single service instance.
         */
        private val service = RetrofitClient.memberService

        /**
         * 用户获取业务数据信息
         */
        suspend fun getIndex(authorization: String): ApiResult<index> {
            return try {
                val response = service.getIndex(authorization)
                // Success needs both code 200 and a non-null result. A 200 with no result
                // therefore comes back as a failure that still carries code 200, which lets
                // callers tell it apart from the -1 used when the call throws.
                if (response.code == 200 && response.result != null) {
                    ApiResult(success = true, code = response.code, message = response.message, data = response.result)
                } else {
                    // The server's message is kept when present; only a null message is replaced
                    // by the fixed fallback text.
                    ApiResult(success = false, code = response.code, message = response.message ?: "业务错误", data = null)
                }
            } catch (e: Exception) {
                // Any exception from the call, including one raised by the library while sending
                // or parsing, becomes code -1 with the exception text after the fixed prefix. If
                // e.message is null, the Kotlin string template inserts the word null.
                ApiResult(success = false, code = -1, message = "网络请求异常: ${e.message}", data = null)
            }
        }

        /**
         * 获取AI偏好设置
         */
        suspend fun queryMemberPreference(mobileMemberNo: String): ApiResult<MemberPreferenceResponse> {
            return try {
                // The member number is passed straight to the service with no check here; problems
                // with it only show up through the server's code and message.
                val response = service.queryMemberPreference(mobileMemberNo)
                if (response.code == 200 && response.result != null) {
                    ApiResult(success = true, code = response.code, message = response.message, data = response.result)
                } else {
                    ApiResult(success = false, code = response.code, message = response.message ?: "获取AI偏好设置失败", data = null)
                }
            } catch (e: Exception) {
                ApiResult(success = false, code = -1, message = "网络请求异常: ${e.message}", data = null)
            }
        }

        /**
         * 获取AI偏好配置
         */
        suspend fun queryMemberPreferenceConfig(
            mobileMemberNo: String,
            type: String
        ): ApiResult<MemberPreferenceConfigResponse> {
            return try {
                // Neither mobileMemberNo nor type is checked before sending. Whatever the server
                // answers for a given type is mapped by the same rule of code 200 plus a non-null
                // result.
                val response = service.queryMemberPreferenceConfig(mobileMemberNo, type)
                if (response.code == 200 && response.result != null) {
                    ApiResult(success = true, code = response.code, message = response.message, data = response.result)
                } else {
                    ApiResult(success = false, code = response.code, message = response.message ?: "获取AI偏好配置失败", data = null)
                }
            } catch (e: Exception) {
                ApiResult(success = false, code = -1, message = "网络请求异常: ${e.message}", data = null)
            }
        }

        /**
         * 保存AI偏好设置
         */
        suspend fun addMemberPreference(mobileMemberNo: String, request: MemberPreferenceRequest): ApiResult<String> {
            return try {
                val response = service.addMemberPreference(mobileMemberNo, request)
                // Unlike the query functions, only the code is checked here. A success may
                // therefore carry data null when the server sends no result, so callers should
                // read success rather than data to know the save went through.
                if (response.code == 200) {
                    ApiResult(
                        success = true,
                        code = response.code,
                        message = response.message,
                        data = response.result
                    )
                } else {
                    ApiResult(
                        success = false, code = response.code, message = response.message ?: "保存AI偏好设置失败", data = null
                    )
                }
            } catch (e: Exception) {
                ApiResult(success = false, code = -1, message = "网络请求异常: ${e.message}", data = null)
            }
        }

        /**
         * 修改AI偏好设置
         */
        suspend fun updateMemberPreference(mobileMemberNo: String?, request: MemberPreferenceRequest): ApiResult<String> {
            return try {
                // mobileMemberNo is nullable here, unlike in addMemberPreference, and is handed to
                // the service as is, null included.
                val response = service.updateMemberPreference(mobileMemberNo, request)
                // As in addMemberPreference, code 200 alone means success, whatever result holds.
                if (response.code == 200) {
                    ApiResult(
                        success = true,
                        code = response.code,
                        message = response.message,
                        data = response.result
                    )
                } else {
                    ApiResult(
                        success = false, code = response.code, message = response.message ?: "修改AI偏好设置失败", data = null
                    )
                }
            } catch (e: Exception) {
                ApiResult(success = false, code = -1, message = "网络请求异常: ${e.message}", data = null)
            }
        }

        /**
         * 修改当前志愿批次
         */
        suspend fun setLiveNameBatch(token: String, request: AddListRequest): ApiResult<String> {
            return try {
                // The token goes first and the batch request second. On code 200 the result string
                // is returned as data even when it is null, so success does not guarantee a value.
                val response = service.setLiveNameBatch(token, request)
                if (response.code == 200) {
                    ApiResult(success = true, code = response.code, message = response.message, data = response.result)
                } else {
                    ApiResult(success = false, code = response.code, message = response.message ?: "业务错误", data = null)
                }
            } catch (e: Exception) {
                ApiResult(success = false, code = -1, message = "网络请求异常: ${e.message}", data = null)
            }
        }

    // 用户注销
    suspend fun delMemberInfo(mobileMemberNo: String): ApiResult<String> {
        // Although indented like a class member, this function sits inside the companion object
        // like the others, so it is called as MemberManager.delMemberInfo and uses the same
        // service.
        return try {
            val response = service.delMemberInfo(mobileMemberNo)
            // Unlike the preference save, removal needs a non-null result to count as success; a
            // 200 with no result is reported as a failure with code 200.
            if (response.code == 200 && response.result != null) {
                ApiResult(
                    success = true,
                    code = response.code,
                    message = response.message,
                    data = response.result
                )
            } else {
                ApiResult(
                    success = false,
                    code = response.code,
                    message = response.message ?: "业务错误",
                    data = null
                )
            }
        } catch (e: Exception) {
            ApiResult(
                success = false,
                code = -1,
                message = "网络请求异常: ${e.message}",
                data = null
            )
        }
    }
        /**
         * 发送验证码
         */
        suspend fun loginSms(mobile: String): ApiResult<String> {
            return try {
                // The phone number is the only value given to mobile_request, and no format check
                // is made before it is sent.
                val request = mobile_request(mobile = mobile)
                val response = service.loginSms(request)
                if (response.code == 200 && response.result != null) {
                    ApiResult(success = true, code = response.code, message = response.message, data = response.result)
                } else {
                    ApiResult(success = false, code = response.code, message = response.message ?: "业务错误", data = null)
                }
            } catch (e: Exception) {
                ApiResult(success = false, code = -1, message = "网络请求异常: ${e.message}", data = null)
            }
        }

        /**
         *  验证码登录
         */
        suspend fun loginWithCode(
            nickname: String,
            avatar: String?,
            phone: String,
            channelCode: String,
            openid: String?,
            unionid: String?,
            appId: String,
            smsCode: String,
            devicename: String
        ): ApiResult<login_response>
                {
                    // Every field is sent in the request in the order the callers pass them; avatar,
                    // openid and unionid may be null and are then left out of the JSON.
                    return try {
                        val request = login_request(
                            nickname = nickname,
                            avatar = avatar,
                            phone = phone,
                            channelCode = channelCode,
                            openid = openid,
                            unionid = unionid,
                            appId = appId,
                            smsCode = smsCode,
                            devicename = devicename
                        )
                        // On success, data is the login_response from the server. Callers get the
                        // server's code and message when the login is rejected, and -1 only when
                        // the call itself threw.
                        val response = service.login(request)
                        if (response.code == 200 && response.result != null) {
                            ApiResult(success = true, code = response.code, message = response.message, data = response.result)
                        } else {
                            ApiResult(success = false, code = response.code, message = response.message ?: "业务错误", data = null)
                        }
                    } catch (e: Exception) {
                        ApiResult(success = false, code = -1, message = "网络请求异常: ${e.message}", data = null)
                    }
                }

        /**
         * 微信登录（传jsCode）
         */
        suspend fun wxLogin(
            client: String,
            nickname: String,
            avatar: String?,
            phone: String,
            channelCode: String,
            jsCode: String?,
            unionid: String?,
            appId: String,
            smsCode: String,
            devicename: String
        ): ApiResult<login_response> {
            // The WeChat auth code travels in the body as jsCode, with the other login fields.
            return try {
                // Takes the same fields as loginWithCode, except that client is added and jsCode,
                // which may be null, takes the place of openid.
                val request = jsCodeLoginRequest(
                    client = client,
                    nickname = nickname,
                    avatar = avatar,
                    phone = phone,
                    channelCode = channelCode,
                    jsCode = jsCode,
                    unionid = unionid,
                    appId = appId,
                    smsCode = smsCode,
                    devicename = devicename
                )
                // Goes to service.wxLogin rather than service.login, but the reply is mapped the
                // same way, so both login paths give callers the same login_response type and
                // failure rules.
                val response = service.wxLogin(request)
                if (response.code == 200 && response.result != null) {
                    ApiResult(success = true, code = response.code, message = response.message, data = response.result)
                } else {
                    ApiResult(success = false, code = response.code, message = response.message ?: "业务错误", data = null)
                }
            } catch (e: Exception) {
                ApiResult(success = false, code = -1, message = "网络请求异常: ${e.message}", data = null)
            }
        }
        /**
         * 用户获取信息
         */
        suspend fun getMemberInfo(mobileMemberNo: String): ApiResult<MemberInfoResonse> {
            return try {
                // Keyed by mobileMemberNo, like the preference and removal calls. getIndex, the
                // score calls and setLiveNameBatch take an authorization string or token instead.
                val response = service.getMemberInfo(mobileMemberNo)
                if (response.code == 200 && response.result != null) {
                    ApiResult(success = true, code = response.code, message = response.message, data = response.result)
                } else {
                    ApiResult(success = false, code = response.code, message = response.message ?: "业务错误", data = null)
                }
            } catch (e: Exception) {
                ApiResult(success = false, code = -1, message = "网络请求异常: ${e.message}", data = null)
            }
        }


        /**
         * 用户获取VIP数据信息
         */
        suspend fun getVipList(): ApiResult<List<vip_list>> {
            return try {
                // Takes no argument, so the call carries no member number or token. A null list is
                // a failure, while an empty list is non-null and still counts as success.
                val response = service.getVipList()
                if (response.code == 200 && response.result != null) {
                    ApiResult(
                        success = true,
                        code = response.code,
                        message = response.message,
                        data = response.result
                    )
                } else {
                    ApiResult(
                        success = false,
                        code = response.code,
                        message = response.message ?: "业务错误",
                        data = null
                    )
                }
            } catch (e: Exception) {
                ApiResult(
                    success = false,
                    code = -1,
                    message = "网络请求异常: ${e.message}",
                    data = null
                )
            }
        }


        /**
         * Sends a score record together with the authorization string. Province is the only
         * non-null value required; score, rank, both subjects and scoreType may each be null and
         * are passed into the request unchanged.
         */
        suspend fun saveScoreNew(
        authorization: String,
        score: String?,
        rankNum: String?,
        province: String,
        firstSubject: String?,
        secondSubject: String?,
        scoreType: String?
    ): ApiResult<String>{
            return try {
                // Authorization travels separately as the first service argument, so the request
                // body holds only score, rank, province, the two subjects and the score type, all
                // passed through as strings.
                val request = saveScoreNew_request(

                    score = score,
                    rankNum = rankNum,
                    province = province,
                    firstSubject = firstSubject,
                    secondSubject = secondSubject,
                    scoreType = scoreType
                )
                // The save's result string must be non-null for success, unlike the preference
                // save, so a 200 with no result is a failure here.
                val response = service.saveScoreNew(authorization, request)
                if (response.code == 200 && response.result != null) {
                    ApiResult(
                        success = true,
                        code = response.code,
                        message = response.message,
                        data = response.result
                    )
                } else {
                    ApiResult(
                        success = false,
                        code = response.code,
                        message = response.message ?: "业务错误",
                        data = null
                    )
                }
            } catch (e: Exception) {
                ApiResult(
                    success = false,
                    code = -1,
                    message = "网络请求异常: ${e.message}",
                    data = null
                )
            }
        }

        /**
         * Fetches a scoreNewResponse for the given authorization string. The trailing comma after
         * the single parameter is allowed by Kotlin and changes nothing.
         */
        suspend fun getScoreNew(
            authorization: String,
        ): ApiResult<scoreNewResponse>{
            return try {
                // Mapped by the same rule as getIndex: code 200 with a non-null result gives
                // success, any other reply gives failure with the server's code, and an exception
                // gives -1.
                val response = service.getScoreNew(authorization)
                if (response.code == 200 && response.result != null) {
                    ApiResult(
                        success = true,
                        code = response.code,
                        message = response.message,
                        data = response.result
                    )
                } else {
                    ApiResult(
                        success = false,
                        code = response.code,
                        message = response.message ?: "业务错误",
                        data = null
                    )
                }
            } catch (e: Exception) {
                ApiResult(
                    success = false,
                    code = -1,
                    message = "网络请求异常: ${e.message}",
                    data = null
                )
            }
        }


    }
}
