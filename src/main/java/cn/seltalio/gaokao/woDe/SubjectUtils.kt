/*
 * Translates Chinese province names into two-digit codes and subject codes into full or
 * one-character subject names, using fixed lookup maps. Every lookup returns its input unchanged
 * when no key matches. Only the S-subject functions split comma-separated code lists; the
 * F-subject functions treat the whole string as one key.
 */
package cn.seltalio.gaokao.woDe

val nameToProvinceCodeMap = listOf(
    "北京" to "11", "天津" to "12", "河北" to "13", "山西" to "14",
    "内蒙古" to "15", "辽宁" to "21", "吉林" to "22", "黑龙江" to "23",
    "上海" to "31", "江苏" to "32", "浙江" to "33", "安徽" to "34",
    "福建" to "35", "江西" to "36", "山东" to "37", "河南" to "41",
    "湖北" to "42", "湖南" to "43", "广东" to "44", "广西" to "45",
    "海南" to "46", "重庆" to "50", "四川" to "51", "贵州" to "52",
    "云南" to "53", "陕西" to "61", "甘肃" to "62", "青海" to "63",
    "宁夏" to "64", "新疆" to "65"
).toMap()
val codeToSSubjectMap = listOf<Pair<String, String>>("1" to "物理", "2" to "历史", "3" to "化学", "4" to "生物",
    "5" to "地理", "6" to "政治", "7" to "技术").toMap()
/**
 * Here codes 3 and 4 map to different names than in the S maps, so the two code sets are not
 * interchangeable.
 */
val codeToFSubjectMap = listOf<Pair<String, String>>("1" to "物理", "2" to "历史", "4" to "理科", "3" to "文科").toMap()
val codeToSSubjectShortMap = listOf<Pair<String, String>>("1" to "物", "2" to "史", "3" to "化", "4" to "生",
    "5" to "地", "6" to "政", "7" to "技").toMap()
val codeToFSubjectShortMap = listOf<Pair<String, String>>("1" to "物", "2" to "史", "4" to "理", "3" to "文").toMap()
fun getProvinceCode(name: String): String {
    // An unknown name, such as one with a trailing space, is returned unchanged rather than as a
    // code.
    return nameToProvinceCodeMap[name] ?: name
}

fun getSSubject(name: String): String {
    // Comma-separated codes are mapped one by one; unknown codes are kept as they are
    if (name.contains(",")) {
        // Each piece is trimmed before lookup, so "1, 3" becomes "物理,化学".
        return name.split(",").joinToString(",") { codeToSSubjectMap[it.trim()] ?: it }
    }
    return codeToSSubjectMap[name] ?: name
}

fun getFSubject(name: String): String {
    // There is no comma splitting here, so "1,2" finds no key and is returned unchanged.
    return codeToFSubjectMap[name] ?: name
}

fun getSSubjectShort(name: String): String {
    // Comma-separated codes are mapped one by one and joined without a separator
    if (name.contains(",")) {
        // For example, "1,3,5" becomes "物化地".
        return name.split(",").joinToString("") { codeToSSubjectShortMap[it.trim()] ?: it }
    }
    return codeToSSubjectShortMap[name] ?: name
}

fun getFSubjectShort(name: String): String {
    return codeToFSubjectShortMap[name] ?: name
}
