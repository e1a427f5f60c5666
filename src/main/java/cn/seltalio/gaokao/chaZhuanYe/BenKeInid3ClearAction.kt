/*
 * Writes "0" into inid3 through setBenKeInid3 each time it is invoked.
 */
package cn.seltalio.gaokao.chaZhuanYe

import androidx.compose.runtime.MutableState

internal class BenKeInid3ClearAction(
    private val inid3: MutableState<String>,
) : () -> Unit {

    override fun invoke() {
        setBenKeInid3(inid3, "0")
    }
}
