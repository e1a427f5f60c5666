/*
 * Keeps the user's selected schools and their selected specials in an in-memory map, one
 * repository per instance id, and persists each map as a single JSON string in that instance's
 * SharedPreferences. Map keys combine the school code with an optional special number. The map is
 * read from preferences on first access, and every write method changes it and then rewrites the
 * whole JSON. All public methods are synchronized on the repository, so calls on one instance
 * never interleave. Callers obtain repositories through the companion, which caches one per
 * instance id and resolves the no-argument getInstance through currentInstanceId, so
 * setCurrentInstanceId must run first to target a non-default instance.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.ConcurrentHashMap

/**
 * 多实例的选中状态仓库
 *
 * 多实例支持：每个实例拥有独立的 SharedPreferences
 * - 默认实例: "selected_specials" (instanceId 为空时)
 * - 其他实例: "selected_specials_{instanceId}"
 *
 * 要点：
 * - 构造函数接收 context 和 instanceId，支持多实例隔离
 * - lazy 初始化：数据在首次访问时才从 SharedPreferences 读取
 * - 使用 synchronized 关键字保证线程安全
 * - 使用 ConcurrentHashMap 缓存实例（线程安全）
 *
 * 注：getInstance(context) 使用 currentInstanceId（当前关注实例）
 */
