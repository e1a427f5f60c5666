/*
 * Maps a grid index to its item, then to that item's content type.
 */
package cn.seltalio.gaokao.moNiTianBao

class TeSeItemContentType(
	private val contentType: (Any) -> Any?,
	private val items: List<Any>,
) : (Int) -> Any? {

	override fun invoke(p1: Int) = contentType.invoke(items[p1])
}
