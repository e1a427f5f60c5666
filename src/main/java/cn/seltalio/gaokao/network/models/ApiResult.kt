package cn.seltalio.gaokao.network.models

/**
 * The result is not nullable, so T must be nullable when failures carry no payload.
 */
data class ApiResult<T>(
    val success: Boolean,
    val code: Int,
    val message: String?,
    val result: T
)
