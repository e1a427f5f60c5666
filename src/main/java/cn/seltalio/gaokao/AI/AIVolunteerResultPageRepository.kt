/*
 * Caches one generated volunteer table as JSON under a single key in private SharedPreferences, so
 * each save replaces the previous one. getResult returns null when nothing is stored or when the
 * stored JSON fails to parse.
 */
package cn.seltalio.gaokao.AI

import android.app.Application
import android.content.Context
import cn.seltalio.gaokao.network.models.GenerateVolunteerTableResult
import com.google.gson.Gson

/**
 * 一键生成的志愿表缓存：生成页存入，结果页读出（SharedPreferences 中的一段 JSON）
 */
class AIVolunteerResultPageRepository(application: Application) {
    private val prefs = application.getSharedPreferences("ai_volunteer_result", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun saveResult(result: GenerateVolunteerTableResult) {
        prefs.edit().putString("result", gson.toJson(result)).apply()
    }

    fun getResult(): GenerateVolunteerTableResult? = try {
        prefs.getString("result", null)?.let { gson.fromJson(it, GenerateVolunteerTableResult::class.java) }
    } catch (e: Exception) {
        null
    }
}
