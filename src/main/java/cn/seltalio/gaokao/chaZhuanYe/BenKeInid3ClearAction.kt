package cn.seltalio.gaokao.chaZhuanYe

import e0.b0_2

/**
 * Click handler that puts inid3 back to "0", the value meaning nothing expanded.
 */
internal class BenKeInid3ClearAction(
    private val inid3: b0_2,
) : () -> Unit {

    override fun invoke() {
        setBenKeInid3(inid3, "0")
    }
}
