package cn.seltalio.gaokao.School_detals

// Default content type: every item gets null.
object SchoolCategoryNullKey : Function1<Any?, Nothing?>
{
    /**
     * Returning null for every item gives all items one content type, so cells can be reused
     * freely.
     */
    override operator fun invoke(p1: Any?): Nothing? = null
}
