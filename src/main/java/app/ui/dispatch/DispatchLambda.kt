/*
 * A one-argument function object whose behaviour is picked by the integer kind given at
 * construction: invoke switches on kind and casts both captured and the argument to the types that
 * branch expects. A mismatched pairing of kind and captured value fails with ClassCastException
 * only when invoke runs. Most branches run side effects and return A_2.a, while others return a
 * Boolean, a rebuilt object or the result of a delegated call. Kinds outside 0 to 28 fall to the
 * last branch, and kind 28 builds nested instances of itself to walk a tree.
 */
package app.ui.dispatch

import F.O_2
import F.s0_2

import F0.D_2

import M0.F_2
import M0.T_2

import O6.S_2

import Q0.A0_2
import Q0.B0_2
import Q0.C0_2
import Q0.w_2

import S0.H0_2
import S0.J_2
import S0.K0_2
import S0.K_2
import S0.N_2

import T0.L_2
import T0.r0_2
import T0.v0_2
import T0.w0_2

import a1.r_2
import a1.z_2

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.os.CancellationSignal
import android.view.MotionEvent

import b2.I_2
import b2.U_2

import e0.b0_2
import e0.d1_2

import r5.A_2

import t.y0_2

import t1.q_2

import z0.M_2
import z0.t_2

