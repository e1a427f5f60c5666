/*
 * Click handler whose invocation does nothing and returns Unit.
 */
package cn.seltalio.gaokao.chaZhuanYe

internal object ZhuanYeGaiKuangAction : () -> Unit {
    fun doNothing() {
        // 不执行任何操作
    }

    override fun invoke(): Unit {
        doNothing()
        return Unit
    }
}
