/*
 * Packs many small no-argument actions into one function type. Each action is chosen by the
 * integer _tag, and _ref is cast to whatever type that branch needs. Tags 0 to 14 each have their
 * own branch, and any other tag falls through to the final branch. A _tag paired with the wrong
 * kind of _ref fails with a ClassCastException. Most branches read or update state reachable from
 * _ref and return either a derived value or A_2.a.
 */
package cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter

import S0.l_2
import T0.o0_2
import cn.seltalio.gaokao.AI.AgreementClickAction
import cn.seltalio.gaokao.xinMoNiTianBao.widget.fliter.viewmodel.SpecialFilterViewModel
import app.pager.animation.E_2
import r5.A_2
import t.h0_2
import v.C0_2
import v.L0_2
import x.i1_2
import x.u0_2
import x0.F_2
import x0.k

class TaggedThunk(@JvmField val _tag: Int, @JvmField val _ref: Any?) : F5.a_2 {
    override fun invoke(): Any? {
        when (_tag) {
            0 -> {
                // Returns whatever clearAllFilters returns for the view model.
                return SpecialFilterBottomSheetKt.clearAllFilters(_ref as SpecialFilterViewModel)
            }
            1 -> {
                val owner = _ref as h2.g_2
                // Passes a new h2.b_2, built from the owner and 0, to owner.lifecycle.a.
                owner.lifecycle.a(h2.b_2(owner, 0))
                return A_2.a
            }
            2 -> return (_ref as a3.t_2).a.d.value as c3.i_2
            3 -> {
                val holder = _ref as n1.b_2
                val state = holder.c
                // Returns null when the stored long equals the constant compared here, or when
                // y0.e_2.e returns true for it. Otherwise the long is passed to holder.a.b.
                return if ((state.value as y0.e_2).a == 9205357640488583168L || y0.e_2.e((state.value as y0.e_2).a)) {
                    null
                } else {
                    holder.a.b((state.value as y0.e_2).a)
                }
            }
            4 -> {
                val owner = _ref as o2.d_2
                val pending = o2.d_2.p
                // The branch works only while the shared list o2.d_2.p has entries. Whatever
                // happens, p is cleared at the end of that case.
                if (!pending.isEmpty()) {
                    // A non-null value from s5.m_2.o0 applied to o2.d_2.o is added to the pending
                    // list before it is scanned.
                    val current = s5.m_2.o0(o2.d_2.o) as o2.d_2?
                    if (current != null) {
                        pending.add(current)
                    }
                    val attached = ArrayList<Any?>(pending.size)
                    val size = pending.size
                    for (i1 in 0 until size) {
                        val element = pending[i1]
                        val candidate = element as o2.d_2
                        // Only pending entries whose n flag is true are kept in attached, in their
                        // original order.
                        if (candidate.n) {
                            var ancestor: o2.d_2? = candidate
                            while (ancestor != null) {
                                ancestor = l_2.i(ancestor) as o2.d_2?
                            }
                            attached.add(element)
                        }
                    }
                    if (!attached.isEmpty()) {
                        val first = if (attached.size > 0) attached[0] else null
                        var selectedChild = first as o2.d_2?
                        val children: List<*>
                        if (selectedChild != null) {
                            val found = kotlin.jvm.internal.t_2()
                            val result = kotlin.jvm.internal.x_2(0)
                            // The AgreementClickAction tagged 13 can set found.a. If it does,
                            // result.a replaces the first attached entry as the node whose S0()
                            // children are used.
                            l_2.C(selectedChild, AgreementClickAction(13, found, result))
                            if (found.a) {
                                selectedChild = result.a as o2.d_2?
                            }
                            children = if (selectedChild != null) selectedChild.S0() else s5.t_2.a
                        } else {
                            children = s5.t_2.a
                        }
                        // Nothing changes when the new child list equals the stored one o2.d_2.o.
                        if (children != o2.d_2.o) {
                            val size1 = children.size
                            var needsApply = 0
                            for (i2 in 0 until size1) {
                                val child = children[i2] as o2.d_2
                                if (!o2.d_2.o.contains(child)) {
                                    // needsApply makes x0.d_2.A run at most once, for the first
                                    // child that is not in the previous list. For example, with
                                    // previous [X, Y] and children [Y, Z], only Z is passed.
                                    if (needsApply == 0) {
                                        x0.d_2.A(child)
                                        needsApply = 1
                                    }
                                }
                            }
                            val previous = o2.d_2.o
                            val size2 = previous.size
                            for (i in 0 until size2) {
                                val child = previous[i] as o2.d_2
                                if (!children.contains(child)) {
                                }
                            }
                            // k.a is called only when no child was new, for example when children
                            // is [Y] and previous is [X, Y].
                            if (needsApply == 0) {
                                k.a(l_2.h(owner, o0_2.i) as k)
                            }
                            // The stored list is replaced with s5.m_2.A0(children), so the next
                            // run compares against this one.
                            o2.d_2.o = s5.m_2.A0(children)
                        }
                    }
                    pending.clear()
                }
                return A_2.a
            }
            5 -> {
                val holder = _ref as p0.a_2
                val saver = holder.a
                // Throws IllegalArgumentException when d is null; otherwise saver.c gets the
                // holder and that value.
                val value = holder.d ?: throw IllegalArgumentException("Value should be initialized")
                return saver.c(holder, value)
            }
            6 -> {
                val registry = (_ref as p0.i_2).c
                if (registry != null) {
                    val savedState = q6.d_2.e()
                    registry.b(savedState)
                    // Returns the filled state only when the registry added something. A null
                    // registry or an empty result gives null.
                    if (!savedState.isEmpty()) {
                        return savedState
                    }
                }
                return null
            }
            7 -> {
                val observer = _ref as q0.s_2
                do {
                    // All work happens under the lock on observer.g. The field c stops a nested
                    // call from running the scan while one is in progress. If c is already true,
                    // only observer.c() decides whether the loop repeats.
                    synchronized(observer.g) {
                        if (!observer.c) {
                            observer.c = true
                            try {
                                val scopes = observer.f
                                val content = scopes.a
                                val count = scopes.c
                                for (i in 0 until count) {
                                    val scope = content[i] as q0.r_2
                                    val changedSet = scope.g
                                    val onChanged = scope.a
                                    val elements = changedSet.b
                                    val metadata = changedSet.a
                                    // Each metadata long covers 8 slots, one byte per slot.
                                    // lastIndex is the last word the scan reads.
                                    val lastIndex = metadata.size - 2
                                    if (lastIndex >= 0) {
                                        var i2 = 0
                                        while (true) {
                                            var word = metadata[i2]
                                            // 跳过整组都为空槽的控制字
                                            if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                                // groupSize is 8 for every word before lastIndex and
                                                // 7 at lastIndex, because (i2 - lastIndex).inv()
                                                // ushr 31 is 0 for a negative difference and 1 for
                                                // zero. For example, with 4 metadata words, words 0
                                                // and 1 check 8 slots and word 2 checks 7.
                                                val groupSize = 8 - ((i2 - lastIndex).inv() ushr 31)
                                                for (j in 0 until groupSize) {
                                                    // A slot byte below 128 marks an element, and it
                                                    // sits at index i2 * 8 + j in elements. Shifting by
                                                    // 8 moves to the next slot's byte.
                                                    if ((word and 0xffL) < 128L) {
                                                        onChanged.invoke(elements[(i2 shl 3) + j])
                                                    }
                                                    word = word shr 8
                                                }
                                                if (groupSize != 8) {
                                                    break
                                                }
                                            }
                                            if (i2 == lastIndex) {
                                                break
                                            }
                                            i2++
                                        }
                                    }
                                    changedSet.b()
                                }
                            } finally {
                                // The finally block resets c even if an onChanged callback throws,
                                // so later calls can scan again.
                                observer.c = false
                            }
                        }
                    }
                } while (observer.c())
                return A_2.a
            }
            8 -> return F_2.a1((_ref as q2.d_2).q)
            9 -> return E_2(_ref as i1_2)
            10 -> {
                // Uses the h field of the element s5.m_2.h0 returns, as a Float, or 0f when that
                // element is null.
                val first = s5.m_2.h0((_ref as r2.i_2).a.c.i().c()) as p2.c_2?
                return if (first != null) first.h.toFloat() else 0.0f
            }
            11 -> return kotlin.jvm.internal.m_2.i(_ref as Array<Any?>)
            12 -> return t.e_2.o((_ref as Q5.t_2).j())
            13 -> {
                val state = _ref as h0_2
                val animation = state.e
                // f gets the current numeric value of the animation's l state, or 0 when there is
                // no animation.
                state.f = if (animation != null) (animation.l.value as Number).toLong() else 0L
                return A_2.a
            }
            14 -> {
                val node = _ref as L0_2
                // D gets the value read through C0_2.a. E gets a v.t_2 built from that value's
                // four fields, or null when nothing is found.
                val info = l_2.h(node, C0_2.a) as v.u_2?
                node.D = info
                node.E = if (info != null) v.t_2(info.a, info.b, info.c, info.d) else null
                return A_2.a
            }
            else -> {
                val value = (_ref as S5.j_2).k()
                // An S5.l_2 result is turned into null. Any other result is cast to u0_2?.
                return (if (value is S5.l_2) null else value) as u0_2?
            }
        }
    }
}
