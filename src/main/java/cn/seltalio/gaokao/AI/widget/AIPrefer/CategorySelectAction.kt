/*
 * Click callback that hands the captured state holder and the category's id to
 * setSelectedCategoryId each time it is invoked.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer

import androidx.compose.runtime.MutableState

import cn.seltalio.gaokao.network.models.SpecialList2Response

class CategorySelectAction(
    private val category: SpecialList2Response,
    private val selectedCategoryIdDelegate: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        setSelectedCategoryId(selectedCategoryIdDelegate, category.id)
    }
}
