/*
 * Collects short call sequences that several screens repeat inline. Each method takes a composer
 * (e0.r_2), modifiers, flags, builders or strings, makes a fixed series of calls on them, and
 * returns what the last step produces. The object has no fields, so each call depends only on its
 * arguments. Callers swap a literal sequence for one call, so the order of steps inside each
 * method must stay exactly as written.
 */
package cn.seltalio.gaokao.AI

import B.J0_2
import B.N0_2
import B.c_2
import B.r0_2
import B.y_2
import Q0.Q_2
import S0.e_2
import S0.f_2
import S0.g_2
import U2.h_2
import U2.i_2
import android.content.Context
import android.os.Bundle
import b2.I_2
import b2.l_2
import e0.q0_2
import e0.s_2
import s0.o_2
import z0.t_2
import z0.z_2

// Call sequences shared by the screens.
object ComposeUtils {
    fun applyModifierAndFlag(modifier: o_2, width: Float, composer: e0.r_2, flag: Boolean) {
        // The modifier from N0_2.h goes to c_2.i first, and q(flag) runs after it; swapping them
        // changes the order the composer receives them in.
        c_2.i(composer, N0_2.h(width, modifier))
        composer.q(flag)
    }

    fun concatIntegerString(integer: Int?, s: String): String {
        // A string template prints a null integer as "null", so (null, "x") gives "nullx" and (5,
        // "x") gives "5x".
        return "$integer$s"
    }

    fun resolveDefault(factories: g_2, composer: e0.r_2): f_2 {
        val b = g_2.b
        // g_2.b is read before composer.g0() runs, and that value is returned.
        composer.g0()
        return b
    }

    fun parseConcatenatedInteger(s: String, s1: String, s2: String, s3: String, s4: String): Int? {
        // The inner C combines s, s1 and s2, the outer C adds s3 and s4 to that result, and F's
        // nullable Int is returned as is.
        return N5.s_2.F(N5.s_2.C(N5.s_2.C(s, s1, s2), s3, s4))
    }

    fun createWithContext(composer: e0.r_2, modifier: s0.r_2, updater: e_2, context: Context): h_2 {
        // The updater is bound through s_2.J before the h_2 builder is created.
        s_2.J(updater, composer, modifier)
        return h_2(context)
    }

    fun appendStringDoubleString(builder: StringBuilder, s: String, d1: Double, s1: String) {
        builder.append(s)
        // append(Double) writes the number's string form, so ("a", 1.5, "b") appends "a1.5b".
        builder.append(d1)
        builder.append(s1)
    }

    fun applyTwoModifiers(modifier: o_2, width: Float, composer: e0.r_2, modifier1: o_2, width2: Float): s0.r_2 {
        // Only the first modifier is handed to c_2.i; the second, built with N0_2.f, is returned
        // for the caller to use.
        c_2.i(composer, N0_2.h(width, modifier))
        return N0_2.f(width2, modifier1)
    }

    fun buildWithName(context: Context, c: String): i_2 {
        val builder = h_2(context)
        // Field c is set before a() is called, so it is reflected in the returned i_2.
        builder.c = c
        return builder.a()
    }

    fun bindSelectorsWithQ(composer: e0.r_2, alignment: Q_2, composer1: e0.r_2, context: q0_2, i: Int): Int? {
        // The three bindSelectors methods differ only in the second argument's type: g_2.f binds
        // it on the first composer, g_2.e binds the context on the second, and i comes back boxed
        // as Int?.
        s_2.J(g_2.f, composer, alignment)
        s_2.J(g_2.e, composer1, context)
        return i
    }

    fun applyRowModifier(width: Float, flag: Boolean, composer: e0.r_2) {
        c_2.i(composer, r0_2(width, flag))
    }

    fun bindSelectorsWithY(composer: e0.r_2, policy: y_2, composer1: e0.r_2, context: q0_2, i: Int): Int? {
        s_2.J(g_2.f, composer, policy)
        s_2.J(g_2.e, composer1, context)
        return i
    }

    fun buildBundle(screenState: s.i_2, s: String, entry: l_2, s1: String): Bundle {
        return entry.a()
    }

    fun applyFlagAndModifier(composer: e0.r_2, flag: Boolean, modifier: o_2, width: Float, composer1: e0.r_2) {
        // This reverses applyModifierAndFlag: the flag goes first, and the modifier goes to a
        // second composer that may differ from the first.
        composer.q(flag)
        c_2.i(composer1, N0_2.h(width, modifier))
    }

