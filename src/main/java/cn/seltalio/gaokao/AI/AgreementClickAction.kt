/*
 * Dispatches on switchId to one of the callbacks for cases 0 through 28 or to a default branch,
 * first casting captured0, captured1 and the call argument p to the types that case expects. Cases
 * 0 to 8 forward to top-level functions, and the later cases do the work inline: recomposer
 * shutdown, font resolution with weight matching and a typeface cache, a nested tree search,
 * transition and interaction registration, scroll delta conversion and path drawing. Branches
 * share nothing with each other; any state lives in the captured objects, which the caller passes
 * in. An instance must be built with captured values whose types fit its switchId, or the cast in
 * that branch throws ClassCastException when invoke runs.
 */
package cn.seltalio.gaokao.AI

import B.a1_2
import S0.H0_2
import V4.c0_2
import android.content.Context
import android.webkit.WebView
import cn.seltalio.gaokao.HomePage.rank.rankTrendListContent
import cn.seltalio.gaokao.School_detals.drawSchoolChart
import cn.seltalio.gaokao.School_detals.schoolMainListContent
import cn.seltalio.gaokao.ShuJu.shuJuListContent
import cn.seltalio.gaokao.network.models.AspirationList2026Response
import cn.seltalio.gaokao.network.models.SchoolRankItem
import cn.seltalio.gaokao.network.models.SchoolRankTrendResponse
import cn.seltalio.gaokao.utils.onScreenContainerEvent
import cn.seltalio.gaokao.utils.updateWebView
import cn.seltalio.gaokao.woDe.onLoginAction
import cn.seltalio.gaokao.xinZhiYuanBiao.ZhiYuanBiaoListViewModel
import cn.seltalio.gaokao.xinZhiYuanBiao.onAspirationListItemClick
import e0.C0_2
import e0.a0_2
import e0.b0_2
import e0.d1_2
import e0.x0_2
import h1.s_2
import java.util.concurrent.CancellationException
import r5.A_2
import t.s0_2
import t.v0_2
import t.y0_2
import w3.b_2
import x.F0_2
import x.O0_2
import x.e0_2
import x.f2_2
import x.m1
import x.p1

/**
 * Runs one of several small callbacks; [switchId] selects which one and the captured values are its arguments.
 */
