/*
 * Holds everything the school detail screen shows as one immutable value whose fields all have
 * defaults, so an empty state needs no arguments. The companion factory flattens a
 * SchoolDetailWrapper into it: basic and admission fields come from its content section, the name
 * from its two config sections, and site, addresses and images from optional sections that may
 * leave those fields null.
 */
package cn.seltalio.gaokao.School_detals

import cn.seltalio.gaokao.network.models.SchoolDetailWrapper

/**
 * UI 状态数据类，用于表示学校详情界面的当前状态
 * 封装了UI显示所需的所有数据和状态信息
 */
data class SchoolDetailUiState(
    // 学校基本信息
    val schoolName: String = "",              // 学校名称
    val content: String = "",                 // 学校简介内容
    val masterNum: Int = 0,                   // 硕士专业数量
    val doctorNum: Int = 0,                   // 博士专业数量
    val subjectNum: Int = 0,                  // 学科数量
    val areaNum: Int = 0,                     // 专业领域数量

    // 录取信息
    val createDate: Int = 0,                  // 建校年份
    val type: String = "",                    // 学校类型
    val batchName: String = "",               // 录取批次
    val belong: String = "",                  // 所属部门

    // 详细信息
    val schoolSite: String? = null,           // 学校官网
    val addressList: List<String>? = null,    // 学校分校区地址列表
    val contentDetail: String? = null,        // 学校详细介绍

    // 图片相关
    val backgroundImage: String? = null,      // 背景图片URL
    val imageList: List<String>? = null,      // 图片URL列表

    // 状态标记
    val isLoading: Boolean = false,           // 加载状态
    val errorMessage: String? = null          // 错误信息
) {
    /**
     * The factory never sets isLoading or errorMessage, so any state it builds is not loading and
     * has no error.
     */
    companion object {
        /**
         * 从API响应数据转换为UI状态对象
         * @param wrapper API返回的学校详情数据包装类
         * @return 对应的UI状态对象
         */
        fun fromDetailWrapper(wrapper: SchoolDetailWrapper): SchoolDetailUiState {
            // content is read without null checks, so its fields are required, while the other
            // three sections may be null.
            val content = wrapper.content
            val configDetailAll = wrapper.configDetailAll
            val configDetail = wrapper.configDetail
            val schoolDetail = wrapper.schoolDetail

            // 提取学校名称，优先从ConfigDetailAll取，其次从ConfigDetail取
            val name = configDetailAll?.schoolName
                ?: configDetail?.schoolName
                ?: ""

            // When schoolDetail or configDetailAll is null, their fields stay null rather than
            // empty; for example, a missing configDetailAll gives null backgroundImage and
            // imageList, and the name then comes from configDetail alone.
            return SchoolDetailUiState(
                schoolName = name,
                content = content.content,
                masterNum = content.masterNum,
                doctorNum = content.doctorNum,
                subjectNum = content.subjectNum,
                areaNum = content.areaNum,
                createDate = content.createDate,
                type = content.type,
                batchName = content.batchName,
                belong = content.belong,
                schoolSite = schoolDetail?.schoolSite,
                addressList = schoolDetail?.addressList,
                contentDetail = schoolDetail?.contentDetail,
                backgroundImage = configDetailAll?.backgroundImage,
                imageList = configDetailAll?.imageList
            )
        }
    }
}
