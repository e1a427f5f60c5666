/*
 * Click callback that toggles one major's id in the selected list. When isSelected is true it
 * removes the id. Otherwise it appends the id only while fewer than five are held, so a sixth tap
 * does nothing. isSelected is fixed at construction, and each new list goes through m_2.C0 before
 * setSelectedMajors.
 */
package cn.seltalio.gaokao.AI.widget.AIPrefer

import androidx.compose.runtime.MutableState

import cn.seltalio.gaokao.network.models.SpecialList2Response

import java.util.Objects

import s5.m_2

class MajorToggleAction(
    private val major: SpecialList2Response,
    private val isSelected: Boolean,
    private val selectedMajorsDelegate: MutableState<List<String>>,
) : () -> Unit {
    override fun invoke() {
        major.name
        major.id
        Objects.toString(selectedMajors(selectedMajorsDelegate))
        if (isSelected) {
            setSelectedMajors(
                selectedMajorsDelegate,
                m_2.C0(selectedMajors(selectedMajorsDelegate) - major.id),
            )
            Objects.toString(selectedMajors(selectedMajorsDelegate))
        } else if (selectedMajors(selectedMajorsDelegate).size < 5) {
            setSelectedMajors(
                selectedMajorsDelegate,
                m_2.C0(selectedMajors(selectedMajorsDelegate) + major.id),
            )
            Objects.toString(selectedMajors(selectedMajorsDelegate))
        }
    }
}
