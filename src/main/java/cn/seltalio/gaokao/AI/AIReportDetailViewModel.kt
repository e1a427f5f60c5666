/*
 * Loads an AI-generated admission report for one report ID, reshapes the network response into one
 * immutable UI state and publishes it through a StateFlow. The screen calls loadReportData first;
 * its coroutine fetches through AIManager, and convertToUiState plus its small parse helpers turn
 * nullable response fields into non-null defaults. toggleVolunteerDetailType and addToWishlist
 * then read that same state, so a wishlist save only gets past its checks after a successful load
 * has filled the report ID and volunteer lists. Scroll positions and expansion flags are kept
 * apart from the UI state in plain maps keyed by report ID, which nothing observes.
 */
package cn.seltalio.gaokao.AI

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cn.seltalio.gaokao.AI.widget.AIReportDetail.KeyVolunteerData
import cn.seltalio.gaokao.AI.widget.AIReportDetail.RegionStat
import cn.seltalio.gaokao.AI.widget.AIReportDetail.ReportInterpretationData
import cn.seltalio.gaokao.AI.widget.AIReportDetail.RiskReminderData
import cn.seltalio.gaokao.AI.widget.AIReportDetail.RiskReminderItem
import cn.seltalio.gaokao.AI.widget.AIReportDetail.VolunteerCounts
import cn.seltalio.gaokao.AI.widget.AIReportDetail.VolunteerDetailData
import cn.seltalio.gaokao.AI.widget.AIReportDetail.VolunteerDetailType
import cn.seltalio.gaokao.network.managers.AIManager
import cn.seltalio.gaokao.network.models.AIReportDetailResponse
import cn.seltalio.gaokao.network.models.ProfessionalAnalysisItem
import cn.seltalio.gaokao.network.models.VolunteerReport

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * AI报告详情 ViewModel
 */
class AIReportDetailViewModel : ViewModel() {

    // UI 状态
    private val _uiState = MutableStateFlow(AIReportDetailUiState())
    /**
     * Read-only view of the screen state; only this class replaces _uiState, always with a whole
     * new copy, so collectors see each change as a single emission.
     */
    val uiState: StateFlow<AIReportDetailUiState> = _uiState.asStateFlow()

    // 是否正在上架意向表
    internal val _isSaving = MutableStateFlow(false)
    /**
     * _isSaving is internal rather than private, so other code in the same module can write the
     * flag that this read-only flow exposes.
     */
    val isSaving: StateFlow<Boolean> = _isSaving.asStateFlow()

    // 滚动位置持久化存储 (根据报告ID存储)
    private val scrollPositions = mutableMapOf<String, ScrollPosition>()

    // 志愿明细展开状态持久化存储 (根据报告ID存储)
    private val volunteerDetailExpandedStates = mutableMapOf<String, Boolean>()

    /**
     * 保存指定报告的滚动位置
     */
    fun saveScrollPosition(
        reportId: String,
        scrollIndex: Int,
        scrollOffset: Int
    ) {
        // A second save for the same report overwrites the first; entries live only in this map,
        // so they last as long as this ViewModel instance.
        scrollPositions[reportId] = ScrollPosition(scrollIndex, scrollOffset)
    }

    /**
     * 获取指定报告的滚动位置
     */
    fun getScrollPosition(reportId: String): ScrollPosition {
        // A report never saved gets a fresh default ScrollPosition, so callers never have to
        // handle null.
        return scrollPositions[reportId] ?: ScrollPosition()
    }

    /**
     * 清除指定报告的滚动位置（当需要重置时）
     */
    fun clearScrollPosition(reportId: String) {
        // Removing a key that is not present does nothing.
        scrollPositions.remove(reportId)
    }

    /**
     * 保存指定报告的志愿明细展开状态
     */
    fun saveVolunteerDetailExpandedState(reportId: String, expanded: Boolean) {
        // Like the scroll map, this stores one flag per report ID, and a later call replaces the
        // earlier value.
        volunteerDetailExpandedStates[reportId] = expanded
    }

