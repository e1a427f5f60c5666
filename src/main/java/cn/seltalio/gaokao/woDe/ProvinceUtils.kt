/*
 * Holds two lookups over nameToProvinceCodeMap, and the reverse lookup is built on first use.
 */
package cn.seltalio.gaokao.woDe

/**
 * 省份名称与省份代码互转（基于 nameToProvinceCodeMap），未知的名称或代码原样返回
 */
object ProvinceUtils {
    private val codeToProvinceNameMap by lazy { invertProvinceCodeMap() }

    /**
     * If two names share a code, associate keeps the last name for that code.
     */
    private fun invertProvinceCodeMap(): Map<String, String> =
        nameToProvinceCodeMap.entries.associate { (name, code) -> code to name }

    fun getProvinceCode(name: String): String = nameToProvinceCodeMap[name] ?: name

    fun getProvinceName(code: String): String = codeToProvinceNameMap[code] ?: code
}