/**
 * Both kind and captured are fixed for the object's life; the superclass is given arity 1 to match
 * invoke.
 */
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Builds a kind-20 instance capturing i; j is neither stored nor used.
     */
    constructor(i: U_2, j: I_2) : this(20, i)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val c = p1 as B0.e_2
            val h = captured as DelegatingHandler
            val sg = h.l
            // If n or w is false, or l is null, c is called directly with no state saved or
            // restored.
            if (!h.n || !h.w || sg == null) {
                h.c(c)
            } else {
                val d = c.H()
                val s = d.q()
                d.l().l()
                // The finally block restores state s even when h.c throws, so sg does not stay
                // applied to d after this call.
                try {
                    val td = (d.a as q4.j_2).b as N3.d_2
                    td.l().p(sg)
                    h.c(c)
                } finally {
                    cn.seltalio.gaokao.moNiTianBao.DrawContexts.restore(d, s)
                }
            }
            A_2.a
        }
        1 -> {
            val dr = p1 as D_2
            val cr = captured as F0.c_2
            cr.g(dr)
            // i is optional and runs after g, only when it is non-null.
            cr.i?.invoke(dr)
            A_2.a
        }
        2 -> {
            val v = p1 as MotionEvent
            val pane = captured as F_2
            (pane.a ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized"))
                .invoke(v)
            A_2.a
        }
        3 -> {
            val cause = p1 as Throwable?
            val ref = captured as T_2
            val cont = ref.c
            // cause is passed to c at most once, because the reference is cleared afterwards and a
            // repeat call finds null.
            if (cont != null) cont.h(cause)
            ref.c = null
            A_2.a
        }
        4 -> {
            val v = p1 as w_2
            val mutableState = captured as b0_2
            val xv = v.N(0L)
            mutableState.setValue(y0.b_2(xv))
            A_2.a
        }
        5 -> {
            val it = p1 as S_2
            val cap = captured as S_2
            // Returns true when the two a() values differ.
            it.a() != cap.a()
        }
        6 -> {
            val res = p1 as S0.a_2
            val baseMeasured = captured as J_2
            // When W() returns Int.MAX_VALUE, the whole branch does nothing.
            if (res.W() != Int.MAX_VALUE) {
                if (res.c().b) res.E()
                for ((alignmentLine, positionAbove) in res.c().i) {
                    J_2.a(baseMeasured, alignmentLine as Q0.a_2, (positionAbove as Number).toInt(), res.w())
                }
                // Walks the q_3 chain upward from res.w(), copying each level's lines into
                // baseMeasured until it reaches the w() of baseMeasured.a; the !! throws if the
                // chain ends before that.
                var showTopPanel = res.w().q_3!!
                while (showTopPanel != (baseMeasured.a as S0.a_2).w()) {
                    for (line in baseMeasured.b(showTopPanel).keys) {
                        J_2.a(baseMeasured, line, baseMeasured.c(showTopPanel, line), showTopPanel)
                    }
                    showTopPanel = showTopPanel.q_3!!
                }
            }
            A_2.a
        }
        7 -> {
            val cap = captured as g0.e_2
            cap.b(p1 as s0.p_2)
            true
        }
        8 -> {
            val it = p1 as x0.F_2
            val cap = captured as x0.f_2
            it.Z0(cap.a)
        }
        9 -> {
            val reporter = p1 as N_2
            val view = (captured as T0.m_2).p
            // Nothing is reported unless h() is above zero.
            if (view.getInsetsListener().g.h() > 0) {
                B0_2.a
                reporter.a = true
                val owner = reporter.d
                val info = owner.F0()
                // b and c are refreshed only when j_2.b matches reporter.b against this constant.
                if (q1.j_2.b(reporter.b, 9223372034707292159L)) {
                    reporter.b = Q3.b_2.H(info.a(0L))
                    reporter.c = info.L()
                }
                val alignmentCalculator = owner.H0().K
                alignmentCalculator.b()
                val size = info.L()
                val insets = view.getInsetsListener().f
                // size is packed: width in the high 32 bits, height in the low 32 bits
                val w = (size shr 32).toInt()
                // For size 0x00000438_00000780, w is 1080 and h is 1920.
                val h = (size and 0xFFFFFFFFL).toInt()
                val ui = B0_2.b
                // Each entry reports its outer values z.c and z.d; the f/j and g/k pairs are added
                // only when side.b holds true.
                for (idx in ui.indices) {
                    val side = insets.g(ui[idx])!! as C0_2
                    val z = ui[idx] as A0_2
                    B0_2.a(reporter, z.c, side.h, w, h)
                    val caption = side.b.getValue() as Boolean
                    if (caption) {
                        B0_2.a(reporter, side.f, side.j, w, h)
                        B0_2.a(reporter, side.g, side.k, w, h)
                    }
                    B0_2.a(reporter, z.d, side.i, w, h)
                }
                val sup = view.getInsetsListener().h
                if (sup.i()) {
                    val bounds = view.getInsetsListener().i
                    val sa = sup.a as Array<*>
                    val m = sup.b
                    // Only the first sup.b slots are read, not the whole array, and bounds must
                    // have at least that many entries.
                    for (k in 0 until m) {
                        val st = sa[k] as b0_2
                        val b = bounds[k] as Q0.p_2
                        val u = st.getValue() as Rect
                        // Each Rect edge is reported under the matching key from bounds[k].
                        reporter.a(b.b(), u.left)
                        reporter.a(b.d(), u.top)
                        reporter.a(b.c(), u.right)
                        reporter.a(b.a(), u.bottom)
                    }
                }
            }
            A_2.a
        }
        10 -> {
            val textFieldValue = p1 as r_2
            val provider = captured as q.l_2
            provider.a(textFieldValue.g)
        }
        11 -> {
            val a = p1 as r_2
            val res = captured as Resources
            L_2.c(a, res)
        }
        12 -> {
            // p1 is cast only as a type check; the result is a new O_2 built from 6 and c.
            p1 as e0.J_2
            val c = captured as r0_2
            O_2(6, c)
        }
        13 -> {
            // compareAndSet lets f.l run at most once for every caller sharing v0_2.b, even across
            // threads.
            if (v0_2.b.compareAndSet(false, true)) {
                val f = captured as S5.f_2
                f.l(A_2.a)
            }
            A_2.a
        }
        14 -> {
            val c = p1 as B0.e_2
            val config = captured as w0_2
            val autofillTree = c.H().l()
            val cb = config.d
            // With no callback d set, this branch only returns.
            if (cb != null) {
                val mg = c.H().b as DelegatingHandler
                cb(autofillTree, mg)
            }
            A_2.a
        }
        15 -> {
            val l = p1 as i1.m_2
            // A pending b is handed to a and then cleared, so it is not delivered twice.
            l.b?.let { l.a(it); l.b = null }
            val nn = captured as T0.A0_2
            val group = nn.d
            val a = group.a as Array<*>
            var ids = -1
            // Linear search for the first slot equal to l; ids stays -1 when l is absent and
            // nothing is removed.
            for (i in 0 until group.c) {
                if ((a[i] as K0_2?) == l) { ids = i; break }
            }
            if (ids >= 0) group.k(ids)
            // nn.b runs whenever the group holds no entries after this step, including when it was
            // already empty.
            if (group.c == 0) nn.b.invoke()
            A_2.a
        }
        16 -> {
            val throwable = p1 as Throwable?
            if (throwable != null) {
                val signal = captured as CancellationSignal
                signal.cancel()
            }
            A_2.a
        }
        17 -> {
            val controller = p1 as z_2
            val key = captured as a1.j_2
            a1.x_2.e(controller, key.a)
            A_2.a
        }
        18 -> {
            val cap = p1 as z_2
            val entry = captured as String
            a1.x_2.c(cap, entry)
            A_2.a
        }
        19 -> {
            val getter = captured as s0_2
            val value = p1 as MutableList<Any?>
            // The getter's result is added even when it is null; the branch always returns true.
            value.add(getter() as Float?)
            true
        }
        20 -> {
            val mg = p1 as b2.l_2
            val ed = captured as U_2
            (mg.b as? b2.A_2)?.let { ob ->
                mg.a()
                ed.c(ob)?.let { next ->
                    if (next == ob) mg else {
                        val p = ed.b()
                        val i = next.a(mg.a())
                        T3.b_2.o(p.h.a, next, i, p.h.j(), p.h.p)
                    }
                }
            }
        }
        21 -> {
            val bundle = p1 as Bundle?
            val context = captured as Context
            val r = a4.h_2.r(context)
            val backStackMap = r.n
            // A null bundle leaves r as loaded and returns it.
            if (bundle != null) {
                // The class loader is set before any parcelable is read, so saved entries
                // unmarshal with r.a's loader.
                bundle.setClassLoader(r.a.classLoader)
                r.d = bundle.getBundle("android-support-nav:controller:navigatorState")
                r.e = bundle.getParcelableArray("android-support-nav:controller:backStack")
                // Old saved states are cleared first so only entries from this bundle remain.
                backStackMap.clear()
                val backStackDestIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                val backStackIds = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                if (backStackDestIds != null && backStackIds != null) {
                    var i = 0
                    // Destination ids and back stack ids are paired by index, so backStackIds must
                    // be at least as long or this throws IndexOutOfBoundsException.
                    for (destId in backStackDestIds) {
                        r.m[destId] = backStackIds[i]
                        i++
                    }
                }
                val ids = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                if (ids != null) {
                    for (str in ids) {
                        val prefix = "android-support-nav:controller:backStackStates:"
                        // Each id's states sit under the prefix plus that id; ids with no stored
                        // array are skipped, and entries keep their saved order.
                        val parcelableArray = bundle.getParcelableArray(prefix + str)
                        if (parcelableArray != null) {
                            val exhaustiveMap = s5.k(parcelableArray.size)
                            for (entry in parcelableArray) {
                                exhaustiveMap.addLast(entry as b2.m_2)
                            }
                            backStackMap[str] = exhaustiveMap
                        }
                    }
                }
                r.f = bundle.getBoolean("android-support-nav:controller:deepLinkHandled")
            }
            r
        }
        22 -> {
            // Returns whether the argument equals the captured value by equals.
            val it = p1 as Any?
            val uiModeState = captured as Any?
            it == uiModeState
        }
        23 -> {
            val snapshot = p1 as t.r_2
            val blurMode = captured as A0.c_2
            // Clamps each input first; for example b of 1.4 becomes 1 and c of -0.8 becomes -0.5.
            val rx = snapshot.b.coerceIn(0f, 1f)
            val ry = snapshot.c.coerceIn(-0.5f, 0.5f)
            val tx = snapshot.d.coerceIn(-0.5f, 0.5f)
            val ty = snapshot.a.coerceIn(0f, 1f)
            val lightAdaptation = t_2.b(z0.z_2.b(rx, ry, tx, ty, A0.e_2.x), blurMode)
            t_2(lightAdaptation)
        }
        // True when p1 differs from the current value of d.
        24 -> p1 != (captured as y0_2<Any?>).d.getValue()
        25 -> {
            val transform = p1 as z0.A_2
            val combiner = captured as d1_2<*>
            // The value is read on every call, and any Number is accepted and turned into a Float.
            val f = (combiner.getValue() as Number).toFloat()
            (transform as M_2).c(f)
            A_2.a
        }
        26 -> {
            val evt = p1 as q1.c_2
            val m = captured as S0.I_2
            m.b0(evt)
            A_2.a
        }
        27 -> {
            val velocity = p1 as y0.c_2
            val s = captured as q_2
            // Nothing is launched unless s.n is true.
            if (s.n) {
                Q5.x_2.t(s.G0(), null, null, t1.p_2(s, velocity, null), 3)
            }
            A_2.a
        }
        28 -> {
            val node = p1 as v0.f_2
            // When node.a_4.n is false, the node's subtree is skipped.
            if (!node.a_4.n) H0_2.SkipSubtreeAndContinueTraversal
            else {
                val stored = node.p
                stored?.let {
                    val listener = captured as p4.d_2
                    // A fresh kind-28 instance with the same listener handles the stored node
                    // first, and only if it continues is the walk carried on from there.
                    val sub = DispatchLambda(28, listener)
                    if (sub.invoke(it) == H0_2.ContinueTraversal) S0.l_2.C(it, sub)
                }
                // p and o are cleared after handling so the node is not visited again.
                node.p = null
                node.o = null
                H0_2.ContinueTraversal
            }
        }
        else -> {
            // Fallback for every kind outside 0 to 28: owner runs on handle before handle's a() is
            // called.
            val handle = p1 as B0.c_2
            val owner = captured as B.v0_2
            owner.invoke(handle)
            (handle as K_2).a()
            A_2.a
        }
    }
}
