/*
 * Keeps in-memory caches for the hot school list and the member info, so repeated calls on the
 * same instance can skip the network. The school list is reused only while province and score
 * match and the cached list is non-empty. Member info is fetched at most once, whether or not the
 * fetch succeeds, until clearCache resets both caches and the flag.
 */
package cn.seltalio.gaokao.HomePage.hotSchool

import cn.seltalio.gaokao.App
import cn.seltalio.gaokao.network.managers.HomePageNewManager
import cn.seltalio.gaokao.network.models.ApiResult
import cn.seltalio.gaokao.network.models.HotSchoolResponse
import cn.seltalio.gaokao.network.models.MemberInfoResonse

class HotSchoolRepository {

    /**
     * Holds the last successful list with the province and score it was stored under; it is null
     * until the first successful fetch or after clearCache.
     */
    private var cache: HotSchoolCache? = null
    private var hasFetchedMemberInfo: Boolean = false
    private var memberInfoCache: MemberInfoResonse? = null

    suspend fun getHotSchoolList(
        userId: String,
        province: String,
        score: String
    ): ApiResult<HotSchoolResponse> {
        // 检查缓存
        cache?.let {
            // A hit needs both keys to match and a non-empty list, so an empty cached list always
            // goes back to the network.
            if (it.province == province && it.score == score && it.data.isNotEmpty()) {
                return ApiResult(
                    success = true,
                    code = 200,
                    message = "缓存数据",
                    result = HotSchoolResponse(it.data)
                )
            }
        }

        // 调用网络
        val result = HomePageNewManager.getHotSchoolList(userId)

        // 成功后更新缓存（无论数据多少）
        if (result.success && result.result != null) {
            cache = HotSchoolCache(
                data = result.result.list,
                province = province,
                score = score
            )
        }

        return result
    }

    /**
     * 获取会员信息（异步，不阻塞UI）
     */
    suspend fun getMemberInfo(token: String): MemberInfoResonse? {
        // This flag is set after the first attempt even when the call throws, so a failed fetch is
        // not retried until clearCache.
        if (hasFetchedMemberInfo) {
            return memberInfoCache
        }
        return try {
            val info = App.getMemberRepository().update(token)
            memberInfoCache = info
            hasFetchedMemberInfo = true
            info
        } catch (e: Exception) {
            // If the first attempt fails, memberInfoCache is still null, so null is returned.
            hasFetchedMemberInfo = true
            memberInfoCache  // 失败时返回旧缓存
        }
    }

    fun clearCache() {
        cache = null
        memberInfoCache = null
        hasFetchedMemberInfo = false
    }
}
