package cn.seltalio.gaokao.admission

import kotlin.jvm.internal.x_2

// Passes the selected set on to one of the main page's update functions; variant picks which one.
class MainPageFilter(
	@JvmField val owner: x_2,
	@JvmField val variant: Int
) : F5.c_2 {

	/**
	 * The cast throws ClassCastException if the argument is not a Set. Any variant other than 0 to
	 * 3 falls through to updateFilterSet.
	 */
	override fun invoke(set: Any?): Any {
		return when (variant) {
			0 -> replaceSetValue(owner, set as Set<*>)
			1 -> updateSubjectSet(owner, set as Set<*>)
			2 -> updateSetValue(owner, set as Set<*>)
			3 -> updateRegionSet(owner, set as Set<*>)
			else -> updateFilterSet(owner, set as Set<*>)
		}
	}
}
