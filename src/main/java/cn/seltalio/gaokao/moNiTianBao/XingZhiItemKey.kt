/*
 * Maps a grid index to its item, then to that item's key.
 */
package cn.seltalio.gaokao.moNiTianBao

class XingZhiItemKey(
	private val key: (Any) -> Any,
	private val items: List<Any>,
) : (Int) -> Any {

	override fun invoke(p1: Int) = key.invoke(items[p1])
}
