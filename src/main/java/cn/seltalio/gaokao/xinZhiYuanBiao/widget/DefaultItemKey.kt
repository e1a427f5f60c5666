package cn.seltalio.gaokao.xinZhiYuanBiao.widget

/** 对任意 item 都返回 null 的默认 lambda */
private val DefaultItemKey: (Any?) -> Any? = { null }
