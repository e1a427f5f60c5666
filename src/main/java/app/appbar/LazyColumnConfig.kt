/*
 * Holds fixed lazy-column settings: zero padding, one arrangement, one alignment and scrolling
 * enabled. Equality and hashing cover all four fields, and toString also reports two settings that
 * are always null.
 */
package app.appbar

import B.B0_2
import B.D0_2

class LazyColumnConfig {
    val contentPadding: B0_2 = D0_2(0f, 0f, 0f, 0f)

    val verticalArrangement: B.h_2 = B.i_2.c

    val horizontalAlignment: s0.d_2 = s0.c_2.m

    val userScrollEnabled: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyColumnConfig) return false

        if (contentPadding != other.contentPadding) return false
        if (verticalArrangement != other.verticalArrangement) return false
        if (horizontalAlignment != other.horizontalAlignment) return false
        if (userScrollEnabled != other.userScrollEnabled) return false

        return true
    }

    /**
     * The alignment term is scaled by 961, which is 31 squared, before it is passed to A0.s_2.d
     * together with 31 and userScrollEnabled.
     */
    override fun hashCode(): Int {
        var result = contentPadding.hashCode() * 31
        result = (verticalArrangement.hashCode() + result) * 31
        return A0.s_2.d((horizontalAlignment.hashCode() + result) * 961, 31, userScrollEnabled)
    }

    /**
     * flingBehavior and overscrollEffect appear as literal nulls here, although the class has no
     * such fields.
     */
    override fun toString(): String {
        return "LazyColumnConfig(contentPadding=$contentPadding, verticalArrangement=$verticalArrangement, " +
            "horizontalAlignment=$horizontalAlignment, flingBehavior=null, " +
            "userScrollEnabled=$userScrollEnabled, overscrollEffect=null)"
    }
}
