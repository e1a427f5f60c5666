package cn.seltalio.gaokao.xinZhiYuanBiao.widget

/** 默认 contentType lambda */
private val DefaultContentType: (Any?) -> Any? = { null }
