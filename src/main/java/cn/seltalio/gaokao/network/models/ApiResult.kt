package cn.seltalio.gaokao.network.models

/**
 * The result is nullable: failures carry no payload.
 */
data class ApiResult<T>(
    val success: Boolean,
    val code: Int,
    val message: String?,
    val result: T?
) {
    companion object {
        /** The managers also build it by the names isSuccess / data. */
        operator fun <T> invoke(code: Int, message: String?, data: T?, isSuccess: Boolean = false, success: Boolean = isSuccess) =
            ApiResult(success, code, message, data)
    }
}
