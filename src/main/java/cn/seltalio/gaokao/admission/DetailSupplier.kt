package cn.seltalio.gaokao.admission

import e0.a0_2
import v.J0_2
import kotlin.jvm.internal.x_2

// Runs one of the detail page's position actions; variant picks which one.
class DetailSupplier(
	@JvmField val position: Int,
	@JvmField val tracker: Q5.t_2,
	@JvmField val repository: a0_2,
	@JvmField val source: J0_2,
	@JvmField val owner: x_2,
	@JvmField val variant: Int
) : F5.a_2 {

	/**
	 * Only variant 0 calls bindColumn. Every other value, negative ones included, calls
	 * scrollToPosition with the same captured arguments.
	 */
	override fun invoke(): Any {
		return when (variant) {
			0 -> bindColumn(position, tracker, repository, source, owner)
			else -> scrollToPosition(position, tracker, repository, source, owner)
		}
	}
}
