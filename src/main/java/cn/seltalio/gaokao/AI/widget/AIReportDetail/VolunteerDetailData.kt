/*
 * Bundles grouped, flat and analysis items into one immutable value; each list defaults to empty,
 * so callers pass only the lists they have.
 */
package cn.seltalio.gaokao.AI.widget.AIReportDetail

import cn.seltalio.gaokao.network.models.ProfessionalAnalysisItem
import cn.seltalio.gaokao.network.models.ProfessionalGroupVolunteerItem
import cn.seltalio.gaokao.network.models.ProfessionalVolunteerItem

/**
 * Being a data class, two instances are equal when all three lists are equal.
 */
data class VolunteerDetailData(
    val groupItems: List<ProfessionalGroupVolunteerItem> = emptyList(),
    val flatItems: List<ProfessionalVolunteerItem> = emptyList(),
    val analysisItems: List<ProfessionalAnalysisItem> = emptyList(),
)
