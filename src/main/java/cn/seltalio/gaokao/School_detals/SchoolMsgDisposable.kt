package cn.seltalio.gaokao.School_detals

/**
 * dispose does nothing, so this effect has no resources to release.
 */
class SchoolMsgDisposable : e0.I_2 {
    override fun dispose() {

    }
}
