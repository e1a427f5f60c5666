package cn.seltalio.gaokao.moNiTianBao

import F5.c_2

// Default grid item lambda that yields null for every item.
object SchoolFilterItems78Default : c_2 {
    /**
     * Ignores its argument and always returns null.
     */
    override operator fun invoke(args: Any?): Nothing? { return null }
}
