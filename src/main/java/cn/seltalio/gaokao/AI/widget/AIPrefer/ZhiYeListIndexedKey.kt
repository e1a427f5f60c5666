/*
 * Turns a list index into a lazy-list item key by passing both the index and the item at that
 * index to key.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer

// 按下标取出列表项，交给 key 计算该项的 key
class `ZhiYeSelectDialogKt$ZhiYeSelectDialog$lambda$62$lambda$57$lambda$56$lambda$55$lambda$54$$inlined$itemsIndexed$default$1`(
    private val key: (Int, Any?) -> Any,
    private val items: List<*>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key.invoke(index, items[index])
}
