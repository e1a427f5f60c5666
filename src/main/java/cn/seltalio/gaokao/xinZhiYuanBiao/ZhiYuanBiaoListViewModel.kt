/*
 * Holds the state for a paged list of aspiration tables and loads it page by page with the stored
 * token. loadList fetches one page, replacing the data on page 1 and appending it on later pages,
 * then publishes the merged list through listState. loadMore and refresh only choose the page
 * number, and deleteAspiration reloads from page 1 after a successful delete. Each load also
 * starts a separate member-info fetch that updates userVipType.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import cn.seltalio.gaokao.App
import cn.seltalio.gaokao.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ZhiYuanBiaoListViewModel(application: Application) : AndroidViewModel(application) {

    private val authRepository = AuthRepository(application)

    // 列表状态
    private val _listState = MutableStateFlow<ZhiYuanBiaoListState>(ZhiYuanBiaoListState.Loading)
    val listState: StateFlow<ZhiYuanBiaoListState> = _listState

    // 当前页码
    private val _currentPage = MutableStateFlow(1)
    val currentPage: StateFlow<Int> = _currentPage

    // 是否还有更多数据
    private val _hasMore = MutableStateFlow(true)
    val hasMore: StateFlow<Boolean> = _hasMore

    // 是否正在加载更多
    private val _isLoadingMore = MutableStateFlow(false)
    val isLoadingMore: StateFlow<Boolean> = _isLoadingMore

    // 当前数据列表
    private val _dataList = MutableStateFlow<List<cn.seltalio.gaokao.network.models.AspirationList2026Response>>(emptyList())
    val dataList: StateFlow<List<cn.seltalio.gaokao.network.models.AspirationList2026Response>> = _dataList

    // 用户vip类型
    private val _userVipType = MutableStateFlow<Int?>(null)
    val userVipType: StateFlow<Int?> = _userVipType

    /**
     * 加载会员信息
     */
    fun loadMemberInfo(token: String) {
        viewModelScope.launch {
            try {
                // Runs in its own coroutine, so loadList does not wait for it; a null response
                // keeps the previous vip type.
                val response = App.memberRepository.update(token)
                if (response != null) {
                    _userVipType.value = response.vipType
                }
            } catch (_: Exception) {
                // 忽略会员信息加载失败的错误
            }
        }
    }

    /**
     * 删除志愿表
     */
    fun deleteAspiration(aspirationId: String) {
        viewModelScope.launch {
            val token = authRepository.getToken()
            if (token.isNullOrEmpty()) {
                // Without a token the delete is dropped and no state changes.
                return@launch
            }

            try {
                val result = cn.seltalio.gaokao.network.managers.AspirationManager.deleteAspiration2026(token, aspirationId)

                // A successful delete reloads from page 1, which replaces dataList and resets
                // currentPage.
                if (result.success) {
                    // 删除成功，刷新列表
                    refresh()
                } else {
                    Log.e("ZhiYuanBiaoListViewModel", "删除失败: ${result.message}")
                }
            } catch (e: Exception) {
                Log.e("ZhiYuanBiaoListViewModel", "删除异常: ${e.message}", e)
            }
        }
    }

    /**
     * 加载志愿表列表
     * @param pageSize 每页数量
     * @param pageNum 页码
     */
    fun loadList(pageSize: Int = 10, pageNum: Int = 1) {
        viewModelScope.launch {
            // 获取token
            val token = authRepository.getToken()
            // A missing token shows an error even for load-more pages.
            if (token.isNullOrEmpty()) {
                _listState.value = ZhiYuanBiaoListState.Error("未登录")
                return@launch
            }

            // 加载会员信息
            loadMemberInfo(token)

            // 如果是第一次加载，设置为Loading状态
            if (pageNum == 1) {
                _listState.value = ZhiYuanBiaoListState.Loading
            } else {
                // Later pages keep the current list visible and only raise isLoadingMore.
                _isLoadingMore.value = true
            }

            try {
                val result = cn.seltalio.gaokao.network.managers.AspirationManager.getAspirationList2026(token, pageSize, pageNum)

                if (result.success && result.result != null) {
                    val newData = result.result

                    // 更新数据列表
                    if (pageNum == 1) {
                        _dataList.value = newData
                    } else {
                        // Appends the new page, e.g. 10 loaded items plus a second page of 10 give
                        // 20.
                        _dataList.value = _dataList.value + newData
                    }

                    // hasMore below becomes false once a page returns fewer than pageSize items,
                    // e.g. 7 of 10; a full page of 10 leaves it true.
                    _listState.value = ZhiYuanBiaoListState.Success(_dataList.value)

                    // 判断是否还有更多数据
                    _hasMore.value = newData.size >= pageSize
                    // currentPage changes only on success, so after a failed page loadMore
                    // requests the same page again.
                    _currentPage.value = pageNum
                } else {
                    val errorMsg = result.message ?: "加载失败"
                    // Failures on later pages are silent: listState keeps the last Success.
                    if (pageNum == 1) {
                        _listState.value = ZhiYuanBiaoListState.Error(errorMsg)
                    }
                }
            } catch (e: Exception) {
                if (pageNum == 1) {
                    _listState.value = ZhiYuanBiaoListState.Error("网络请求异常: ${e.message}")
                }
            } finally {
                // Clearing this on every path stops a failed load-more from blocking later
                // loadMore calls.
                _isLoadingMore.value = false
            }
        }
    }

    /**
     * 加载更多
     */
    fun loadMore(pageSize: Int = 10) {
        if (!_isLoadingMore.value && _hasMore.value) {
            // The next page follows the last page that loaded, e.g. currentPage 3 requests page 4.
            val nextPage = _currentPage.value + 1
            loadList(pageSize, nextPage)
        }
    }

    /**
     * 刷新列表
     */
    fun refresh(pageSize: Int = 10) {
        // Page 1 sets listState back to Loading and replaces the list instead of appending.
        loadList(pageSize, 1)
    }
}
