package cn.seltalio.gaokao.xinMoNiTianBao

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import cn.seltalio.gaokao.xinMoNiTianBao.viewmodel.TianBaoMainNewViewModel

/**
 * Reloads the screen data from the view model, passing the current values of the
 * given screen states.
 */
private fun refreshTianBaoMain(
    model: TianBaoMainNewViewModel,
    key: String,
    selectedState: State<Boolean>,
    firstFlagState: MutableState<Boolean>,
    secondFlagState: MutableState<Boolean>
): Unit {
    // Reads each state's value once at call time, so the view model gets a snapshot; later changes
    // to these states do not reach this refresh.
    model.refresh(key, selectedState.value, firstFlagState.value, secondFlagState.value)
    return Unit
}