    /**
     * 获取指定报告的志愿明细展开状态
     */
    fun getVolunteerDetailExpandedState(reportId: String): Boolean {
        // An unknown report ID reads as collapsed (false).
        return volunteerDetailExpandedStates[reportId] ?: false
    }

    /**
     * 清除指定报告的志愿明细展开状态（当需要重置时）
     */
    fun clearVolunteerDetailExpandedState(reportId: String) {
        // Afterwards the getter returns the collapsed default again.
        volunteerDetailExpandedStates.remove(reportId)
    }

    /**
     * 加载报告详情数据
     */
    fun loadReportData(token: String, reportId: String) {
        // Each call starts a new coroutine in viewModelScope, which is cancelled when the
        // ViewModel is cleared; if two loads overlap, whichever finishes last writes the final
        // state.
        viewModelScope.launch {
            // Keeps whatever data is already shown and only raises the loading flag and clears the
            // old error, so the screen can show a spinner over existing content.
            _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)

            // The request is awaited inside the coroutine and returns a Result, so failures arrive
            // as a value and are not thrown here.
            val result = AIManager.getReportDetail(token, reportId)

            // On success the whole state is rebuilt from the response, which also resets any
            // volunteer detail type set with the toggle. On failure the previous data stays and
            // only the loading flag and message change; an exception with a null message falls
            // back to the fixed text.
            result.onSuccess { response ->
                _uiState.value = convertToUiState(response)
            }.onFailure { e ->
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    errorMessage = e.message ?: "加载报告失败"
                )
            }
        }
    }

    /**
     * 将API响应转换为UI状态
     */
    private fun convertToUiState(response: AIReportDetailResponse): AIReportDetailUiState {
        // 提取标签
        val tags = response.tagsMap
        // A missing tagsMap and a missing individual tag list both end up as an empty list, so
        // later code never checks for null.
        val regionTags = tags?.region ?: emptyList()
        val institutionTags = tags?.institution ?: emptyList()
        val majorTags = tags?.major ?: emptyList()
        val priorityTags = tags?.priority ?: emptyList()

        // 解析三大方向选择
        val direction1 = response.threeTopics?.getOrNull(0) ?: ""
        // Only the first three topics are read, by position; with a two-item list direction3 is
        // "", and a fourth item is ignored.
        val direction2 = response.threeTopics?.getOrNull(1) ?: ""
        val direction3 = response.threeTopics?.getOrNull(2) ?: ""

        // 解析各维度解读
        val batchInterp = response.interpretations?.find { it.direction == "批次上" }?.description ?: ""
        // Each lookup takes the first interpretation whose direction matches the literal exactly;
        // a duplicate direction is ignored, and no match gives "".
        val regionInterp = response.interpretations?.find { it.direction == "地域上" }?.description ?: ""
        val schoolInterp = response.interpretations?.find { it.direction == "院校上" }?.description ?: ""
        val majorInterp = response.interpretations?.find { it.direction == "专业上" }?.description ?: ""
        val cityInterp = response.interpretations?.find { it.direction == "职业上" }?.description ?: ""
        val academicInterp = response.interpretations?.find { it.direction == "策略上" }?.description ?: ""
        // The text under 职业上 feeds careerAnalysis, 策略上 feeds strategyAnalysis and 经济上 feeds
        // economicAnalysis in the StrategyAnalysisData built below.
        val careerInterp = response.interpretations?.find { it.direction == "经济上" }?.description ?: ""

        // 解析优先事项
        val priorityList = response.prioritySuggestions?.map { item ->
            PriorityItem(item.priorityItem ?: "", item.sortingReason ?: "")
        } ?: emptyList()

        // 解析行动建议
        val actionSuggestions = response.actionSuggestions
        // A layer exists only when its text is non-null; an empty string still produces a layer
        // with a blank body.
        val rushLayer = actionSuggestions?.rushLayer?.let {
            ActionLayer(
                title = "冲击层",
                content = it
            )
        }
        val steadyLayer = actionSuggestions?.steadyLayer?.let {
            ActionLayer(
                title = "稳妥层",
                content = it
            )
        }
        val secureLayer = actionSuggestions?.secureLayer?.let {
            ActionLayer(
                title = "保底层",
                content = it
            )
        }
        // listOfNotNull keeps the fixed rush, steady, secure order and drops missing layers; if
        // only steadyLayer is present the list has one entry.
        val actionLayers = listOfNotNull(rushLayer, steadyLayer, secureLayer)

        // 志愿明细数据
        val volunteerReport = response.volunteerReport
        // A missing report or type counts as 1; only exactly 2 selects FLAT, so values such as 1
        // or 3 both give GROUPED.
        val volunteerType = volunteerReport?.type ?: 1
        val detailType = if (volunteerType == 2) VolunteerDetailType.FLAT else VolunteerDetailType.GROUPED
        // All three lists are kept whatever the type, so the toggle can switch views without
        // reloading and addToWishlist can pick IDs from either.
        val volunteerDetailData = VolunteerDetailData(
            groupItems = volunteerReport?.professionalGroupVolunteer ?: emptyList(),
            flatItems = volunteerReport?.professionalVolunteer ?: emptyList(),
            analysisItems = volunteerReport?.professionalAnalysis ?: emptyList()
        )

        // 提取重点志愿数据 (professional_analysis)
        val keyVolunteerData = parseKeyVolunteers(volunteerReport?.professionalAnalysis)

        // 解析志愿报告解读数据
        val interpretationData = parseInterpretationData(volunteerReport)

        // The state is built fresh, so fields not passed here take the class defaults; title fills
        // both title and planName, and createTime fills both time fields.
        return AIReportDetailUiState(
            reportData = AIReportData(
                id = response.id ?: "",
                title = response.title ?: "",
                planName = response.title ?: "",
                createTime = response.createTime ?: "",
                generateTime = response.createTime ?: "",
                province = response.province ?: "",
                subjects = response.subject ?: "",
                score = response.score ?: 0,
                rank = response.rank ?: 0,
                count = response.count ?: 0,
                status = response.status ?: 0,
                memberId = response.memberId ?: "",
                regionPreferences = regionTags,
                schoolPreferences = institutionTags,
                majorPreferences = majorTags,
                strategyPreferences = priorityTags,
                batchName = tags?.batch?.firstOrNull() ?: "",
                careerPreferences = tags?.career ?: emptyList(),
                economicPreferences = response.interpretations?.find { it.direction == "经济上" }?.description?.let {
                    // The 经济上 interpretation text is wrapped as a one-element list; without that
                    // interpretation the list is empty.
                    listOf(it)
                } ?: emptyList(),
                tagsMap = tags?.let {
                    // mapOf keeps insertion order, so the seven labels come out in this fixed
                    // order; a null list under any key becomes empty, and a null tagsMap gives an
                    // empty map.
                    mapOf(
                        "批次" to (it.batch ?: emptyList()),
                        "地域" to (it.region ?: emptyList()),
                        "院校" to (it.institution ?: emptyList()),
                        "职业" to (it.career ?: emptyList()),
                        "专业" to (it.major ?: emptyList()),
                        "学费" to (it.tuition ?: emptyList()),
                        "优先" to (it.priority ?: emptyList())
                    )
                } ?: emptyMap()
            ),
            strategyData = StrategyAnalysisData(
                scoreAnalysis = direction1,
                scoreAnalysisDetail = direction2,
                scoreAnalysisExtra = direction3,
                batchAnalysis = batchInterp,
                regionAnalysis = regionInterp,
                schoolAnalysis = schoolInterp,
                majorAnalysis = majorInterp,
                careerAnalysis = cityInterp,
                strategyAnalysis = academicInterp,
                economicAnalysis = careerInterp
            ),
            fillStrategyData = FillStrategyData(
                overview = response.strategyPositioning ?: "",
                regionStrategy = response.regionStrategy ?: "",
                schoolStrategy = response.institutionStrategy ?: "",
                majorStrategy = parseMajorStrategy(response.majorStrategy),
                economicStrategy = response.economicStrategy ?: ""
            ),
            priorityActionData = PriorityActionData(
                priorityItems = priorityList,
                actionLayers = actionLayers
            ),
            volunteerDetailData = volunteerDetailData,
            volunteerDetailType = detailType,
            interpretationData = interpretationData,
            keyVolunteerData = KeyVolunteerData(keyVolunteerData, volunteerType == 2),
            riskReminderData = createMockRiskReminderData(),
            errorMessage = null
        )
    }

    /**
     * 解析专业策略
     */
    private fun parseMajorStrategy(majorStrategyStr: String?): MajorStrategyData {
        // Wraps the raw text unchanged; null becomes "".
        return MajorStrategyData(majorStrategyStr ?: "")
    }

    /**
     * 解析重点志愿数据
     */
    private fun parseKeyVolunteers(professionalAnalysis: List<ProfessionalAnalysisItem>?): List<ProfessionalAnalysisItem> {
        // Passes the analysis list through as is, swapping null for an empty list.
        return professionalAnalysis ?: emptyList()
    }

    /**
     * 解析志愿报告解读数据
     */
    private fun parseInterpretationData(volunteerReport: VolunteerReport?): ReportInterpretationData {
        // 解析地域统计
        val regionStats = volunteerReport?.regionLists?.map { regionList ->
            RegionStat(regionList.province ?: "", regionList.count ?: 0)
        } ?: emptyList()

        // 解析志愿梯度数据
        val volunteerCounts = VolunteerCounts(
            risky = volunteerReport?.chongCount ?: 0,
            stable = volunteerReport?.wenCount ?: 0,
            safe = volunteerReport?.baoCount ?: 0
        )

        // Region entries keep their response order, with a null province as "" and a null count as
        // 0; chongCount, wenCount and baoCount become the risky, stable and safe counts, each
        // defaulting to 0.
        return ReportInterpretationData(
            overallAnalysis = volunteerReport?.overallAnalysis ?: "",
            schoolAnalysis = volunteerReport?.collegeAnalysis ?: "",
            regionAnalysis = volunteerReport?.regionAnalysisText ?: "",
            majorAnalysis = volunteerReport?.majorAnalysisText ?: "",
            regionStats = regionStats,
            volunteerCounts = volunteerCounts
        )
    }

    /**
     * 切换志愿明细展示类型
     */
    fun toggleVolunteerDetailType() {
        // Only the type changes; the data lists stay as they are, which is why convertToUiState
        // keeps both.
        val currentType = _uiState.value.volunteerDetailType
        // Anything that is not GROUPED switches to GROUPED, so repeated calls alternate between
        // the two types.
        val newType = if (currentType == VolunteerDetailType.GROUPED) {
            VolunteerDetailType.FLAT
        } else {
            VolunteerDetailType.GROUPED
        }
        // This choice holds until the next successful load rebuilds the state from the response
        // type.
        _uiState.value = _uiState.value.copy(volunteerDetailType = newType)
    }

    /**
     * 将志愿上架到意向表
     */
    fun addToWishlist(
        token: String,
        onResult: (Boolean, String) -> Unit = { _, _ -> }
    ) {
        // One snapshot is read up front, so every check and every ID below comes from the same
        // state even if a load finishes meanwhile.
        val currentState = _uiState.value
        val reportData = currentState.reportData

        // 验证必要数据
        if (reportData.id.isEmpty()) {
            // Validation failures call onResult synchronously and return without touching
            // isSaving.
            onResult(false, "报告数据未加载")
            return
        }

        // 志愿表名称优先使用 title，否则使用 planName
        val name = reportData.title.ifEmpty { reportData.planName }
        // An empty title therefore stops the save here.
        if (name.isEmpty()) {
            onResult(false, "志愿表名称为空")
            return
        }

        // 获取批次信息
        val block = reportData.batchName

        // 提取 ID 列表
        val volunteerIds = mutableListOf<String>()
        // Which IDs are saved depends on the view currently selected, so toggling before saving
        // changes what is sent.
        val volunteerDetailData = currentState.volunteerDetailData

        if (currentState.volunteerDetailType == VolunteerDetailType.FLAT) {
            // Flat items without an id are skipped; the others are turned into strings in list
            // order.
            volunteerDetailData.flatItems.forEach { item ->
                item.id?.let { id ->
                    volunteerIds.add(id.toString())
                }
            }
        } else {
            // In grouped view, non-null analysis IDs take priority, and group members are only
            // used when no analysis item has an ID.
            val analysisIds = volunteerDetailData.analysisItems.mapNotNull { it.id }
            if (analysisIds.isNotEmpty()) {
                volunteerIds.addAll(analysisIds)
            } else {
                // Per group, the specialList IDs come before the specialList1 IDs; with two groups
                // of A,B / C and D / none the order is A, B, C, D. Duplicates are not removed.
                volunteerDetailData.groupItems.forEach { item ->
                    item.specialList?.forEach { special ->
                        special.id?.let { id ->
                            volunteerIds.add(id.toString())
                        }
                    }
                    // Null specialList1 lists and null IDs are skipped, the same as for
                    // specialList.
                    item.specialList1?.forEach { special1 ->
                        special1.id?.let { id ->
                            volunteerIds.add(id.toString())
                        }
                    }
                }
            }
        }

        // Reached when every source list is empty or has only null IDs.
        if (volunteerIds.isEmpty()) {
            onResult(false, "志愿表数据为空")
            return
        }

        // Set before the coroutine starts, so observers see the saving state at once, before the
        // request begins.
        _isSaving.value = true

        // The callback fires from this coroutine, so callers get the outcome asynchronously,
        // unlike the early validation failures.
        viewModelScope.launch {
            // A null message from saveWishlist reaches onResult as "".
            saveWishlist(token, name, block, volunteerIds) { success, message -> onResult(success, message ?: "") }
        }
    }


    /**
     * 创建模拟数据
     */
    private fun loadMockData() {
        val mockState = AIReportDetailUiState(
            reportData = AIReportData(
                planName = "方案20260101_1",
                createTime = "2026-01-01 18:00",
                province = "湖南",
                subjects = "历史 地理 政治",
                score = 650,
                rank = 112,
                regionPreferences = listOf("山西","北京", "上海","广东"),
                schoolPreferences = listOf("公办", "211", "双一流", "机械五虎", "理工","综合"),
                majorPreferences = listOf("不限专业", "后端开发", "人工智能","电子/半导体","翻译"),
                strategyPreferences = listOf("院校优先", "不限学费")
            ),
            strategyData = StrategyAnalysisData(
                scoreAnalysis = "你的成绩是650分，位次112位，比普通本科线高出204分，所处位置为全省考生的前1%。",
                scoreAnalysisDetail = "你所处的分段，院校选择空间较多，有较多的公办本科院校可以选择。",
                scoreAnalysisExtra = "物化生组合满足大部分理工农医类和部分不限选科的人文社科类专业的选科要求。",
                regionAnalysis = "你选择了北上广深和杭州等互联网重镇，属于\"闯荡型\"考生。你渴望在大学阶段就接触最前沿的行业动态，积累一线城市的实习资源和人脉。",
                schoolAnalysis = "你并不盲目追求985/211，而是更看重学校的专业实力和就业口碑，属于\"务实型\"。在分数有限的情况下，你宁愿选择一所双非但计算机强势的学校，也不愿为了名校牌子而被调剂到冷门专业——这是一个风险较低、回报明确的策略。",
                majorAnalysis = "你希望报考计算机类，数学类，动物医学类专业，其物理+化学+生物的选科组合完全满足这些专业的学科要求，可重点考虑信息技术，数理基础及动物医学等专业方向。",
                careerAnalysis = "你的目标很清晰:进入互联网行业，从事技术类岗位。这意味着，计算机科学与技术、软件工程、人工智能等专业是你的首选。",
                strategyAnalysis = "你以目标院校优先为志愿填报原则，表明其更关注院校选择而非单纯的专业匹配，需在支援安排中优先保障目标院校的录取机会。",
                economicAnalysis = "你对学费有一定敏感度(2-5万/年)，所以我们会帮你筛选公办院校为主，同时推荐性价比较高的、有企业合作背景的特色院校。"
            ),
            fillStrategyData = FillStrategyData(
                overview = "基于你的偏好画像和分数位次情况。志愿方案将围绕\"优先选择高层次院校、聚焦目标专业领域、兼顾地域偏好与学费预算\"三个核心方向展开，以院校层次为锚点，在地域和专业上做柔性调整在确保院校层次的前提下最大化专业匹配度和录取安全性。",
                regionStrategy = "基于考生明确的地域偏好，重点选择长春吉林、沈阳等东北地区城市的院校。核心思路是在满足地域偏好的基础上，充分利用东北地区高校在理工农医领域的传统优势。由于考生目标院校长春大学位于长春市，且该地区院校在计算机、数学等专业方面具有较强的办学实力，能够为考生提供良好的学习环境和专业发展平台。适当考虑北京地区院校作为补充选择，确保在地域偏好与录取机会之间找到最佳平衡点。",
                schoolStrategy = "核心思路是充分利用考生分数优势，优先选择具有保研资格和综合实力较强的院校。重点锁定中西部基础建设院校、具备保研资格的其他院校等层次较高的高校，这些院校不仅在学科建设和师资力量方面具有明显优势，其保研机会和升学资源也能为考生未来深造提供有力支撑。同时适当拓展企业共建院校等层次相对较低但专业特色鲜明的院校，确保在院校优先原则下获得最优的教育资源配置。",
                majorStrategy = MajorStrategyData(
                    description = "专业首选计算机类、临床医学类、电子信息类；次选相近专业如软件工程、生物医学工程等；备选承接专业如信息管理类。候选池目标专业命中多，但竞争集中，需在冲击层和稳妥层合理分布，优先保障专业匹配度。"
                ),
                economicStrategy = "你的预算可覆盖中外合作办学，这是\"低分进名校\"的重要通道：关注长三角211院校的中外合作计算机专业学费虽高，但符合你的预算范围，建议优先考虑"
            ),
            priorityActionData = PriorityActionData(
                priorityItems = listOf(
                    PriorityItem(
                        title = "确保被本科一批次内更高层次的院校录取",
                        content = "基于你明确的\"院校优先\"策略，且成绩位次具备冲击更好平台的条件，应优先利用分数争取院校层次优势。"
                    ),
                    PriorityItem(
                        title = "坚守核心专业方向（计算机科学与技术、软件工程）",
                        content = "你的职业目标明确指向软件工程师和数据分析师，专业是达成职业目标的基础，不宜轻易放弃。"
                    ),
                    PriorityItem(
                        title = "优先在偏好地域（东部地区，特别是鲁苏浙）内选择",
                        content = "地域偏好明确且候选池内有一定数量，应作为筛选院校的重要维度，但可适度放宽至其他东部或发达省会城市。"
                    ),
                    PriorityItem(
                        title = "将学费预算作为筛选条件，而非绝对限制",
                        content = "候选池中大部分院校在预算内，预算约束相对宽松，可作为次要筛选条件，或在冲击更高层次院校时作为补充考量。"
                    )
                ),
                actionLayers = listOf(
                    ActionLayer(
                        title = "冲击层",
                        content = "主攻层次较高的中西部基础建设院校和具备保研资格的院校，通过选择录取分数略高于考生位次的优质院校，在确保专业方向符合预期的前提下争取更高的院校。"
                    ),
                    ActionLayer(
                        title = "稳妥层",
                        content = "选择与考生分数位次相匹配的具备保研资格院校，确保在计算机类等核心专业分数略高于考生位次的稳定录取，兼顾院校声誉与专业发展前景。"
                    ),
                    ActionLayer(
                        title = "保底层",
                        content = "侧重选择录取把握较大的公办本科院校，包括考生目标院校长春大学在内的优质保底选择，确保在控制滑档风险的同时锁定理想的专业方向和地域优势。"
                    )
                )
            ),
            volunteerDetailData = createMockVolunteerData(),
            interpretationData = createMockInterpretationData(),
            keyVolunteerData = createMockKeyVolunteerData(),
            riskReminderData = createMockRiskReminderData()
        )
        _uiState.value = mockState
    }

    /**
     * 创建模拟志愿数据
     */
    private fun createMockVolunteerData(): VolunteerDetailData {
        return VolunteerDetailData()
    }

    /**
     * 创建模拟解读数据
     */

    private fun createMockInterpretationData(): ReportInterpretationData {
        return ReportInterpretationData(
            overallAnalysis = "这张志愿表整体呈 前段冲刺、中段主力、后段保底 的结构。前3个志愿录取概率在14%—30%，主要用来争取更好的院校和城市机会；中间4个志愿集中在38%—65%，是整张表里最值得重点关注的主力区；最后3个志愿在83%—96%，主要负责稳住录取结果。这样的排序更适合正式填报时使用，不是简单按喜欢程度排列。",
            schoolAnalysis = "这张表里的院校整体偏向公办、工科特色较强、电子信息方向明显的学校。像南京邮电大学、杭州电子科技大学、重庆邮电大学、桂林电子科技大学这类院校，都和你的专业兴趣有比较强的对应关系。中间稳妥段里的学校，更多是在院校实力、专业匹配和录取把握之间做平衡。",
            regionAnalysis = "从地域上看，这张表明显优先考虑了新一线、省会和产业机会较集中的城市。南京、杭州、重庆、成都、天津这些城市在前中段出现较多，说明系统优先满足了你对城市发展机会的偏好；到了保底段，地域选择会适度放宽，主要是为了在保证录取安全的同时，尽量不偏离你的整体方向。",
            majorAnalysis = "专业是这张表最集中的一条主线。大部分志愿都围绕计算机、电子信息、自动化、软件、电气等方向展开，说明这张表更偏向「专业连续性」，而不是单纯追求学校层次。即使到了保底段，也没有明显换成无关专业，而是尽量保留你原本关注的专业方向。",
            regionStats = listOf(
                RegionStat("北京", 12),
                RegionStat("上海", 8),
                RegionStat("江苏", 6),
                RegionStat("浙江", 4),
                RegionStat("广东", 3),
                RegionStat("四川", 2)
            ),
            volunteerCounts = VolunteerCounts(
                risky = 10,
                stable = 25,
                safe = 10
            )
        )
    }

    /**
     * 创建模拟重点志愿数据
     */
    private fun createMockKeyVolunteerData(): KeyVolunteerData {
        return KeyVolunteerData(
            volunteers = listOf(
                ProfessionalAnalysisItem(
                    id = null,
                    schoolCode = "1102",
                    schoolName = "清华大学",
                    specialNum = null,
                    spCode = "304",
                    spName = null,
                    rate = "28%",
                    levelTag = "冲",
                    institutionCharacteristics = "学校在电子信息、通信与计算机相关方向上有较强辨识度，整体办学风格偏工科与信息技术导向，和新兴产业方向的连接度较高。",
                    majorAdvantages = "电子信息类本身就是学校较有代表性的方向之一，也和你的专业偏好、职业方向有较强对应，更适合放在冲刺梯度里争取更高质量的选择。",
                    attentionReason = "它虽然属于冲刺志愿，但并不是单纯因为学校更热门而入选，而是在专业方向、城市机会和职业承接上都更符合你的偏好。在冲梯度中，它的综合表现更均衡，所以更适合作为前段重点关注的志愿。"
                ),
                ProfessionalAnalysisItem(
                    id = null,
                    schoolCode = "1101",
                    schoolName = "北京大学",
                    specialNum = null,
                    spCode = "201",
                    spName = null,
                    rate = "32%",
                    levelTag = "冲",
                    institutionCharacteristics = "学校在计算机科学与技术、软件工程等领域具有深厚积淀，学术氛围浓厚，与国内外顶尖科技企业保持紧密合作关系。",
                    majorAdvantages = "计算机类专业是学校的王牌方向，师资力量雄厚，实验室资源丰富，毕业生就业竞争力强，与你的技术追求高度契合。",
                    attentionReason = "作为冲刺志愿，它在学术声誉、行业认可度和地理位置上都具有明显优势，是提升整体志愿层次的重要选择。"
                ),
                ProfessionalAnalysisItem(
                    id = null,
                    schoolCode = "3301",
                    schoolName = "浙江大学",
                    specialNum = null,
                    spCode = "105",
                    spName = null,
                    rate = "45%",
                    levelTag = "稳",
                    institutionCharacteristics = "学校在人工智能、大数据等前沿领域布局较早，产学研结合紧密，创新创业氛围活跃，地处长三角核心区域。",
                    majorAdvantages = "信息类专业集群优势明显，课程设置紧跟行业发展，实习就业机会丰富，是稳妥段中专业匹配度最高的选择之一。",
                    attentionReason = "录取概率相对适中，专业方向与你的兴趣高度吻合，城市发展前景好，是稳妥段最值得重点关注的志愿。"
                )
            )
        )
    }

    /**
     * 创建模拟风险提醒数据
     */
    private fun createMockRiskReminderData(): RiskReminderData {
        // Builds the same five fixed reminders on every call; convertToUiState uses this list for
        // riskReminderData whatever the response contains.
        return RiskReminderData(
            reminders = listOf(
                RiskReminderItem(
                    icon = "图标-特殊类型招生-24.png",
                    title = "特殊类型招生",
                    description = "部分院校含多个专业方向，建议考生详细了解专业分流政策；结合个人兴趣谨慎选择。"
                ),
                RiskReminderItem(
                    icon = "图标-志愿数量-24.png",
                    title = "志愿数量",
                    description = "建议确保填报的志愿数量充足，合理覆盖冲击，稳妥，保底三类院校，避免因志愿数量不足而错失录取机会。"
                ),
                RiskReminderItem(
                    icon = "图标-冲稳保比例-24.png",
                    title = "冲稳保比例",
                    description = "冲击院校比例不宜过高，应确保稳妥和保底院校数量充足，避免因录取概率分布不均而导致落榜或录取结果不理想。"
                ),
                RiskReminderItem(
                    icon = "图标-多校区办学及中外合作办学-24.png",
                    title = "多校区办学及中外合作办学",
                    description = "部分院校存在多个校区，填报时需注意具体专业所在校区及生活安排。如遇中外合作办学问题，需关注其外语要求，学费标准及后续出国安排"
                ),
                RiskReminderItem(
                    icon = "图标-风险提示-24.png",
                    title = "风险提示",
                    description = "本报告主要用于辅助你判断成绩定位，偏好取舍和志愿筛选方向，不直接等同于最终录取结果，报告中的推荐院校、录取概率和策略建议，均基于当前成绩、位次、偏好及历史数据综合生成，正式填报时，仍需以当年院校专业组的招生计划、选科要求、录取规则、学费标准和实际投档情况为准。"
                )
            )
        )
    }
}
