/*
 * Composable helpers that drive the Compose runtime directly. Each one opens a restart group and
 * folds per-argument change checks into a flags word. It skips its body when nothing changed, and
 * registers itself to be re-run with bit 0 set. ContainerWithOverlay emits a node that remembers a
 * coroutine scope and a mutable state created as false, and hands both down with remapped flags to
 * ContentWithTitle and, while state.b() is true, to ShowResourceDialog. The remaining functions
 * run collection that absorbs CollectStoppedSignal, chain modifiers, look up resources through
 * composition locals and subtract with clamping.
 */
package app.compose.util

import android.content.Context
import android.content.res.Resources

import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import b0.J2_2
import b0.z2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import x.F0_2

fun ToggleContent(checked: Boolean, content: () -> Unit, composer: Composer, changed: Int) {
    val rc = composer.startRestartGroup(-1339183247)
    var flags = changed
    // Each argument owns a 3-bit slot in flags, starting at bit 1. A slot is compared here only
    // when the caller left it at zero (uncertain), and the result is 4 for changed or 2 for
    // unchanged.
    if ((changed and 6) == 0) {
        flags = flags or if (rc.changed(checked)) 4 else 2
    }
    if ((changed and 0x30) == 0) {
        flags = flags or if (rc.changedInstance(content)) 32 else 16
    }
    // The body may be skipped only when both slots report unchanged and bit 0 is clear. For
    // example 2 or 16 gives 18, and 18 and 0x13 equals 18, so skipping is allowed; a changed slot
    // (4 or 32) breaks that equality.
    if (rc.shouldExecute((flags and 0x13) != 18, flags and 1)) {
        w3.a_2.a(checked, content, rc, flags and 0x7e, 0)
    } else {
        rc.skipToGroupEnd()
    }
    val scope = rc.endRestartGroup()
    // The recompose lambda repeats the call with bit 0 set, which forces shouldExecute to run the
    // body.
    scope?.updateScope { c, _ -> ToggleContent(checked, content, c, changed or 1) }
}

