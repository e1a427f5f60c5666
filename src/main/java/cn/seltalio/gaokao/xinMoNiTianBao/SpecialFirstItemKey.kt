/*
 * Takes a MatchingSchoolSpecialFirstItem and always returns null, ignoring the item it is given.
 */
package cn.seltalio.gaokao.xinMoNiTianBao

import cn.seltalio.gaokao.network.models.MatchingSchoolSpecialFirstItem

internal fun SpecialFirstItemKey(item: MatchingSchoolSpecialFirstItem): Nothing? = null
