package cn.seltalio.gaokao.chaZhuanYe

import androidx.compose.runtime.MutableState

/**
 * Click handler that turns a category map key back into a bare id for inid3.
 */
internal class BenKeInid3KeyAction(
    private val key: String,
    private val inid3: MutableState<String>,
) : () -> Unit {

    override fun invoke() {
        // Strip the "id_" prefix from the category key
        setBenKeInid3(inid3, key.replace("id_", ""))
    }
}
