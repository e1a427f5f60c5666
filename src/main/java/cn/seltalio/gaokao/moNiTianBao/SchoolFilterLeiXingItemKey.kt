/*
 * Turns an index into items[it] and returns the key function's value for it.
 */
package cn.seltalio.gaokao.moNiTianBao

import F5.c_2

// 按索引取出类型项，再交给 key 函数
class SchoolFilterLeiXingItemKey(
    private val key: c_2<String, Any?>,
    private val items: List<String>
) : c_2<Int, Any?> {
    override fun invoke(it: Int): Any? {
        return key(items[it])
    }
}
