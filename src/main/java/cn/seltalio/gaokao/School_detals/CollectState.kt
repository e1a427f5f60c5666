/*
 * Sealed set of states: idle, loading, or success or error carrying a message.
 */
package cn.seltalio.gaokao.School_detals

sealed class CollectState {
	object Idle : CollectState()
	object Loading : CollectState()
	data class Success(val message: String) : CollectState()
	data class Error(val message: String) : CollectState()
}
