package cn.seltalio.gaokao.AI.widget.AIReportDetail

import cn.seltalio.gaokao.network.models.ProfessionalAnalysisItem

// 重点志愿数据类
data class KeyVolunteerData(
    val volunteers: List<ProfessionalAnalysisItem> = emptyList(),
    val showSpName: Boolean = false
)
