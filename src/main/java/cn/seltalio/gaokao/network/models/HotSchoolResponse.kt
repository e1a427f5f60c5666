package cn.seltalio.gaokao.network.models

import G4.b_2

/**
 * list is declared non-null, so callers can iterate it without a null check.
 */
data class HotSchoolResponse(
    @b_2("list") val list: List<HotSchoolItem>
)