class SelectedRepository private constructor(
    context: Context,
    instanceId: String
) {
    private val prefsName = if (instanceId.isEmpty()) "selected_specials" else "selected_specials_$instanceId"
    private val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    private val gson = Gson()

    // lazy 初始化
    private val data: MutableMap<String, SelectedItem> by lazy { loadFromPrefs() }

    /**
     * Returns an empty map when nothing was stored; on any parse failure it erases this instance's
     * preferences so the same bad JSON is not read again, and starts empty.
     */
    private fun loadFromPrefs(): MutableMap<String, SelectedItem> {
        val json = prefs.getString("data", null)
        if (json == null) return mutableMapOf()

        return try {
            // The TypeToken keeps the generic key and value types, so Gson builds SelectedItem
            // values instead of plain nested maps.
            val type = object : TypeToken<MutableMap<String, SelectedItem>>() {}.type
            gson.fromJson<MutableMap<String, SelectedItem>>(json, type).mapValues {
                // Gson 可能给出 null 的 specials，替换为可变的新列表
                it.value.copy(specials = it.value.specials?.toMutableList() ?: mutableListOf())
            }.toMutableMap()
        } catch (e: Exception) {
            prefs.edit().clear().apply()
            mutableMapOf()
        }
    }

    /**
     * Example: school code 1001 with special number 02 gives 1001_02; a null special number gives
     * just 1001, so all specials of that school share one entry.
     */
    private fun generateKey(schoolCode: String, specialNum: String?): String =
        specialNum?.let { "${schoolCode}_$it" } ?: schoolCode

    private fun logCurrentData(action: String) {
    }

    private fun saveToPrefs() {
        // Every write replaces the whole map under the single key data; apply updates the
        // in-memory preferences at once and writes to disk in the background.
        prefs.edit().putString("data", gson.toJson(data)).apply()
    }

    // ========== 写操作 ==========

    @Synchronized
    fun add(
        schoolId: String,
        schoolCode: String,
        schoolName: String,
        specialNum: String?,
        rate: String,
        rateType: String?,
        specialId: String,
        specialName: String,
        specialRate: String,
        specialRemark: String = "",
        schoolEnrollmentType: String? = null,
        specialEnrollmentType: String? = null,
        maxSpecials: Int? = null,
        year: Int = 0
    ): Boolean {
        // The limit applies only to keys with a special number; with maxSpecials 6 and six
        // specials already under the key, the call returns false and changes nothing.
        val key = generateKey(schoolCode, specialNum)
        if (maxSpecials != null && specialNum != null && getSelectedCount(key) >= maxSpecials) {
            return false
        }

        val existing = data[key]
        if (existing != null) {
            // A special that is already present counts as success without rewriting preferences,
            // and the school-level fields of an existing entry are left as they were.
            if (existing.specials.any { it.id == specialId }) return true
            existing.specials.add(SelectedSpecials(specialId, specialName, specialRate, specialRemark, specialEnrollmentType))
            saveToPrefs()
            logCurrentData("添加 key=$key specialId=$specialId")
        } else {
            // A new entry always starts with acceptAdjustment 1.
            data[key] = SelectedItem(
                schoolId, schoolCode, schoolName, specialNum, rate, rateType,
                mutableListOf(SelectedSpecials(specialId, specialName, specialRate, specialRemark, specialEnrollmentType)),
                1,
                schoolEnrollmentType,
                year
            )
            saveToPrefs()
            logCurrentData("新建添加 key=$key specialId=$specialId")
        }
        return true
    }

    @Synchronized
    fun addAll(entries: List<AddEntry>, year: Int = 0) {
        // Unlike add, no maxSpecials limit is checked here, and preferences are saved once after
        // the whole batch rather than per entry.
        entries.forEach { e ->
            val key = generateKey(e.schoolCode, e.specialNum)
            val existing = data[key]
            if (existing != null) {
                if (existing.specials.any { it.id == e.specialId }) return@forEach
                existing.specials.add(SelectedSpecials(e.specialId, e.specialName, e.specialRate, e.specialRemark, e.specialEnrollmentType))
            } else {
                data[key] = SelectedItem(
                    e.schoolId, e.schoolCode, e.schoolName, e.specialNum, e.rate, e.rateType,
                    mutableListOf(SelectedSpecials(e.specialId, e.specialName, e.specialRate, e.specialRemark, e.specialEnrollmentType)),
                    e.acceptAdjustment,
                    e.schoolEnrollmentType,
                    year
                )
            }
        }
        saveToPrefs()
    }

    @Synchronized
    fun remove(specialId: String) {
        val iter = data.iterator()
        while (iter.hasNext()) {
            val (key, item) = iter.next()
            // removeAll returns false when this entry lacks the id, so the loop moves on; the
            // first entry that held the id ends the search.
            if (!item.specials.removeAll { it.id == specialId }) continue

            // An entry left with no specials is dropped through the iterator, which allows removal
            // while the map is being iterated.
            if (item.specials.isEmpty()) iter.remove()
            saveToPrefs()
            logCurrentData("删除 specialId=$specialId")
            return
        }
    }

    @Synchronized
    fun checkAndClearByYear(currentYear: Int) {
        // A cached year of 0 means the map is empty or its first entry was stored without a year,
        // so nothing is cleared; a cached year that differs from currentYear clears every entry.
        val cachedYear = getCachedYear()
        if (cachedYear != 0 && cachedYear != currentYear) {
            data.clear()
            saveToPrefs()
        }
    }

    @Synchronized
    fun clear() {
        data.clear()
        saveToPrefs()
    }

    // ========== 读操作 ==========

    @Synchronized
    fun getCachedYear() = data.values.firstOrNull()?.year ?: 0

    /**
     * Returns a new map, but its SelectedItem values are the same objects the repository holds.
     */
    @Synchronized
    fun getAllData(): Map<String, SelectedItem> = data.toMap()

    @Synchronized
    fun getAllEntries(): Collection<SelectedItem> = data.values

    @Synchronized
    fun isSelected(specialId: String): Boolean {
        return data.values.any { it.specials.any { s -> s.id == specialId } }
    }

    /**
     * 获取所有已选专业ID集合
     */
    @Synchronized
    fun getAllSelectedIds(): Set<String> {
        // The set drops duplicates when one special id appears under more than one entry.
        val ids = mutableSetOf<String>()
        data.values.forEach { item -> item.specials.forEach { sp -> ids.add(sp.id) } }
        return ids
    }

    /**
     * Counts entries, one per key, not specials: two specials under one key give 1 here and 2 from
     * getTotalSpecialCount.
     */
    @Synchronized
    fun getTotalSelectedCount() = data.size

    @Synchronized
    fun getTotalSpecialCount(): Int = data.values.sumOf { it.specials.size }

    @Synchronized
    fun getSelectedCount(key: String): Int {
        return data[key]?.specials?.size ?: 0
    }

    @Synchronized
    fun hasGroupEntries(): Boolean {
        // True when any entry was stored with a special number, meaning it is keyed by school code
        // plus group.
        return data.values.any { it.specialNum != null }
    }

    @Synchronized
    fun updateAcceptAdjustment(schoolCode: String, specialNum: String?, value: Int) {
        val key = generateKey(schoolCode, specialNum)
        val item = data[key]
        // When no entry exists for the key, nothing changes and nothing is saved.
        if (item != null) {
            item.acceptAdjustment = value
            saveToPrefs()
        }
    }

    @Synchronized
    fun hasAnySelected(): Boolean = data.isNotEmpty()


    companion object {
        // 使用 ConcurrentHashMap 缓存实例
        private val instances = ConcurrentHashMap<String, SelectedRepository>()

        // Volatile, so a switch made on one thread is seen by getInstance on another; the setter
        // gets a different JVM name because its default name would clash with
        // setCurrentInstanceId.
        @Volatile
        @set:JvmName("putCurrentInstanceId")
        var currentInstanceId: String = ""

        /** 切换当前关注的实例（志愿表 id，空为默认实例） */
        fun setCurrentInstanceId(instanceId: String) {
            currentInstanceId = instanceId
        }

        /**
         * 获取当前实例的 Repository
         * @param context 上下文
         */
        fun getInstance(context: Context): SelectedRepository {
            return getInstance(context, currentInstanceId)
        }

        /**
         * 获取指定实例的 Repository
         * @param context 上下文
         * @param instanceId 实例ID
         */
        fun getInstance(context: Context, instanceId: String): SelectedRepository {
            // Under a race getOrPut may build a second repository, but only one is stored and
            // returned; the application context keeps cached instances from holding a
            // shorter-lived context.
            return instances.getOrPut(instanceId) {
                SelectedRepository(context.applicationContext, instanceId)
            }
        }
    }
}
