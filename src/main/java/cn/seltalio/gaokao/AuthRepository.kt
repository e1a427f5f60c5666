/*
 * Persists the login token and one-time UI flags in the private "login" SharedPreferences. Every
 * getter reads prefs directly, and every setter writes with apply(), so a new value is visible to
 * the next read at once while the disk write happens in the background. A VIP refresh handshake
 * runs through a flag and a listener. setNeedRefreshAfterVip sets the flag and notifies the
 * process-wide listener. consumeNeedRefreshAfterVip reads and clears the flag, so a page acts on
 * it only once.
 */
package cn.seltalio.gaokao

import android.content.Context

/**
 * 登录状态仓库：token 与登录相关标记保存在 SharedPreferences "login" 中
 */
class AuthRepository(context: Context) {

    /**
     * Taking the application context means the stored preferences object holds no reference to an
     * Activity that may have been passed in.
     */
    private val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @get:JvmName("token")
    val token: String?
        get() = getToken()

    /**
     * Returns null when no token was ever saved or after clearToken.
     */
    fun getToken(): String? = prefs.getString(KEY_TOKEN, null)

    fun saveToken(token: String) {
        prefs.edit().putString(KEY_TOKEN, token).apply()
    }

    fun clearToken() {
        prefs.edit().remove(KEY_TOKEN).apply()
    }

    fun isPhoneNumberObtained(): Boolean = prefs.getBoolean(KEY_PHONE_NUMBER_OBTAINED, false)

    fun setPhoneNumberObtained(obtained: Boolean) {
        prefs.edit().putBoolean(KEY_PHONE_NUMBER_OBTAINED, obtained).apply()
    }

    fun isPrivacyAgreementAccepted(): Boolean = prefs.getBoolean(KEY_PRIVACY_ACCEPTED, false)

    fun acceptPrivacyAgreement() {
        prefs.edit().putBoolean(KEY_PRIVACY_ACCEPTED, true).apply()
    }

    fun isAIPreferenceSaved(): Boolean = prefs.getBoolean(KEY_AI_PREFERENCE_SAVED, false)

    fun setAIPreferenceSaved(saved: Boolean) {
        prefs.edit().putBoolean(KEY_AI_PREFERENCE_SAVED, saved).apply()
    }

    var isAddVolunteerHintShown: Boolean
        get() = prefs.getBoolean(KEY_ADD_VOLUNTEER_HINT_SHOWN, false)
        set(value) = prefs.edit().putBoolean(KEY_ADD_VOLUNTEER_HINT_SHOWN, value).apply()

    /** 模拟填报 AI 帮选后的筛选提示是否还未展示过（首次为 true） */
    fun isAIFilterHintFirstTime(): Boolean = prefs.getBoolean(KEY_AI_FILTER_HINT_FIRST_TIME, true)

    /**
     * Writes the given value as-is, so passing false marks the hint as shown. An absent key reads
     * as true, meaning first time.
     */
    fun setAIFilterHintFirstTimeShown(firstTime: Boolean) {
        prefs.edit().putBoolean(KEY_AI_FILTER_HINT_FIRST_TIME, firstTime).apply()
    }

    /** 开通会员后标记需要刷新，并通知正在显示的页面 */
    fun setNeedRefreshAfterVip() {
        prefs.edit().putBoolean(KEY_NEED_REFRESH_AFTER_VIP, true).apply()
        // The listener runs synchronously on the calling thread after the flag is written. When
        // none is registered, only the flag is set.
        vipChangeListener?.invoke()
    }

    /** 读取并清除“开通会员后需要刷新”标记 */
    fun consumeNeedRefreshAfterVip(): Boolean {
        val need = prefs.getBoolean(KEY_NEED_REFRESH_AFTER_VIP, false)
        // The key is removed only when it was set, so reading a false flag causes no write.
        if (need) prefs.edit().remove(KEY_NEED_REFRESH_AFTER_VIP).apply()
        return need
    }

    /** One listener for the whole process: a later registration replaces the earlier one. */
    fun setVipChangeListener(listener: () -> Unit) {
        vipChangeListener = listener
    }

    companion object {
        private const val PREFS_NAME = "login"
        private const val KEY_TOKEN = "token"
        private const val KEY_PHONE_NUMBER_OBTAINED = "phone_number_obtained"
        private const val KEY_PRIVACY_ACCEPTED = "privacy_agreement_accepted"
        private const val KEY_AI_PREFERENCE_SAVED = "ai_preference_saved"
        private const val KEY_ADD_VOLUNTEER_HINT_SHOWN = "add_volunteer_hint_shown"
        private const val KEY_NEED_REFRESH_AFTER_VIP = "need_refresh_after_vip"
        private const val KEY_AI_FILTER_HINT_FIRST_TIME = "ai_filter_hint_first_time"

        /**
         * Kept in the companion, so it is shared by every AuthRepository instance.
         * setNeedRefreshAfterVip on any instance reaches a listener registered through any other
         * instance.
         */
        private var vipChangeListener: (() -> Unit)? = null
    }
}
