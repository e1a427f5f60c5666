/*
 * A shared no-argument action that does nothing when invoked.
 */
package cn.seltalio.gaokao.HomePage

private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
