package cn.seltalio.gaokao.utils

/**
 * 微信支付参数（由服务端下单结果填充）
 */
data class WeChatPayParams(
    val appId: String,
    val partnerId: String,
    val prepayId: String,
    val packageValue: String,
    val nonceStr: String,
    val timestamp: String,
    val sign: String
)
