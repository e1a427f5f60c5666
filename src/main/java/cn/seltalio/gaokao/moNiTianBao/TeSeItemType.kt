/*
 * Returns null for every item, so all items share one content type.
 */
package cn.seltalio.gaokao.moNiTianBao

object TeSeItemType : (Any) -> Any? {
	override fun invoke(p1: Any) = null
}
