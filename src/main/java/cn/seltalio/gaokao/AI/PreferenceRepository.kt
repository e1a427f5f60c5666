/*
 * Persists one UserPreference as a JSON string under a single key in app-private shared
 * preferences. Save overwrites that entry, get decodes it back or falls back to defaults, and
 * clear removes it.
 */
package cn.seltalio.gaokao.AI

import android.content.Context
import android.content.SharedPreferences
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class PreferenceRepository(context: Context) {
    companion object {
        private const val PREF_NAME = "user_preference"
        private const val KEY_PREFERENCE = "preference_data"
    }

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    private val json = Json {
        // Lets stored JSON with keys that UserPreference does not declare still decode instead of
        // failing.
        ignoreUnknownKeys = true
    }

    fun savePreference(preference: UserPreference) {
        val jsonString = json.encodeToString(preference)
        // apply commits to memory at once and writes to disk in the background, so a get right
        // after save sees the new value.
        prefs.edit().putString(KEY_PREFERENCE, jsonString).apply()
    }

    fun getPreference(): UserPreference {
        val jsonString = prefs.getString(KEY_PREFERENCE, null)
        return try {
            if (jsonString != null) {
                json.decodeFromString<UserPreference>(jsonString)
            } else {
                UserPreference() // 返回默认值
            }
        } catch (e: Exception) {
            UserPreference() // 解析失败返回默认值
        }
    }

    // 清除偏好数据
    fun clearPreference() {
        prefs.edit().remove(KEY_PREFERENCE).apply()
    }
}