fun ContainerWithOverlay(
    positionProvider: u1.A_2,
    popupContent: m0.d_2,
    state: J2_2,
    content: m0.d_2,
    composer: Composer,
    changed: Int,
) {
    val rc = composer.startRestartGroup(-1221877520)
    var flags = changed
    if ((changed and 6) == 0) flags = flags or if (rc.changed(positionProvider)) 4 else 2
    if ((changed and 0x30) == 0) flags = flags or if (rc.changedInstance(popupContent)) 32 else 16
    if ((changed and 0x180) == 0) {
        // Bit 0x200 marks state for an identity comparison, so changedInstance is used instead of
        // changed.
        flags = flags or if (if ((changed and 0x200) == 0) rc.changed(state) else rc.changedInstance(state)) 256 else 128
    }
    // The fixed arguments (Modifier, null, false, true, false) still take one slot each. That puts
    // content's slot at 0x6000000, and the skip mask 0x2492493 covers nine slots, with 38347922
    // being the pattern where all nine are unchanged.
    val modifier = Modifier
    if ((changed and 0xc00) == 0) flags = flags or if (rc.changed(modifier)) 2048 else 1024
    if ((changed and 0x6000) == 0) flags = flags or if (rc.changedInstance(null)) 16384 else 8192
    if ((changed and 0x30000) == 0) flags = flags or if (rc.changed(false)) 131072 else 65536
    if ((changed and 0x180000) == 0) flags = flags or if (rc.changed(true)) 1048576 else 524288
    if ((changed and 0xc00000) == 0) flags = flags or if (rc.changed(false)) 8388608 else 4194304
    if ((changed and 0x6000000) == 0) flags = flags or if (rc.changedInstance(content)) 67108864 else 33554432
    if (rc.shouldExecute((0x2492493 and flags) != 38347922, flags and 1)) {
        var scopeObj = rc.rememberedValue()
        // These values are created only on the first composition. Later passes get the same scope
        // and state back, because the remembered slot is no longer Composer.Empty.
        if (scopeObj == Composer.Empty) {
            e0.s_2.q(rc).also { scopeObj = it }
            rc.updateRememberedValue(scopeObj)
        }
        val scope = scopeObj as CoroutineScope
        var stateObj = rc.rememberedValue()
        if (stateObj == Composer.Empty) {
            mutableStateOf(false).also { stateObj = it }
            rc.updateRememberedValue(stateObj)
        }
        val overlay = stateObj as e0.b0_2
        val align = B.n_2.d(s0.c_2.a, false)
        val hashCode = rc.compositeKeyHashCode.hashCode()
        val holder = rc.currentCompositionLocalMap
        val modifierValue = s0.a_2.c(rc, modifier)
        rc.startReusableNode()
        // The node is created while this group is being inserted and reused otherwise.
        if (rc.inserting) rc.createNode(S0.g_2.b) else rc.useNode()
        e0.s_2.J(S0.g_2.f, rc, align)
        e0.s_2.J(S0.g_2.e, rc, holder)
        val setHash = S0.g_2.g
        // This runs on insertion or when the stored value differs from the current composite key
        // hash.
        if (rc.inserting || rc.rememberedValue() != hashCode) {
            A0.s_2.w(hashCode, rc, hashCode, setHash)
        }
        e0.s_2.J(S0.g_2.d, rc, modifierValue)
        // The two branches use distinct replaceable-group keys, so the slots written by
        // ShowResourceDialog stay apart from the empty branch when state.b() flips.
        if (state.b()) {
            rc.startReplaceableGroup(-1891243071)
            // Flags are shifted into the callee's slot order: state moves from slot 2 to 1 (shr
            // 3), the null slot from 4 to 2 (shr 6) and popupContent from 1 to 6 (shl 15), while
            // 0x30000 marks overlay as static. For example, a changed popupContent (32) becomes 32
            // shl 15 = 1048576, the callee's changed value for that slot.
            ShowResourceDialog(positionProvider, state, scope, false, overlay, popupContent, rc,
                (flags and 0xe) or 0x30000 or (flags shr 3 and 0x70) or (flags shr 6 and 0x380) or (flags shl 15 and 0x380000))
            rc.endReplaceableGroup()
        } else {
            rc.startReplaceableGroup(-1890863476)
            rc.endReplaceableGroup()
        }
        // The same kind of remapping is applied for ContentWithTitle: slot 6 goes to 0, state from
        // 2 to 1, slot 7 to 3, modifier from 3 to 4 and content from 8 to 5, while 0x180 marks
        // overlay as static.
        ContentWithTitle(state, overlay, content, rc,
            (flags shr 18 and 0xe) or 0x180 or (flags shr 3 and 0x70) or
                (flags shr 12 and 0x1c00) or (0xe000 and (flags shl 3)) or
                (flags shr 9 and 0x70000))
        rc.endNode()
        // This is true when state's slot says changed, or when state is identity-compared and
        // changedInstance reports a new instance; either case rebuilds the remembered effect.
        val stateChanged = (flags and 0x380) == 256 || ((flags and 0x200) != 0 && rc.changedInstance(state))
        var effect = rc.rememberedValue()
        if (stateChanged || effect == Composer.Empty) {
            B.N_2(26, state).also { effect = it }
            rc.updateRememberedValue(effect)
        }
        e0.s_2.c(state, effect as Function1<*, *>, rc)
    } else {
        rc.skipToGroupEnd()
    }
    val scope = rc.endRestartGroup()
    scope?.updateScope { c, _ -> ContainerWithOverlay(positionProvider, popupContent, state, content, c, changed or 1) }
}

fun ObserveLifecycle(owner: androidx.lifecycle.w_2, onEvent: (Any?) -> Unit, onDispose: () -> Unit, composer: Composer, changed: Int) {
    val rc = composer.startRestartGroup(-1868327245)
    // Here every argument is compared unconditionally and its result is ORed onto changed, rather
    // than only for slots left at zero.
    val flags = changed or (if (rc.changedInstance(owner)) 4 else 2) or (if (rc.changedInstance(onEvent)) 32 else 16) or (if (rc.changedInstance(onDispose)) 256 else 128)
    if (rc.shouldExecute((flags and 0x93) != 146, flags and 1)) {
        // The effect is rebuilt when onEvent's slot says changed, when owner is a new instance, or
        // when onDispose's slot says changed.
        val invalid = ((flags and 0x70) == 32) or rc.changedInstance(owner) or ((flags and 0x380) == 256)
        var effect = rc.rememberedValue()
        if (invalid || effect == Composer.Empty) {
            J.k(10, owner, onEvent, onDispose, false).also { effect = it }
            rc.updateRememberedValue(effect)
        }
        e0.s_2.c(owner, effect as Function1<*, *>, rc)
    } else {
        rc.skipToGroupEnd()
    }
    val scope = rc.endRestartGroup()
    scope?.updateScope { c, _ -> ObserveLifecycle(owner, onEvent, onDispose, c, changed or 1) }
}

