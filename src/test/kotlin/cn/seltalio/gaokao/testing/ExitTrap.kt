/*
 * Catches exits by installing a SecurityManager whose checkExit records the status and throws, so
 * a System.exit inside block unwinds instead of ending the JVM. checkPermission allows everything
 * else. A throwable with no SecurityException in its cause chain is rethrown, and the previous
 * manager is restored in every case.
 */
package cn.seltalio.gaokao.testing

/** Runs [block] with System.exit turned into an exception, and returns the exit codes asked for. */
object ExitTrap {
    @Suppress("DEPRECATION", "removal")
    fun catchExit(block: () -> Unit): List<Int> {
        val codes = mutableListOf<Int>()
        val previous = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) {
                codes += status
                throw SecurityException("exit $status")
            }
        })
        try {
            block()
        } catch (e: Throwable) {
            if (generateSequence(e) { it.cause }.none { it is SecurityException }) throw e
        } finally {
            System.setSecurityManager(previous)
        }
        return codes
    }
}
