/*
 * A no-argument callback that reads the dialog index from the shared ref when it is called, not
 * when it is built. It then reassigns the matching selection state to a copy without item. Indexes
 * 0 to 4 select the province, Cengci, LeiXing, XingZhi and TeSe sets. Any other index changes
 * nothing, and an item that is not in the set leaves an equal set.
 */
package cn.seltalio.gaokao.School_detals

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

    // 按当前弹窗类型，从对应的已选集合中移除该项
    class SchoolMsgSelectRemove(
        private val selectDialog: Ref.ObjectRef<MutableState<Int>>,
        private val selectProvinceState: MutableState<Set<String>>,
        private val item: String,
        private val selectCengciState: MutableState<Set<String>>,
        private val selectLeiXingState: MutableState<Set<String>>,
        private val selectXingZhiState: MutableState<Set<String>>,
        private val selectTeSeState: MutableState<Set<String>>,
    ): () -> Unit {
        override fun invoke() {
            // For example, with the dialog index at 2 and item "x", only selectLeiXingState loses
            // "x".
            when (selectDialog.element.value) {
                0 -> selectProvinceState.value = selectProvinceState.value.toMutableSet().apply { remove(item) }
                1 -> selectCengciState.value = selectCengciState.value.toMutableSet().apply { remove(item) }
                2 -> selectLeiXingState.value = selectLeiXingState.value.toMutableSet().apply { remove(item) }
                3 -> selectXingZhiState.value = selectXingZhiState.value.toMutableSet().apply { remove(item) }
                4 -> selectTeSeState.value = selectTeSeState.value.toMutableSet().apply { remove(item) }
            }
        }
    }
