/*
 * Turns a function over list items into one over positions, so index 2 yields
 * contentTypeFun(items[2]); an index outside the list throws.
 */
package cn.seltalio.gaokao.School_detals

/**
 * 工具类 ItemContentTypeAt。
 * 在 invoke 中通过索引从列表取值再用于计算结果。
 */
class ItemContentTypeAt(private val contentTypeFun: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentTypeFun.invoke(items[index])
    }
}
