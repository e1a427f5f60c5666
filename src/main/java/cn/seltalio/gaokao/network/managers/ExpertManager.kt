/*
 * Wraps three expert-consultation calls from the RetrofitClient services into ApiResult values, so
 * callers get a success flag, code, message and data instead of exceptions. Each suspend function
 * calls one service method, treats code 200 as success and turns any other code into a failure
 * whose message falls back to 业务错误. A thrown exception becomes a failure with code -1 and the
 * exception message appended. The services are companion fields, so they are read once, when the
 * companion is first used, and every call shares them.
 */
package cn.seltalio.gaokao.network.managers

import cn.seltalio.gaokao.network.RetrofitClient
import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.CreateOneToOneOrderBody
import cn.seltalio.gaokao.network.models.DingDan
import cn.seltalio.gaokao.network.models.OneToOneInfoData
import cn.seltalio.gaokao.network.models.createMemberCardOrder
import cn.seltalio.gaokao.network.services.ExpertService
import cn.seltalio.gaokao.network.services.ZaXiangService

class ExpertManager {

    companion object {

        private val service: ExpertService = RetrofitClient.expertService

        private val zaXiangService: ZaXiangService = RetrofitClient.zaXiangService

        /**
         * 检查订阅状态
         * @param userId 用户ID
         * @return ApiResult<DingDan?>，成功时 data 为第一个订阅项或 null
         */
        suspend fun checkSubscription(userId: String): ApiResult<DingDan?> {
            return try {
                // Fetches only the first page of up to ten orders with fixed status and order-type
                // filters, sending the user ID in the token slot.
                val response = zaXiangService.getOrderList(
                    token = userId,
                    page = "1",
                    size = "10",
                    status = "2,3,4",
                    categorize = "",
                    orderType = "8"
                )
                response.result?.size ?: 0

                // Success here depends on the code alone, so an empty or null result list still
                // succeeds with data null; callers must check data to tell whether a subscription
                // was found.
                if (response.code == 200) {
                    val firstItem = response.result?.firstOrNull()
                    ApiResult(
                        success = true,
                        code = response.code,
                        message = response.message,
                        data = firstItem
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
                // Any exception, including parse errors, becomes code -1.
                ApiResult(
                    success = false,
                    code = -1,
                    message = "网络请求异常: ${e.message}",
                    data = null
                )
            }
        }

        /**
         * 创建一对一咨询订单
         * @param token 用户令牌
         * @param payType 支付方式
         * @param name 学生姓名
         * @param phone 联系电话
         * @param province 省份
         */
        suspend fun createOneToOneOrder(
            token: String,
            payType: String,
            name: String,
            phone: String,
            province: String
        ): ApiResult<createMemberCardOrder> {
            return try {
                val body = CreateOneToOneOrderBody(
                    payType = payType,
                    name = name,
                    phone = phone,
                    province = province
                )
                // The token goes as its own argument, apart from the request body.
                val response = service.createOneToOneOrder(token, body)
                // Unlike checkSubscription, a 200 reply with a null result is reported as a
                // failure that carries the server message.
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
         * 获取一对一咨询信息
         */
        suspend fun getOneToOneInfo(): ApiResult<OneToOneInfoData?> {
            return try {
                val response = service.getOneToOneInfo()
                // As in createOneToOneOrder, success needs both code 200 and a non-null result.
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
