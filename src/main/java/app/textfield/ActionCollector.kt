/*
 * Routes each value emitted by a flow to one of eight behaviours picked by an integer kind,
 * casting the two untyped references, action and target, to whatever that branch needs. The
 * interaction-tracking branches keep a list of open start events. They add on a start, remove the
 * paired start on its end or cancel, and then derive a summary (flag bits, the newest entry, or
 * non-emptiness) that they write into shared state or a node. Other branches stop collection on a
 * predicate match, forward values after a side effect, animate or snap an offset, or record
 * back-gesture progress. Each branch relies on its casts matching kind, and a mismatch throws
 * ClassCastException.
 */
package app.textfield

import animation.Animatables
import animation.AnimatedValue
import animation.Easings
import animation.TweenAnimation
import backhandling.BackEvent
import collection.ObjectArrayList
import coroutines.CoroutineScope
import coroutines.launch
import flow.FlowCollector
import flowcontrol.FlowAbortedException
import geometry.PackedOffset
import indication.StateLayer
import interactions.DragCancel
import interactions.DragStart
import interactions.DragStop
import interactions.FocusGained
import interactions.FocusLost
import interactions.HoverEnter
import interactions.HoverExit
import interactions.Interaction
import interactions.PressCancel
import interactions.PressEnd
import interactions.PressInteraction
import interactions.PressStart
import kotlin.jvm.internal.x_2
import material.FocusIndicatorNode
import modifiernode.invalidateDraw
import ripple.RippleAlphaSet
import ripple.RippleAnimations
import ripple.RippleNode
import ripple.StateLayerHideJob
import ripple.StateLayerShowJob
import runtime.FloatState
import runtime.MutableState
import runtime.SnapshotFloatState
import ui.OffsetAnimationBlock

// One collector shared by several call sites; [kind] selects the behaviour.
class ActionCollector : FlowCollector<Any?> {
    /**
     * Values 0 to 6 have their own branches in emit, and any other value falls through to the
     * final focus-to-boolean branch.
     */
    val kind: Int
    /**
     * Its meaning depends on kind: the active list (0), a predicate (1), the downstream collector
     * (2), an animatable (3), a ripple node (4), a focus list (5 and the fallback), or the
     * back-visible state (6).
     */
    val action: Any?
    val target: Any?

    constructor(kind: Int, action: Any?, target: Any?) {
        this.kind = kind
        this.action = action
        this.target = target
    }