    fun applyDefaultSpacing(width: Float, modifier: s0.r_2): s0.r_2 {
        return v.y_2.f(modifier, t_2.c(width, t_2.b), z_2.b)
    }

    fun bindSelectorsWithJ(composer: e0.r_2, policy: J0_2, composer1: e0.r_2, context: q0_2, i: Int): Int? {
        s_2.J(g_2.f, composer, policy)
        s_2.J(g_2.e, composer1, context)
        return i
    }

    fun setTripleFlags(composer: e0.r_2, flag: Boolean, flag1: Boolean, flag2: Boolean) {
        // The composer receives q calls in argument order, so flag, flag1 and flag2 reach it in
        // that order.
        composer.q(flag)
        composer.q(flag1)
        composer.q(flag2)
    }

    fun setFourFlags(composer: e0.r_2, flag: Boolean, flag1: Boolean, flag2: Boolean, flag3: Boolean) {
        composer.q(flag)
        composer.q(flag1)
        composer.q(flag2)
        composer.q(flag3)
    }

    fun calcRemainingAfterSet(composer: e0.r_2, flag: Boolean, i: Int, list: List<*>, i1: Int): Int {
        composer.q(flag)
        composer.c0(i)
        // With i1 = 10 and a 3-element list the result is 7; it turns negative when the list has
        // more than i1 elements.
        return i1 - list.size
    }

    fun setDefaultFlags(composer: e0.r_2) {
        // The values are fixed, always true, true, false in that order.
        composer.q(true)
        composer.q(true)
        composer.q(false)
    }

    fun appendStringStringIntString(builder: StringBuilder, s: String, s1: String, i: Int, s2: String) {
        builder.append(s)
        builder.append(s1)
        builder.append(i)
        builder.append(s2)
    }

    fun applyModifierAndConvert(modifier: o_2, width: Float, composer: e0.r_2, i: Int): Long {
        // The returned Long comes from a4.h_2.L(i) alone and does not depend on the composer call.
        c_2.i(composer, N0_2.p(width, modifier))
        return a4.h_2.L(i)
    }

    fun bindSpecsAndKeys(composer: e0.r_2, integer: Int?, composer1: e0.r_2, composer3: e0.r_2, modifier: s0.r_2) {
        // Three bindings run in a fixed order: the integer with g_2.g, then g_2.h, then the
        // modifier with g_2.d.
        s_2.y(composer, integer, g_2.g)
        s_2.F(composer1, g_2.h)
        s_2.J(g_2.d, composer3, modifier)
    }

    fun bindAndIterate(composer: e0.r_2, modifier: s0.r_2, updater: e_2, i: Int, list: List<*>): Iterator<*> {
        // c0(i) runs after the binding, and the returned iterator walks the list that was passed
        // in.
        s_2.J(updater, composer, modifier)
        composer.c0(i)
        return list.iterator()
    }

    fun concatFiveStrings(s: String, s1: String, s2: String, s3: String, s4: String): String {
        return s + s1 + s2 + s3 + s4
    }

    fun sendConcatenatedString(s: String, s1: String, navController: b2.r_2, navOptions: I_2?, i: Int) {
        // s and s1 are joined before the call, so "a" and "b" reach p as "ab".
        b2.r_2.p(navController, StringBuilder(s).append(s1).toString(), navOptions, i)
    }

    fun appendStringStringListString(builder: StringBuilder, s: String, s1: String, list: List<*>, s2: String) {
        builder.append(s)
        builder.append(s1)
        // append(Any?) writes the list's toString, e.g. "[1, 2]".
        builder.append(list)
        builder.append(s2)
    }

    fun appendIntegerAndStrings(integer: Int?, s: String, s1: String, s2: String, builder: StringBuilder) {
        // A null integer is appended as "null".
        builder.append(integer)
        builder.append(s)
        builder.append(s1)
        builder.append(s2)
    }

    fun appendIntStringIntString(builder: StringBuilder, i: Int, s: String, i1: Int, s1: String) {
        builder.append(i)
        builder.append(s)
        builder.append(i1)
        builder.append(s1)
    }

    fun appendIntStringStringString(builder: StringBuilder, i: Int, s: String, s1: String, s2: String) {
        builder.append(i)
        builder.append(s)
        builder.append(s1)
        builder.append(s2)
    }

    fun appendIntegerStringIntegerString(builder: StringBuilder, integer: Int?, s: String, integer1: Int?, s1: String) {
        // Both nullable integers are appended as "null" when absent.
        builder.append(integer)
        builder.append(s)
        builder.append(integer1)
        builder.append(s1)
    }
}
