/*
 * Writes "0" into inid3 via setBenKeInid3, the same value the clear action writes.
 */
package cn.seltalio.gaokao.chaZhuanYe

import androidx.compose.runtime.MutableState

internal class BenKeInid3ResetAction(
    private val inid3: MutableState<String>,
) : () -> Unit {

    override fun invoke() {
        setBenKeInid3(inid3, "0")
    }
}
