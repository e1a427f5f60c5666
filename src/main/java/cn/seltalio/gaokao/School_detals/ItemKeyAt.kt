/*
 * Answers by position: index i gives keyFun(items[i]), and an index past the end throws.
 */
package cn.seltalio.gaokao.School_detals

/**
 * 工具类 ItemKeyAt。
 * 在 invoke 中通过索引从列表取值再用于计算结果。
 */
class ItemKeyAt(private val keyFun: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return keyFun.invoke(items[index])
    }
}
