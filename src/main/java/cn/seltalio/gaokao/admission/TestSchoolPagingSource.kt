/*
 * Loads pages of school records from MatchSchoolManager.getTestSchoolDetailNew for Paging, using
 * 1-based page numbers as keys and filter fields fixed at construction. load turns a successful
 * response into a page and a failed or thrown one into LoadResult.Error, and getRefreshKey derives
 * the page to restart from using the nearest loaded page. The companion function makes the same
 * call for a single page and wraps the outcome in Result.
 */
package cn.seltalio.gaokao.admission

import androidx.paging.PagingSource
import androidx.paging.PagingState
import cn.seltalio.gaokao.network.managers.MatchSchoolManager
import cn.seltalio.gaokao.network.models.testSchoolDetailNew
import cn.seltalio.gaokao.network.models.testSchoolDetailNew_list

/**
 * 测试学校详情 PagingSource，支持分页加载
 */
class TestSchoolPagingSource(
    private val token: String,
    private val province: String? = "",
    private val city: String? = "",
    private val type: String? = "",
    private val levelLabel: String? = "",
    private val nature: String? = "",
    private val schoolBatch: String? = "",
    private val status: Int? = 0
) : PagingSource<Int, testSchoolDetailNew_list>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, testSchoolDetailNew_list> {
        // A null key means the first load, so paging starts at page 1.
        val page = params.key ?: 1
        val pageSize = params.loadSize

        return try {
            // 调用 API
            val apiResult = MatchSchoolManager.getTestSchoolDetailNew(
                token, province, city, type, levelLabel, nature, schoolBatch,
                pageSize.toString(), page.toString(), status
            )

            val result = apiResult.result
            val listSize = result?.list?.size ?: 0
            if (apiResult.success && apiResult.result != null) {
                val testSchoolData = apiResult.result!!

                // 判断是否还有下一页：当返回的数据量小于请求的 pageSize 时，说明已经是最后一页
                val currentPageSize = testSchoolData.list.size
                // Example: asking for 20 and getting 12 ends paging, while getting exactly 20
                // requests page + 1, which then comes back short or empty and ends it.
                val nextKey = if (currentPageSize < pageSize) {
                    null // 没有下一页了，返回完整数据量小于请求量，说明是最后一页
                } else {
                    page + 1
                }

                LoadResult.Page(
                    data = testSchoolData.list,
                    prevKey = if (page == 1) null else page - 1,  //返回第1页时，没有上一页
                    nextKey = nextKey
                )
            } else {
                // A failed or null result becomes an error carrying the server message, or a
                // default text when there is none.
                LoadResult.Error(
                    Exception(apiResult.message ?: "获取数据失败")
                )
            }
        } catch (e: Exception) {
            // Exceptions from the network call are reported to Paging as an error instead of being
            // thrown.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, testSchoolDetailNew_list>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Example: an anchor in a page with prevKey 2 gives 3; on page 1 prevKey is null, so
            // nextKey 2 minus 1 gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    companion object {
        /**
         * 直接调用 API 获取测试学校详情
         */
        suspend fun getTestSchoolDetail(
            token: String?,
            province: String? = "",
            city: String? = "",
            type: String? = "",
            levelLabel: String? = "",
            nature: String? = "",
            schoolBatch: String? = "",
            status: Int? = 0,
            pageNum: String? = "1",
            pageSize: String? = "5"
        ): Result<testSchoolDetailNew> {
            return try {
                // pageNum and pageSize are passed on as strings, and a null token is sent as an
                // empty string.
                val apiResult = MatchSchoolManager.getTestSchoolDetailNew(
                    token ?: "", province, city, type, levelLabel, nature, schoolBatch,
                    pageSize, pageNum, status
                )

                val listSize = apiResult.result?.list?.size ?: 0
                val resultSize = apiResult.result?.size
                if (apiResult.success && apiResult.result != null) {
                    Result.success(apiResult.result!!)
                } else {
                    Result.failure(Exception(apiResult.message ?: "获取数据失败"))
                }
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }
}
