/*
 * Gives the key for position i as keyFun(items[i]); a position past the end of the list throws.
 */
package cn.seltalio.gaokao.School_detals

/**
 * 工具类 SearchItemKeyAt。
 * 在 invoke 中通过索引从列表取值再用于计算结果。
 */
class SearchItemKeyAt(private val keyFun: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return keyFun.invoke(items[index])
    }
}
