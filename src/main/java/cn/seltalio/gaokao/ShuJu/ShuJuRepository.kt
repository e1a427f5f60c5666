/*
 * Keeps one in-memory ShuJuCache, which callers replace whole or reset to its defaults.
 */
package cn.seltalio.gaokao.ShuJu

class ShuJuRepository {
    var cache: ShuJuCache = ShuJuCache()
        private set

    fun clearCache() {
        cache = ShuJuCache()
    }

    fun updateCache(newCache: ShuJuCache) {
        cache = newCache
    }
}
