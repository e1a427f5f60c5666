/*
 * Three suspend entry points pass a token, a scope, a sort value and the same set of filter,
 * search, paging and loading holders through to loadNewType, by name and unchanged.
 * loadNewTypeFirst and loadNewTypeSecond have identical bodies and just return that call's result,
 * so callers can use either one. loadNewTypeAndStopLoading awaits the same call and then clears
 * the loading flag through setIsLoading. That flag is therefore written false only after
 * loadNewType has returned.
 */
package cn.seltalio.gaokao.HomePage

import e0.a0_2
import e0.b0_2
import Q5.t_2
import kotlin.jvm.internal.x_2

/**
 * 加载新类型数据
 */
suspend fun loadNewTypeFirst(
    token: String,
    scope: t_2,
    isLoadingDelegate: b0_2<Boolean>,
    cScaleSort: x_2,
    selectCengciDelegate: b0_2<String>,
    selectProvinceDelegate: b0_2<String>,
    selectLeiXingDelegate: b0_2<String>,
    selectTeSeDelegate: b0_2<String>,
    selectXingZhiDelegate: b0_2<String>,
    searchTextDelegate: b0_2<String>,
    selectScaleTypeDelegate: b0_2<Int?>,
    dataDelegate: b0_2<List<SuoKuoZhaoItem>>,
    currentPageDelegate: a0_2,
    hasMoreDelegate: b0_2<Boolean>
) {
    // Every argument is forwarded under its own name, so a parameter added to loadNewType must
    // also be added here and in both other wrappers; the suspend call finishes before this
    // function returns.
    return loadNewType(
        token = token,
        scope = scope,
        isLoadingDelegate = isLoadingDelegate,
        cScaleSort = cScaleSort,
        selectCengciDelegate = selectCengciDelegate,
        selectProvinceDelegate = selectProvinceDelegate,
        selectLeiXingDelegate = selectLeiXingDelegate,
        selectTeSeDelegate = selectTeSeDelegate,
        selectXingZhiDelegate = selectXingZhiDelegate,
        searchTextDelegate = searchTextDelegate,
        selectScaleTypeDelegate = selectScaleTypeDelegate,
        dataDelegate = dataDelegate,
        currentPageDelegate = currentPageDelegate,
        hasMoreDelegate = hasMoreDelegate
    )
}

/**
 * 加载新类型数据
 */
suspend fun loadNewTypeSecond(
    token: String,
    scope: t_2,
    isLoadingDelegate: b0_2<Boolean>,
    cScaleSort: x_2,
    selectCengciDelegate: b0_2<String>,
    selectProvinceDelegate: b0_2<String>,
    selectLeiXingDelegate: b0_2<String>,
    selectTeSeDelegate: b0_2<String>,
    selectXingZhiDelegate: b0_2<String>,
    searchTextDelegate: b0_2<String>,
    selectScaleTypeDelegate: b0_2<Int?>,
    dataDelegate: b0_2<List<SuoKuoZhaoItem>>,
    currentPageDelegate: a0_2,
    hasMoreDelegate: b0_2<Boolean>
) {
    // Same forwarding as loadNewTypeFirst; the two behave the same only as long as both bodies are
    // kept in step.
    return loadNewType(
        token = token,
        scope = scope,
        isLoadingDelegate = isLoadingDelegate,
        cScaleSort = cScaleSort,
        selectCengciDelegate = selectCengciDelegate,
        selectProvinceDelegate = selectProvinceDelegate,
        selectLeiXingDelegate = selectLeiXingDelegate,
        selectTeSeDelegate = selectTeSeDelegate,
        selectXingZhiDelegate = selectXingZhiDelegate,
        searchTextDelegate = searchTextDelegate,
        selectScaleTypeDelegate = selectScaleTypeDelegate,
        dataDelegate = dataDelegate,
        currentPageDelegate = currentPageDelegate,
        hasMoreDelegate = hasMoreDelegate
    )
}

/**
 * 加载新类型数据并结束加载状态
 */
suspend fun loadNewTypeAndStopLoading(
    token: String,
    scope: t_2,
    isLoadingDelegate: b0_2<Boolean>,
    cScaleSort: x_2,
    selectCengciDelegate: b0_2<String>,
    selectProvinceDelegate: b0_2<String>,
    selectLeiXingDelegate: b0_2<String>,
    selectTeSeDelegate: b0_2<String>,
    selectXingZhiDelegate: b0_2<String>,
    searchTextDelegate: b0_2<String>,
    selectScaleTypeDelegate: b0_2<Int?>,
    dataDelegate: b0_2<List<SuoKuoZhaoItem>>,
    currentPageDelegate: a0_2,
    hasMoreDelegate: b0_2<Boolean>
) {
    // Awaited first: because this is a suspend call, the next line does not run until the load
    // returns, and if it throws, setIsLoading is skipped and the exception propagates to the
    // caller.
    loadNewType(
        token = token,
        scope = scope,
        isLoadingDelegate = isLoadingDelegate,
        cScaleSort = cScaleSort,
        selectCengciDelegate = selectCengciDelegate,
        selectProvinceDelegate = selectProvinceDelegate,
        selectLeiXingDelegate = selectLeiXingDelegate,
        selectTeSeDelegate = selectTeSeDelegate,
        selectXingZhiDelegate = selectXingZhiDelegate,
        searchTextDelegate = searchTextDelegate,
        selectScaleTypeDelegate = selectScaleTypeDelegate,
        dataDelegate = dataDelegate,
        currentPageDelegate = currentPageDelegate,
        hasMoreDelegate = hasMoreDelegate
    )

    // Writes false to the same holder passed into loadNewType, so whatever value that call left in
    // it is overwritten at the end.
    setIsLoading(isLoadingDelegate, false)
}
