package cn.seltalio.gaokao.luQuFenXi.widget

// Default content type for the matching specials list: every item has the same (null) type.
private val MatchingNullContentType: (Any?) -> Void? = { null }
