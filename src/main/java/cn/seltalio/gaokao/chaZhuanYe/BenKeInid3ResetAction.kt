package cn.seltalio.gaokao.chaZhuanYe

import e0.b0_2

/**
 * Click handler that sets inid3 to "0", which collapses any expanded row.
 */
internal class BenKeInid3ResetAction(
    private val inid3: b0_2,
) : () -> Unit {

    override fun invoke() {
        setBenKeInid3(inid3, "0")
    }
}
