/*
 * Supplies the per-index content for a list of EditVolunteerItem entries, using the same bit
 * handling as the group rows. It keys each row by specialId and passes an ItemSpecialDetailContent
 * holding the item and itemsDelegate. All rows share one reorderableState.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao.widget

import D.c_2

import O6.T_2

import e0.b0_2
import e0.m_2
import e0.r_2

import m0.i_2

import v3.b_2

internal class ItemSpecialContent(
    private val items: List<EditVolunteerItem>,
    private val reorderableState: T_2,
    private val itemsDelegate: b0_2<*>
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        items0: Any?,
        index0: Any?,
        composer0: Any?,
        changed0: Any?
    ): Any? {
        // Wrong argument types throw ClassCastException, and the result is always Unit.
        invoke(items0 as c_2, (index0 as Number).toInt(), composer0 as m_2, (changed0 as Number).toInt())
        return Unit
    }

    operator fun invoke(
        items0: c_2,
        index0: Int,
        composer: m_2,
        changed: Int
    ) {
        // Change-tracking bits: 0x6 for the item scope, 0x30 for the index
        var dirty = changed
        // The check on items0 adds 4 or 2 only when the caller left bits 0x6 clear.
        if ((changed and 6) == 0) {
            dirty = changed or (if ((composer as r_2).g(items0)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as r_2).e(index0)) 32 else 16)
        }
        // Matching 146 (0x92) needs bit 0x80 from changed, so with changed = 0 this is true.
        val paramsChanged = (dirty and 0x93) != 146
        val forceBit = dirty and 1
        val composerImpl = composer as r_2
        if (composerImpl.T(forceBit, paramsChanged)) {
            // An index outside items throws IndexOutOfBoundsException.
            val item = items[index0]
            composerImpl.c0(564318973)
            // specialId is passed unchanged as the key. The final flags are dirty's 0xe bits ORed
            // with 0x180000.
            b_2.b(
                items0,
                reorderableState,
                item.specialId,
                null,
                false,
                null,
                i_2.c(
                    -1324193692,
                    ItemSpecialDetailContent(item, itemsDelegate),
                    composerImpl
                ),
                composerImpl,
                dirty and 0xe or 0x180000
            )
            composerImpl.q(false)
            // Returning here keeps W() for the path where the T check fails.
            return
        }
        composerImpl.W()
    }
}
