/*
 * Represents the school details screen as one of three states: still loading, loaded with school
 * data, or failed with a message.
 */
package cn.seltalio.gaokao.School_detals

import cn.seltalio.gaokao.network.models.SchoolDetailWrapper

// School details screen states
sealed class SchoolDetailState {
    object Loading : SchoolDetailState()
    data class Success(val data: SchoolDetailWrapper) : SchoolDetailState()
    data class Error(val message: String) : SchoolDetailState()
}
