/*
 * Keeps one member record in three tiers: a volatile in-memory field, then JSON in private
 * SharedPreferences, and only then a network fetch through MemberManager. A successful fetch fills
 * both caches, and clear() empties both.
 */
package cn.seltalio.gaokao.network.managers

import com.google.gson.Gson
import android.content.Context
import android.content.SharedPreferences
import cn.seltalio.gaokao.network.models.MemberInfoResonse

/**
 * 成员信息仓库
 * 负责从本地缓存或远程获取成员信息
 */
class MemberRepository(context: Context) {
    
    private val prefs: SharedPreferences = context.getSharedPreferences("member_info_prefs", Context.MODE_PRIVATE)
    private val gson = Gson()
    
    // 内存缓存
    @Volatile
    private var cachedMemberInfo: MemberInfoResonse? = null
    
    companion object {
        private const val KEY_MEMBER_INFO = "cached_member_info"
    }
    
    /**
     * 获取成员信息（优先从内存缓存，其次从 SharedPreferences，最后从网络）
     */
    suspend fun get(ksToken: String): MemberInfoResonse? {
        // 1. 先查内存缓存
        cachedMemberInfo?.let { return it }
        
        // 2. 再查 SharedPreferences
        val cachedJson = prefs.getString(KEY_MEMBER_INFO, null)
        // The cache is not keyed by token, so a stored record is returned for any ksToken until
        // clear() runs.
        if (cachedJson != null) {
            // If the stored JSON cannot be parsed, the exception is swallowed and control falls
            // through to the network fetch.
            try {
                cachedMemberInfo = gson.fromJson(cachedJson, MemberInfoResonse::class.java)
                return cachedMemberInfo
            } catch (e: Exception) {
            }
        }
        
        // 3. 从网络拉取
        return fetchAndCache(ksToken)
    }
    
    /**
     * 从网络拉取并缓存
     */
    private suspend fun fetchAndCache(ksToken: String): MemberInfoResonse? {
        try {
            val result = MemberManager.getMemberInfo(ksToken)
            // On any failure the method returns null and leaves both caches unchanged, so earlier
            // cached data survives a failed refresh.
            if (result.success && result.result != null) {
                // 缓存到内存
                cachedMemberInfo = result.result
                
                // 保存到 SharedPreferences
                try {
                    val json = gson.toJson(result.result)
                    prefs.edit().putString(KEY_MEMBER_INFO, json).apply()
                } catch (e: Exception) {
                }
                return result.result
            }
        } catch (e: Exception) {
        }
        return null
    }
    
    /**
     * 更新成员信息（强制网络获取）
     */
    suspend fun update(token: String): MemberInfoResonse? {
        // Skips both cache reads but overwrites them on success; on failure it returns null while
        // the old copy remains for later get calls.
        return fetchAndCache(token)
    }
    
    /**
     * 清理缓存
     */
    fun clear() {
        cachedMemberInfo = null
        prefs.edit().remove(KEY_MEMBER_INFO).apply()
    }
}
