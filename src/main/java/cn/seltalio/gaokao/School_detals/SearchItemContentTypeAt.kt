/*
 * Maps a position to contentTypeFun(items[position]) for search lists; position 0 uses the first
 * item, and an out-of-range position throws.
 */
package cn.seltalio.gaokao.School_detals

/**
 * 工具类 SearchItemContentTypeAt。
 * 在 invoke 中通过索引从列表取值再用于计算结果。
 */
class SearchItemContentTypeAt(private val contentTypeFun: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentTypeFun.invoke(items[index])
    }
}
