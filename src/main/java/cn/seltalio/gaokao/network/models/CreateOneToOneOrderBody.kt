/*
 * Holds the pay type, name, phone and province as four immutable strings.
 */
package cn.seltalio.gaokao.network.models

data class CreateOneToOneOrderBody(
    val payType: String,
    val name: String,
    val phone: String,
    val province: String
)
