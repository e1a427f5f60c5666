/*
 * Supplies a fixed result from invoke: kind 0 gives null and any other kind gives false, with one
 * shared instance of each.
 */
package app.core

class ConstantSupplier(arity: Int, @JvmField val kind: Int) :
    kotlin.jvm.internal.n_2<Any?>(
        arity
    ), F5.a_2<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> null
            else -> false
        }
    }

    companion object {
        @JvmField
        val nullInstance: ConstantSupplier = ConstantSupplier(0, 0)

        @JvmField
        val falseInstance: ConstantSupplier = ConstantSupplier(0, 1)
    }
}
