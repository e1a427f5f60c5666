package cn.seltalio.gaokao.luQuFenXi.widget

// Default content type for the not-matching specials list: every item has the same (null) type.
private val NotMatchNullContentType: (Any?) -> Void? = { null }
