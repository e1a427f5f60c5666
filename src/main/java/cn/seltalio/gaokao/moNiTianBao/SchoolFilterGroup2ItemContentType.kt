/*
 * Maps a grid index to items[it] and returns contentType's result for that item.
 */
package cn.seltalio.gaokao.moNiTianBao

import F5.c_2

// 按索引取出网格项，再交给 contentType 函数
class SchoolFilterGroup2ItemContentType(
    private val contentType: c_2<String, Any?>,
    private val items: List<String>
) : c_2<Int, Any?> {
    override fun invoke(it: Int): Any? {
        return contentType(items[it])
    }
}
