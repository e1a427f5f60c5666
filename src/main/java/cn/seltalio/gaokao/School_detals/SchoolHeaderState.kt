package cn.seltalio.gaokao.School_detals

import cn.seltalio.gaokao.network.models.SchoolHeader

/**
 * 表示学校头部信息加载 / 成功 / 失败的不同状态。
 *
 * 该密封类用于在 UI 层展示加载状态、成功数据或错误信息。
 */
sealed class SchoolHeaderState {
    /** 数据正在加载中 */
    object Loading : SchoolHeaderState()

    /**
     * 加载成功并包含数据。
 *
 * @property data 学校头部数据对象。
     */
    data class Success(val data: SchoolHeader) : SchoolHeaderState()

    /**
     * 加载失败并包含错误信息。
 *
 * @property message 错误描述信息。
     */
    data class Error(val message: String) : SchoolHeaderState()
}
