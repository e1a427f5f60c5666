/*
 * Defines a key function that returns null for any item given.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer

/**
 * 列表项的默认函数，始终返回 null
 */
private object DefaultItemKey : (Any) -> Any? {
    override fun invoke(p1: Any): Any? {
        return null
    }
}
