/*
 * Turns a list index into a lazy-list item key by passing only the item at that index, not the
 * index itself, to key.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer

// 按下标取出列表项，交给 key 计算该项的 key
class `ZhiYeSelectDialogKt$ZhiYeSelectDialog$lambda$62$lambda$57$lambda$44$lambda$43$$inlined$items$default$2`(
    private val key: (Any?) -> Any,
    private val items: List<*>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
