package cn.seltalio.gaokao.School_detals

// Default content type: every item gets null.
object SchoolLeixingNullKey : Function1<Any?, Nothing?>
{
    /**
     * Returning null for every item makes all items share one content type, so any cell can be
     * reused for any other.
     */
    override operator fun invoke(p1: Any?): Nothing? = null
}