class AgreementClickAction(
    @JvmField val switchId: Int,
    @JvmField val captured0: Any?,
    @JvmField val captured1: Any?,
) : F5.c_2 {
    /**
     * The casts are unchecked generics casts, so a wrong element type inside a captured List is
     * not caught here and only fails where an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        // The result is whatever the branch produces; branches with nothing to return give A_2.a.
        return when (switchId) {
            // Cases 0 through 8 pass captured0, captured1 and p to the named function in that
            // order and return its result unchanged.
            0 -> selectChatSession(captured0 as F5.e_2, captured1 as b0_2, p as AIChatSession)
            1 -> rankTrendListContent(captured0 as SchoolRankTrendResponse, captured1 as SchoolRankItem?, p as D.z_2)
            2 -> schoolMainListContent(captured0 as kotlin.jvm.internal.x_2, captured1 as a0_2, p as D.z_2)
            3 -> drawSchoolChart(captured0 as List<Float>, captured1 as String, p as B0.e_2)
            4 -> shuJuListContent(captured0 as d1_2, captured1 as b2.r_2, p as D.z_2)
            5 -> onScreenContainerEvent(captured0 as Context, captured1 as F5.c_2, p as String)
            6 -> updateWebView(captured0 as String, captured1 as String, p as WebView)
            7 -> onLoginAction(captured0 as d1.h_2, captured1 as b2.r_2, p as Int)
            8 -> onAspirationListItemClick(captured0 as Context, captured1 as ZhiYuanBiaoListViewModel, p as AspirationList2026Response)
            9 -> {
                // The state is updated with p before the optional listener sees the same value; a
                // null listener is skipped.
                val state = captured0 as e0.y_2
                val listener = captured1 as q.I_2?
                state.A(p)
                listener?.a(p)
                A_2.a
            }
            10 -> {
                // The cause is recorded and the state is moved to ShutDown while holding
                // recomposer.c, so other code that locks the same object sees both changes
                // together.
                val recomposer = captured0 as C0_2
                val cause = captured1 as Throwable?
                val error = p as Throwable?
                synchronized(recomposer.c) {
                    // The two throwables are combined only when both exist and the second is not a
                    // cancellation; a cancellation error is dropped and the cause stays as is.
                    if (cause != null && error != null && error !is CancellationException) {
                        a4.a_2.l(cause, error)
                    }
                    recomposer.e = cause
                    recomposer.u.k(x0_2.ShutDown)
                }
                A_2.a
            }
            11 -> {
                // Resolves a font request to a typeface result: it picks a font from the family by
                // weight, loads it through a shared cache, and falls back to a platform typeface
                // when the family is not a font list.
                val resolver = captured0 as h1.j_2
                val request = captured1 as h1.A_2
                val onAsyncCompletion = p as F5.c_2
                val fontListResolver = resolver.d
                val platformLoader = resolver.a
                val fallback = resolver.f
                val family = request.a
                var result: Any?
                if (family !is h1.l_2) {
                    result = null
                } else {
                    var fonts: List<*> = family.c
                    val weight = request.b
                    val style = request.c
                    // A font is kept here only when its weight equals the requested weight and the
                    // requested style is 0; with any other style this list stays empty and the
                    // nearest-weight search runs.
                    var matching = ArrayList<Any?>(fonts.size)
                    for (i in 0 until fonts.size) {
                        val font = fonts[i]
                        if ((font as h1.x_2).b == weight && style == 0) {
                            matching.add(font)
                        }
                    }
                    // No exact match: pick the closest available font weight
                    if (matching.isEmpty()) {
                        // With requested style 0 this copies every font, otherwise it copies none;
                        // an empty copy leaves the full font list in place.
                        val styleMatching = ArrayList<Any?>(fonts.size)
                        for (i in 0 until fonts.size) {
                            val font = fonts[i]
                            if (style == 0) {
                                styleMatching.add(font)
                            }
                        }
                        if (!styleMatching.isEmpty()) {
                            fonts = styleMatching
                        }
                        // The sign of comparing the requested weight with s_2.b chooses one of
                        // three nearest-weight strategies.
                        val thresholdCompare = weight.a(s_2.b)
                        val targetWeight = weight.a
                        if (thresholdCompare < 0) {
                            // below tracks the heaviest weight lighter than the target and above
                            // the lightest weight at or over it; an exact match sets both and ends
                            // the scan.
                            var below: s_2? = null
                            var above: s_2? = null
                            for (i in 0 until fonts.size) {
                                val candidate = (fonts[i] as h1.x_2).b
                                val candidateWeight = candidate.a
                                if (candidateWeight < targetWeight) {
                                    if (below == null || candidateWeight > below.a) {
                                        below = candidate
                                    }
                                } else {
                                    if (candidateWeight <= targetWeight) {
                                        below = candidate
                                        above = below
                                        break
                                    }
                                    if (above == null || candidateWeight < above.a) {
                                        above = candidate
                                    }
                                }
                            }
                            // This branch prefers the lighter neighbour. Example: weights 300, 500
                            // and 700 with target 400 give below 300 and above 500, so 300 is
                            // chosen.
                            if (below == null) {
                                below = above
                            }
                            // Every font whose weight equals the chosen one is collected; with an
                            // empty font list the chosen weight stays null and nothing matches.
                            matching = ArrayList(fonts.size)
                            for (i in 0 until fonts.size) {
                                val font = fonts[i]
                                if ((font as h1.x_2).b == below) {
                                    matching.add(font)
                                }
                            }
                        } else {
                            val normal = s_2.c
                            // Targets greater than s_2.c use the same scan but prefer the heavier
                            // neighbour, so weights 300, 500 and 700 with target 600 resolve to
                            // 700.
                            if (weight.a(normal) > 0) {
                                var below: s_2? = null
                                var above: s_2? = null
                                for (i in 0 until fonts.size) {
                                    val candidate = (fonts[i] as h1.x_2).b
                                    val candidateWeight = candidate.a
                                    if (candidateWeight < targetWeight) {
                                        if (below == null || candidateWeight > below.a) {
                                            below = candidate
                                        }
                                    } else {
                                        if (candidateWeight <= targetWeight) {
                                            below = candidate
                                            above = below
                                            break
                                        }
                                        if (above == null || candidateWeight < above.a) {
                                            above = candidate
                                        }
                                    }
                                }
                                if (above != null) {
                                    below = above
                                }
                                matching = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if ((font as h1.x_2).b == below) {
                                        matching.add(font)
                                    }
                                }
                            } else {
                                // The remaining targets first consider only fonts no heavier than
                                // s_2.c, again preferring the heavier neighbour over the lighter
                                // one.
                                var below: s_2? = null
                                var above: s_2? = null
                                for (i in 0 until fonts.size) {
                                    val candidate = (fonts[i] as h1.x_2).b
                                    if (candidate.a <= normal.a) {
                                        val candidateWeight = candidate.a
                                        if (candidateWeight < targetWeight) {
                                            if (below == null || candidateWeight > below.a) {
                                                below = candidate
                                            }
                                        } else {
                                            if (candidateWeight <= targetWeight) {
                                                below = candidate
                                                above = below
                                                break
                                            }
                                            if (above == null || candidateWeight < above.a) {
                                                above = candidate
                                            }
                                        }
                                    }
                                }
                                if (above != null) {
                                    below = above
                                }
                                matching = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if ((font as h1.x_2).b == below) {
                                        matching.add(font)
                                    }
                                }
                                // If no font at or under s_2.c qualified, the scan is repeated
                                // over fonts at or over s_2.c instead.
                                if (matching.isEmpty()) {
                                    val lowerBound: s_2? = s_2.c
                                    var lower: s_2? = null
                                    var upper: s_2? = null
                                    for (i in 0 until fonts.size) {
                                        val candidate = (fonts[i] as h1.x_2).b
                                        if (lowerBound == null || candidate.a >= lowerBound.a) {
                                            val candidateWeight = candidate.a
                                            if (candidateWeight < targetWeight) {
                                                if (lower == null || candidateWeight > lower.a) {
                                                    lower = candidate
                                                }
                                            } else {
                                                if (candidateWeight <= targetWeight) {
                                                    lower = candidate
                                                    upper = lower
                                                    break
                                                }
                                                if (upper == null || candidateWeight < upper.a) {
                                                    upper = candidate
                                                }
                                            }
                                        }
                                    }
                                    if (upper != null) {
                                        lower = upper
                                    }
                                    matching = ArrayList(fonts.size)
                                    for (i in 0 until fonts.size) {
                                        val font = fonts[i]
                                        if ((font as h1.x_2).b == lower) {
                                            matching.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Only the first matching font is loaded; an empty match list goes straight to
                    // the fallback typeface.
                    val cache = fontListResolver.a
                    val loaded: r5.k
                    if (matching.size > 0) {
                        val font = matching[0] as h1.x_2
                        var loadedTypeface: Any? = null
                        var cached = false
                        // Look the typeface up in the cache; load and store it on a miss
                        synchronized(cache.c as c0_2) {
                            val key = h1.e_2(font)
                            var entry = (cache.a as q.t_2).b(key) as h1.d_2?
                            if (entry == null) {
                                entry = (cache.b as q.H_2).g(key) as h1.d_2?
                            }
                            if (entry != null) {
                                loadedTypeface = entry.a
                                cached = true
                            }
                        }
                        // The load runs outside the lock, so a slow platform load does not hold
                        // the cache lock.
                        if (!cached) {
                            loadedTypeface = try {
                                platformLoader.d(font)
                            } catch (e: Exception) {
                                fallback.invoke(request)
                            }
                            val key = h1.e_2(font)
                            synchronized(cache.c as c0_2) {
                                // A null typeface is remembered in cache.b as an empty entry, a
                                // real one in cache.a; a later request hits that entry instead of
                                // loading again, and a null entry then falls back.
                                if (loadedTypeface == null) {
                                    (cache.b as q.H_2).m(key, h1.d_2(null))
                                } else {
                                    (cache.a as q.t_2).c(key, h1.d_2(loadedTypeface))
                                }
                            }
                        }
                        val typeface = loadedTypeface ?: fallback.invoke(request)
                        // The typeface is adjusted using request.d plus the requested weight and
                        // style before it is wrapped.
                        val adjusted = b_2.M(request.d, typeface, font, request.b, request.c)
                        loaded = r5.k(null, adjusted)
                    } else {
                        loaded = r5.k(null, fallback.invoke(request))
                    }
                    val asyncFonts = loaded.a as List<*>?
                    val initial = loaded.b
                    // With no list the typeface is final and wrapped with true. Otherwise an async
                    // state is built, its coroutine started undispatched on fontListResolver.b,
                    // and h1.B_2 wraps that state, with onAsyncCompletion handed to it.
                    if (asyncFonts == null) {
                        result = h1.C_2(initial, true)
                    } else {
                        val asyncState = h1.c_2(asyncFonts, initial, request, fontListResolver.a, onAsyncCompletion, platformLoader)
                        Q5.x_2.t(fontListResolver.b, null, Q5.v_2.UNDISPATCHED, h1.m_2(asyncState, null), 1)
                        result = h1.B_2(asyncState)
                    }
                }
                // Default and generic families fall back to a platform typeface
                if (result == null) {
                    // A null or h1.f_2 family gets the default platform typeface, an h1.u_2 family
                    // gets sans-serif, and any other family ends in IllegalStateException.
                    val fallbackFamily = request.a
                    val fallbackStyle = request.c
                    val fallbackWeight = request.b
                    val platformTypeface: h1.C_2? =
                        if (fallbackFamily == null || fallbackFamily is h1.f_2) {
                            h1.C_2(n4.a_2.k(null, fallbackWeight, fallbackStyle), true)
                        } else if (fallbackFamily is h1.u_2) {
                            h1.C_2(n4.a_2.k("sans-serif", fallbackWeight, fallbackStyle), true)
                        } else {
                            null
                        }
                    if (platformTypeface == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    result = platformTypeface
                }
                result
            }
            12 -> {
                // Under the cache lock a result whose b() is true is stored for its request;
                // otherwise any stored entry for that request is removed.
                val cache = captured0 as z3.a_2
                val request = captured1 as h1.A_2
                val resultState = p as h1.D_2
                synchronized(cache.b as c0_2) {
                    if (resultState.b()) {
                        (cache.c as q.t_2).c(request, resultState)
                    } else {
                        (cache.c as q.t_2).d(request)
                    }
                }
                A_2.a
            }
            13 -> {
                val found = captured0 as kotlin.jvm.internal.t_2
                val nearest = captured1 as kotlin.jvm.internal.x_2
                val node = p as o2.d_2
                // Every visited node marks the search as having found something, whatever its n
                // flag.
                found.a = true
                // For a node with n set, a nested search of its subtree runs with a fresh flag and
                // holder; if that search reached any node, its holder value becomes nearest,
                // otherwise this node does, and CancelTraversal is returned.
                val action = if (node.n) {
                    val childFound = kotlin.jvm.internal.t_2()
                    val childNearest = kotlin.jvm.internal.x_2(0)
                    S0.l_2.C(node, AgreementClickAction(13, childFound, childNearest))
                    nearest.a = if (childFound.a) (childNearest.a as o2.d_2?) else node
                    H0_2.CancelTraversal
                } else {
                    // Nodes with n unset return SkipSubtreeAndContinueTraversal.
                    H0_2.SkipSubtreeAndContinueTraversal
                }
                action
            }
            14 -> {
                val owner = captured0 as p2.w_2
                val shown = captured1 as b0_2
                val current = owner.i()
                // The flag only moves from false to true, and only while the owner's current value
                // is a p2.d_2 with g set; this branch never clears it.
                if (!(shown.value as Boolean) &&
                    (current is p2.d_2) &&
                    current.g
                ) {
                    shown.value = true
                }
                A_2.a
            }
            15 -> {
                val scrollScope = captured0 as O0_2
                val previous = captured1 as kotlin.jvm.internal.u_2
                val animation = p as t.l_2
                // Only the change since the last frame is applied. Example: previous 10 and
                // animated value 25 scroll by 15 and then store 25; storing first would scroll by
                // 0.
                scrollScope.a((animation.e.value as Number).toFloat() - previous.a)
                previous.a = (animation.e.value as Number).toFloat()
                A_2.a
            }
            16 -> {
                val scrolling = captured0 as app.pager.animation.I_2
                // The packed value in p is passed with the captured scroll scope and scrolling.b,
                // and the returned delta is repacked as a new y0.b_2.
                val delta = scrolling.c(captured1 as O0_2, (p as y0.b_2).a, scrolling.b)
                y0.b_2(delta)
            }
            17 -> {
                val registry = captured0 as t.J_2
                val entry = captured1 as t.G_2
                // The entry is added to registry.a and registry.b set to true before an a1_2 with
                // tag 8 holding the same pair is returned.
                registry.a.b(entry)
                registry.b.value = true
                a1_2(8, registry, entry)
            }
            18 -> {
                val scope = captured0 as Q5.t_2
                val transition = captured1 as y0_2
                // The coroutine is started undispatched in the captured scope, so it begins
                // running before launch returns; the branch then returns c2.t_2(1).
                Q5.x_2.t(scope, null, Q5.v_2.UNDISPATCHED, t.x0_2(transition, null), 1)
                c2.t_2(1)
            }
            19 -> {
                val transition = captured0 as y0_2
                val child = captured1 as y0_2
                // The child is added to transition.j before an a1_2 with tag 9 for the pair is
                // returned.
                transition.j.add(child)
                a1_2(9, transition, child)
            }
            20 -> {
                val transition = captured0 as y0_2
                val animation = captured1 as s0_2
                // Unlike its neighbours this case adds nothing and only returns an a1_2 with tag
                // 10 for the pair.
                a1_2(10, transition, animation)
            }
            21 -> {
                val transition = captured0 as y0_2
                val animation = captured1 as v0_2
                // The animation is added to transition.i before an a1_2 with tag 11 for the pair
                // is returned.
                transition.i.add(animation)
                a1_2(11, transition, animation)
            }
            22 -> {
                val interactions = captured0 as z.j_2
                val interaction = captured1 as z.k
                // Cases 22 and 25 both hand the captured interaction to interactions.b; only the
                // interaction's type differs.
                interactions.b(interaction)
                A_2.a
            }
            23 -> {
                val brush = captured0 as z0.h_2
                val path = captured1 as z0.p_2
                val drawScope = p as S0.K_2
                // drawScope.a() runs before the path is drawn with the captured brush; case 24
                // draws the same way using shape.f.
                drawScope.a()
                B0.e_2.Q(drawScope, brush, path, 0.0f, null, 60)
                A_2.a
            }
            24 -> {
                val shape = captured0 as z0.G_2
                val path = captured1 as z0.p_2
                val drawScope = p as S0.K_2
                drawScope.a()
                B0.e_2.Q(drawScope, shape.f, path, 0.0f, null, 60)
                A_2.a
            }
            25 -> {
                val interactions = captured0 as z.j_2
                val interaction = captured1 as z.i_2
                interactions.b(interaction)
                A_2.a
            }
            26 -> {
                val holder = captured0 as F.n_2
                val request = captured1 as x.g_2
                // The captured request is forwarded unchanged to holder.a.j.
                holder.a.j(request)
                A_2.a
            }
            27 -> {
                val scrollState = captured0 as c0.v_2
                val node = captured1 as e0_2
                val delta = (p as x.C_2).a
                // The packed delta is negated when node.Q is set and kept as is otherwise.
                val scaled =
                    if (node.Q) y0.b_2.i(-1.0f, delta) else y0.b_2.i(1.0f, delta)
                val orientation = node.M
                // A vertical node reads the low 32 bits of the packed value as a float, any other
                // orientation the high 32 bits.
                val value = java.lang.Float.intBitsToFloat(
                    (if (orientation == F0_2.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt(),
                )
                val state = scrollState.a
                // The single float goes through state.e before c0.t_2.a receives it together with
                // state.n.
                c0.t_2.a(state.n, state.e(value))
                A_2.a
            }
            28 -> {
                val scrollLogic = captured0 as m1
                val dragState = captured1 as p1
                val event = p as x.C_2
                // The sign is -1 when event.b is set. The delta is packed with 1 as the third
                // argument for a Horizontal drag state and 2 otherwise, then scaled and passed to
                // scrollLogic.a with 1.
                val sign = if (event.b) -1.0f else 1.0f
                val delta = event.a
                scrollLogic.a(1, y0.b_2.i(
                        sign,
                        if (dragState.d == F0_2.Horizontal) y0.b_2.a(
                            0.0f, 0.0f, 1, delta,
                        ) else y0.b_2.a(0.0f, 0.0f, 2, delta),
                    ),
                )
                A_2.a
            }
            else -> {
                val state = captured0 as f2_2
                val onDelta = captured1 as F5.c_2

                // Drains the accumulated value. Example: state.e of 3.5 is reset to 0 and then
                // onDelta receives 3.5.
                val floatValue = state.e

                // Clearing before the callback means anything onDelta adds to state.e builds up
                // from zero and is not wiped afterwards.
                state.e = 0.0f
                onDelta.invoke(floatValue)

                A_2.a
            }
        }
    }
}
