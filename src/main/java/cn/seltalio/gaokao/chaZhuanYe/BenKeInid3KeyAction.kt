package cn.seltalio.gaokao.chaZhuanYe

import e0.b0_2

/**
 * Click handler that turns a category map key back into a bare id for inid3.
 */
internal class BenKeInid3KeyAction(
    private val key: String,
    private val inid3: b0_2,
) : () -> Unit {

    override fun invoke() {
        // Strip the "id_" prefix from the category key
        setBenKeInid3(inid3, N5.s_2.C(key, "id_", ""))
    }
}