fun ProvideContentColor(color: Long, textStyle: d1.Q_2, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
    val rc = composer.startRestartGroup(-684938728)
    var flags = changed
    if ((changed and 6) == 0) flags = flags or if (rc.changed(color)) 4 else 2
    if ((changed and 0x30) == 0) flags = flags or if (rc.changed(textStyle)) 32 else 16
    if ((changed and 0x180) == 0) flags = flags or if (rc.changedInstance(content)) 256 else 128
    // The mask 0x93 covers bit 0 plus the low bit of each of the three slots; 146 is the pattern
    // where all three are unchanged.
    if (rc.shouldExecute((flags and 0x93) != 146, flags and 1)) {
        val providers = arrayOfNulls<e0.u0_2>(2)
        val local = z2.a
        // The style currently provided by z2.a is passed through its d method together with
        // textStyle, and content receives that result in its place.
        val merged = (rc.consume(local) as d1.Q_2).d(textStyle)
        providers[0] = b0.M_2.a.a(z0.t_2(color))
        providers[1] = local.a(merged)
        // Content's slot is moved from 2 down to 1 for this call.
        e0.s_2.b(providers, content, rc, (flags shr 3 and 0x70) or 8)
    } else {
        rc.skipToGroupEnd()
    }
    val scope = rc.endRestartGroup()
    scope?.updateScope { c, _ -> ProvideContentColor(color, textStyle, content, c, changed or 1) }
}

fun ShowResourceDialog(
    positionProvider: u1.A_2,
    state: J2_2,
    scope: CoroutineScope,
    focusable: Boolean,
    overlay: e0.b0_2,
    popupContent: m0.d_2,
    composer: Composer,
    changed: Int,
) {
    val rc = composer.startRestartGroup(-1413720282)
    var flags = changed
    if ((changed and 6) == 0) flags = flags or if (rc.changed(positionProvider)) 4 else 2
    if ((changed and 0x30) == 0) {
        flags = flags or if (if ((changed and 0x40) == 0) rc.changed(state) else rc.changedInstance(state)) 32 else 16
    }
    if ((changed and 0x180) == 0) flags = flags or if (rc.changedInstance(null)) 256 else 128
    if ((changed and 0xc00) == 0) flags = flags or if (rc.changedInstance(scope)) 2048 else 1024
    if ((changed and 0x6000) == 0) flags = flags or if (rc.changed(focusable)) 16384 else 8192
    if ((changed and 0x30000) == 0) flags = flags or if (rc.changed(overlay)) 131072 else 65536
    if ((changed and 0x180000) == 0) flags = flags or if (rc.changedInstance(popupContent)) 1048576 else 524288
    // The value 599186 is the all-unchanged pattern for the seven slots under mask 0x92493.
    if (rc.shouldExecute((flags and 0x92493) != 599186, flags and 1)) {
        val text = (rc.consume(AndroidCompositionLocals_androidKt.c) as Resources).getString(2131624062)
        val nullParamChanged = (flags and 0x380) == 256
        // onDismiss is rebuilt when state, the null slot, scope or overlay changes.
        // positionProvider and focusable are passed straight through, so a change to either of
        // them alone keeps the old onDismiss.
        val invalid = ((flags and 0x70) == 32 || ((flags and 0x40) != 0 && rc.changedInstance(state))) or
            nullParamChanged or rc.changedInstance(scope) or ((0x70000 and flags) == 131072)
        var onDismiss = rc.rememberedValue()
        if (invalid || onDismiss == Composer.Empty) {
            onDismiss = D.p_2(state, scope, overlay, 4)
            rc.updateRememberedValue(onDismiss)
        }
        // (flags and 0xe) keeps positionProvider in slot 0, and 0xc00 marks slot 3 of the call as
        // static.
        u1.k.a(positionProvider, onDismiss as Function0<*>, u1.B_2(focusable, 14), m0.i_2.c(-1287705660, b0.A_2(3, popupContent, text), rc), rc,
            (flags and 0xe) or 0xc00, 0)
    } else {
        rc.skipToGroupEnd()
    }
    val restartScope = rc.endRestartGroup()
    restartScope?.updateScope { c, _ -> ShowResourceDialog(positionProvider, state, scope, focusable, overlay, popupContent, c, changed or 1) }
}

