/*
 * Maps each index to a null content type; reading items[index] first still throws for an index
 * outside the list.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer

// 未指定内容类型，统一返回 null
class `ZhiYeSelectDialogKt$ZhiYeSelectDialog$lambda$62$lambda$57$lambda$56$lambda$55$lambda$54$$inlined$itemsIndexed$default$2`(
    private val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
