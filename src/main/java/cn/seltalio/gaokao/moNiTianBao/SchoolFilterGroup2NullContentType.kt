/*
 * Ignores its string argument and returns null for every item.
 */
package cn.seltalio.gaokao.moNiTianBao

import F5.c_2

// 网格项的默认内容类型，始终为 null
object SchoolFilterGroup2NullContentType : c_2<String, Any?> {
    override fun invoke(it: String): Any? {
        return null
    }
}