fun ContentWithTitle(state: J2_2, overlay: e0.b0_2, content: m0.d_2, composer: Composer, changed: Int) {
    val rc = composer.startRestartGroup(1873232064)
    var flags = changed
    if ((changed and 6) == 0) flags = flags or if (rc.changed(true)) 4 else 2
    if ((changed and 0x30) == 0) {
        flags = flags or if (if ((changed and 0x40) == 0) rc.changed(state) else rc.changedInstance(state)) 32 else 16
    }
    if ((changed and 0x180) == 0) flags = flags or if (rc.changed(overlay)) 256 else 128
    if ((changed and 0xc00) == 0) flags = flags or if (rc.changed(false)) 2048 else 1024
    val modifier = Modifier
    if ((changed and 0x6000) == 0) flags = flags or if (rc.changed(modifier)) 16384 else 8192
    if ((changed and 0x30000) == 0) flags = flags or if (rc.changedInstance(content)) 131072 else 65536
    // The value 74898 is the all-unchanged pattern for the six slots under mask 0x12493.
    if (rc.shouldExecute((flags and 0x12493) != 74898, flags and 1)) {
        var scopeObj = rc.rememberedValue()
        if (scopeObj == Composer.Empty) {
            e0.s_2.q(rc).also { scopeObj = it }
            rc.updateRememberedValue(scopeObj)
        }
        val scope = scopeObj as CoroutineScope
        val text = (rc.consume(AndroidCompositionLocals_androidKt.c) as Resources).getString(2131624063)
        // Two pointer-input layers, tagged 0 and 1 and both given state, are chained first; the
        // content modifier and the further layers are appended after them.
        val pointerModifier = M0.O_2.b(M0.O_2.b(modifier, state, PointerInputBlock(state, 0)), state, PointerInputBlock(state, 1))
        val labelAction = J.k(text, scope, state, 11)
        val layered = x0.d_2.t(pointerModifier.then(ContentModifierElement(labelAction)), B.v0_2(26, scope, state))
        val decorated = K0.c_2.e(layered, J.W_2(3, state, overlay))
        val bias = B.n_2.d(s0.c_2.a, false)
        val hash = rc.compositeKeyHashCode.hashCode()
        val holder = rc.currentCompositionLocalMap
        val mat = s0.a_2.c(rc, decorated)
        rc.startReusableNode()
        if (rc.inserting) rc.createNode(S0.g_2.b) else rc.useNode()
        e0.s_2.J(S0.g_2.f, rc, bias)
        e0.s_2.J(S0.g_2.e, rc, holder)
        val setHash = S0.g_2.g
        if (rc.inserting || rc.rememberedValue() != hash) {
            A0.s_2.w(hash, rc, hash, setHash)
        }
        e0.s_2.J(S0.g_2.d, rc, mat)
        // Content's slot 5 is shifted down to slot 0 to form content's own changed argument.
        content.invoke(rc, Integer.valueOf(flags shr 15 and 0xe))
        rc.endNode()
    } else {
        rc.skipToGroupEnd()
    }
    val scope = rc.endRestartGroup()
    scope?.updateScope { c, _ -> ContentWithTitle(state, overlay, content, c, changed or 1) }
}

/**
 * Only CollectStoppedSignal is absorbed, so the caller resumes normally after it; any other
 * exception from the collector propagates.
 */
suspend fun <I> runCollecting(inputs: () -> I, block: suspend (I) -> Unit) {
    try {
        coroutineScope(RestartableCollector(inputs, block, null))
    } catch (ignored: CollectStoppedSignal) {
        // The signal only ends the collection; it is not treated as an error.
    }
}

fun applyDecoration(modifier: Modifier, owner: StateHolder, decoration: F0_2, block: Function2<Any?, Any?, Any?>): Modifier {
    // The element is appended after the given modifier, so the modifiers already in the chain come
    // before it.
    return modifier.then(DecorationElement(owner, block, decoration))
}

fun getCachedValue(measurable: Q0.P_2): Any? {
    // This returns o only when m() yields a Q0.A_2; any other result, including null, gives null.
    val data = measurable.m()
    val element = if (data is Q0.A_2) data else null
    return element?.o
}

fun getLocalizedString(composer: Composer, resId: Int): String {
    // Consumed only so that the composition tracks this local.
    composer.consume(AndroidCompositionLocals_androidKt.a)
    // Resources are looked up on every call rather than remembered.
    return (composer.consume(AndroidCompositionLocals_androidKt.b) as Context).resources.getString(resId)
}

/**
 * Int.MAX_VALUE passes through unchanged, and results below zero clamp to 0. For example,
 * subtractSafe(5, 8) computes -3 and returns 0, while subtractSafe(Int.MAX_VALUE, 1) stays
 * Int.MAX_VALUE.
 */
fun subtractSafe(value: Int, amount: Int): Int {
    if (value == Int.MAX_VALUE) return value
    val result = value - amount
    return if (result < 0) 0 else result
}

/**
 * This single shared empty array spares callers from allocating a new one.
 */
val EMPTY_STACK_TRACE: Array<StackTraceElement> = arrayOf<StackTraceElement>()

/**
 * The holder starts as null and is a mutable top-level var, so any code in the module can replace
 * it.
 */
var cachedHolder: F0.f_2? = null