    /**
     * Builds the forwarding collector (kind 2). onEach runs on every value before it reaches
     * downstream, so an exception thrown from onEach keeps that value from being forwarded.
     */
    constructor(downstream: FlowCollector<Any?>, onEach: suspend (Any?) -> Any?) {
        kind = 2
        action = downstream
        target = onEach
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Hover, focus and press tracker: the active list holds start interactions that are
            // still open, and the flags are recomputed from scratch after every event.
            0 -> {
                val interaction = value as Interaction
                val holder = target as InteractionFlags
                val active = action as ObjectArrayList
                // Start events are appended, and end or cancel events remove their paired start by
                // reference. Any other interaction type leaves the list as it is but still causes
                // the flags to be rewritten.
                if (interaction !is HoverEnter && interaction !is FocusGained && interaction !is PressStart) {
                    if (interaction is HoverExit) {
                        active.remove(interaction.enter)
                    } else if (interaction is FocusLost) {
                        active.remove(interaction.focus)
                    } else if (interaction is PressEnd) {
                        active.remove(interaction.press)
                    } else if (interaction is PressCancel) {
                        active.remove(interaction.press)
                    }
                } else {
                    active.add(interaction)
                }
                val content = active.content
                val size = active.size
                // Bit 1 means focused, bit 2 hovered and bit 4 pressed, combined with OR. For
                // example, a hover plus an unreleased press gives 2 or 4 = 6, and an empty list
                // writes 0.
                var flags = 0
                for (index in 0 until size) {
                    val item = content[index] as Interaction
                    if (item is HoverEnter) {
                        flags = flags or 2
                    } else if (item is FocusGained) {
                        flags = flags or 1
                    } else if (item is PressStart) {
                        flags = flags or 4
                    }
                }
                holder.flags.setIntValue(flags)
            }

            // First-match stop: when the predicate returns true, the value is stored in target and
            // FlowAbortedException, carrying this collector, ends the collection. A false result
            // lets the flow continue.
            1 -> {
                val predicate = action as suspend (Any?) -> Any?
                if (predicate(value) as Boolean) {
                    (target as x_2<Any?>).a = value
                    throw FlowAbortedException(this)
                }
            }

            2 -> {
                val downstream = action as FlowCollector<Any?>
                (target as suspend (Any?) -> Any?)(value)
                downstream.emit(value)
            }

            // Offset follower: each incoming packed offset either launches an animation of the
            // animatable or snaps it straight to the new value.
            3 -> {
                val offset = (value as PackedOffset).packedValue
                val animatable = action as AnimatedValue
                // Masking with 0x7fffffff7fffffff clears the top bit of each 32-bit half, so the
                // sentinel comparisons below ignore those bits.
                val current = (animatable.currentValue() as PackedOffset).packedValue and 0x7fffffff7fffffffL
                // An animation is launched only when neither the current nor the new offset
                // matches the sentinel and the Floats in their low 32 bits differ. Any other case
                // snaps at once, so a change confined to the high half, or a sentinel on either
                // side, jumps without animating.
                if (current != 9205357640488583168L && (0x7fffffff7fffffffL and offset) != 9205357640488583168L
                    && Float.fromBits(((animatable.currentValue() as PackedOffset).packedValue and 0xffffffffL).toInt())
                    != Float.fromBits((offset and 0xffffffffL).toInt())
                ) {
                    (target as CoroutineScope).launch(block = OffsetAnimationBlock(animatable, offset, null))
                } else {
                    animatable.snapTo(PackedOffset(offset))
                }
            }

            // Ripple handler: presses take the ripple path, while hover, focus and drag drive a
            // lazily created state layer whose alpha follows the newest interaction still open.
            4 -> {
                val interaction = value as Interaction
                val node = action as RippleNode
                if (interaction is PressInteraction) {
                    // Presses that arrive before the node is ready are queued in pendingPresses
                    // instead of being handled immediately.
                    if (node.ready) {
                        node.handlePress(interaction)
                    } else {
                        node.pendingPresses.add(interaction)
                    }
                } else {
                    val scope = target as CoroutineScope
                    var layer = node.stateLayer
                    // The state layer is created on the first non-press interaction of any type.
                    // It copies bounded and alphaProvider from the node, starts its alpha at 0,
                    // and requests a redraw so the new layer is drawn.
                    if (layer == null) {
                        val bounded = node.bounded
                        val alphaProvider = node.alphaProvider
                        layer = StateLayer()
                        layer.bounded = bounded
                        layer.alphaProvider = alphaProvider
                        layer.animatedAlpha = Animatables.create(0.0f)
                        layer.interactions = ArrayList<Any?>()
                        invalidateDraw(node)
                        node.stateLayer = layer
                    }
                    val active = layer.interactions as ArrayList<Any?>
                    if (interaction is HoverEnter) {
                        active.add(interaction)
                    } else if (interaction is HoverExit) {
                        active.remove(interaction.enter)
                    } else if (interaction is FocusGained) {
                        active.add(interaction)
                    } else if (interaction is FocusLost) {
                        active.remove(interaction.focus)
                    } else if (interaction is DragStart) {
                        active.add(interaction)
                    } else if (interaction is DragStop) {
                        active.remove(interaction.start)
                    } else {
                        // Any other interaction type returns here with no alpha change, even if
                        // the layer was created just above.
                        if (interaction !is DragCancel) {
                            return
                        }
                        active.remove(interaction.start)
                    }
                    // The newest entry still in the list decides the alpha. After a hover and then
                    // a focus, focus wins; once the focus ends, the hover is newest again and the
                    // layer animates back to the hovered alpha.
                    val newest = active.lastOrNull() as Interaction?
                    if ((layer.currentInteraction as Interaction?) != newest) {
                        if (newest != null) {
                            val alpha = (layer.alphaProvider as () -> Any?)() as RippleAlphaSet
                            val hovered = newest is HoverEnter
                            // Hover, focus and drag each take their own alpha from the provider's
                            // RippleAlphaSet, and any other type maps to 0.
                            val targetAlpha = if (hovered) {
                                alpha.hoveredAlpha
                            } else if (newest is FocusGained) {
                                alpha.focusedAlpha
                            } else if (newest is DragStart) {
                                alpha.draggedAlpha
                            } else {
                                0.0f
                            }
                            // Hover keeps the default tween, while focus and drag switch to a
                            // tween of 45 with the standard easing.
                            var spec: TweenAnimation = RippleAnimations.defaultTween
                            if (!hovered) {
                                if (newest is FocusGained) {
                                    spec = TweenAnimation(45, Easings.standard, 2)
                                } else if (newest is DragStart) {
                                    spec = TweenAnimation(45, Easings.standard, 2)
                                }
                            }
                            scope.launch(block = StateLayerShowJob(layer, targetAlpha, spec, null))
                        } else {
                            // With the list empty, the hide tween depends on what was showing:
                            // only a previous drag switches to the tween of 150, and every other
                            // case uses the default.
                            val previous = layer.currentInteraction as Interaction?
                            var spec: TweenAnimation = RippleAnimations.defaultTween
                            if (previous !is HoverEnter && previous !is FocusGained && previous is DragStart) {
                                spec = TweenAnimation(150, Easings.standard, 2)
                            }
                            scope.launch(block = StateLayerHideJob(layer, spec, null))
                        }
                        // This is recorded after the launch so the next event compares against the
                        // interaction now being shown.
                        layer.currentInteraction = newest
                    }
                }
            }

            // Focus indicator: it tracks open focus starts and calls onFocusChanged only when the
            // node's focused flag actually flips, so a second FocusGained while already focused
            // does not notify again.
            5 -> {
                val interaction = value as Interaction
                val focuses = action as ArrayList<Any?>
                if (interaction is FocusGained) {
                    focuses.add(interaction)
                } else if (interaction is FocusLost) {
                    focuses.remove(interaction.focus)
                }
                val focused = !focuses.isEmpty()
                val node = target as FocusIndicatorNode
                if (focused != node.focused) {
                    node.focused = focused
                    node.onFocusChanged()
                }
            }

            // Back-gesture progress: every event sets the action state to true and copies
            // event.progress into the float state.
            6 -> {
                val event = value as BackEvent
                (action as MutableState<Any?>).value = true
                val progressState = target as FloatState
                (progressState as SnapshotFloatState).setFloatValue(event.progress)
            }

            else -> {
                // Fallback branch: it tracks focus the same way as kind 5, but writes the Boolean
                // into target on every event, even when the value has not changed.
                val interaction = value as Interaction
                val focuses = action as ArrayList<Any?>
                if (interaction is FocusGained) {
                    focuses.add(interaction)
                } else if (interaction is FocusLost) {
                    focuses.remove(interaction.focus)
                }
                (target as MutableState<Any?>).value = !focuses.isEmpty()
            }
        }
    }
}
