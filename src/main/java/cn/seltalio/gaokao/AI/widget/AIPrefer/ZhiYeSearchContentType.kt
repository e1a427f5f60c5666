/*
 * Turns a list index into a content type by passing only the item at that index to contentType; an
 * index outside items throws.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer

// 按下标取出列表项，交给 contentType 计算该项的内容类型
class `ZhiYeSelectDialogKt$ZhiYeSelectDialog$lambda$62$lambda$57$lambda$44$lambda$43$$inlined$items$default$3`(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
