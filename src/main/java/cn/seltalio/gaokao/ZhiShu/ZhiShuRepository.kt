/*
 * Keeps the five 知数 caches in one place, where each one is swapped out whole by its own update
 * method. The private setters mean outside code can read a cache but can change it only through
 * these methods. clearAll puts every cache back to a freshly built default.
 */
package cn.seltalio.gaokao.ZhiShu

/**
 * 知数模块的缓存容器类
 */
class ZhiShuRepository {
    // 缓存容器
    var yuanXiaoCache = YuanXiaoCache()
        private set
    var zhuanYeCache = ZhuanYeCache()
        private set
    var xinChouCache = XinChouCache()
        private set
    var diQuCache = DiQuCache()
        private set
    var gaoKaoCache = GaoKaoCache()
        private set

    /**
     * 更新院校缓存
     */
    fun updateYuanXiaoCache(cache: YuanXiaoCache) {
        yuanXiaoCache = cache
    }

    /**
     * 更新专业缓存
     */
    fun updateZhuanYeCache(cache: ZhuanYeCache) {
        zhuanYeCache = cache
    }

    /**
     * 更新薪酬缓存
     */
    fun updateXinChouCache(cache: XinChouCache) {
        xinChouCache = cache
    }

    /**
     * 更新地区缓存
     */
    fun updateDiQuCache(cache: DiQuCache) {
        diQuCache = cache
    }

    /**
     * 更新高考缓存
     */
    fun updateGaoKaoCache(cache: GaoKaoCache) {
        gaoKaoCache = cache
    }

    /**
     * 清除所有缓存
     */
    fun clearAll() {
        // This builds new default instances instead of nulling the fields, so readers never see
        // null after a clear and always get a cache with its default values.
        yuanXiaoCache = YuanXiaoCache()
        zhuanYeCache = ZhuanYeCache()
        xinChouCache = XinChouCache()
        diQuCache = DiQuCache()
        gaoKaoCache = GaoKaoCache()
    }
}
