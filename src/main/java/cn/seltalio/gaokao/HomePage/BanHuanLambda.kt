/*
 * Bundles two unrelated callback bodies behind one function object. Which constructor overload is
 * used fixes the kind tag: the list-based one sets 0 and the other sets 1. Every field is stored
 * as Any? and cast back inside invoke, so what a field holds depends on kind. Kind 0 forwards
 * everything to drawContent; kind 1 builds a value from a Long row index, passes it to e_2.n and
 * writes it into the holder.
 */
package cn.seltalio.gaokao.HomePage

import e0.b0_2
import t.e_2
import t.l_2
import t.n0_2

// One class for two callbacks; kind selects which body invoke runs.
class BanHuanLambda private constructor(
    private val holder: Any?,
    private val threshold: Float,
    private val items: Any?,
    private val source: Any?,
    private val sink: Any?,
    private val options: Any?,
    private val handler: Any?,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * Its parameters come in a different order from the primary constructor's: options and handler
     * are swapped back into their primary positions before being stored.
     */
    constructor(
        holder: kotlin.jvm.internal.x_2,
        items: Any?,
        source: t.i_2,
        sink: t.s_2,
        handler: t.n_2,
        threshold: Float,
        options: (Any?) -> Any?,
    ) : this(
        holder,
        threshold,
        items,
        source,
        sink,
        options,
        handler,
        1,
    )

    constructor(
        holder: List<*>?,
        threshold: Float,
        items: List<*>?,
        source: List<*>?,
        sink: List<*>?,
        options: b0_2?,
        handler: List<*>?,
    ) : this(
        holder,
        threshold,
        items,
        source,
        sink,
        options,
        handler,
        0,
    )

    /**
     * The casts rely on kind matching the constructor that set the fields. A null or wrong-typed
     * argument throws instead of returning.
     */
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val slots = holder as List<*>?
                val data = items as List<*>?
                val cells = source as List<*>?
                val theme = sink as List<*>?
                val anchor = options as b0_2?
                val slices = handler as List<*>?
                val scope = p as B0.e_2
                return drawContent(
                    slots,
                    threshold,
                    data,
                    cells,
                    theme,
                    anchor,
                    slices,
                    scope
                )
            }
            else -> {
                val ref = holder as kotlin.jvm.internal.x_2
                val waliFrame = source as t.i_2
                val state = sink as t.s_2
                val waliHost = handler as t.n_2
                val rowBinder = options as (Any?) -> Any?
                val row = p as Long
                val waliNode = waliFrame.d()
                val contextApi = waliFrame.e()
                // A new n0_2 is built on every call, so nothing from this step is cached between
                // rows.
                val waliSchema = n0_2(1, waliHost)
                val waliSlot = items
                // row is passed twice, in the fourth and sixth positions, and threshold is reused
                // below.
                val waliRef = l_2(waliSlot, waliNode, state, row, contextApi, row, waliSchema)
                e_2.n(waliRef, row, threshold, waliFrame, waliHost, rowBinder)
                // The only output of this branch is the write into ref.a, which the caller can
                // read after invoke returns Unit.
                ref.a = waliRef
                return Unit
            }
        }
    }
}
