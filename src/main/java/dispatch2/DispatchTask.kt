/*
 * Wraps a task number and two untyped values into a no-argument function. When invoke() runs, it
 * switches on the number, casts first and second to the types that branch expects, and returns
 * that branch's result: Unit for side-effect branches, a newly built object, true, or whatever a
 * delegated call returns. The secondary constructors either fix the task number (7 and 13) or put
 * a navigation controller into second under a caller-chosen number. The values are never checked
 * against the number, so a mismatch only shows up as a ClassCastException inside invoke. Any
 * number other than 0 to 28, including negatives, reaches the final else branch.
 */
package dispatch2

import items.ItemHolder
import items.ItemState
import items.ItemValue

import content.ItemWrapper
import content.TabContent

import rows.RowState
import rows.RowValue
import rows.StateHolder

import compat.OptionsCompat

import arrays.ArrayUtils

import textfield.ContentBuilder
import textfield.ContentState
import textfield.DragHandle

import util.MatchUtils

import data.DataSource

import regex.PatternHolder

import sizes.SizeUtils

import coroutines.BuildersKt
import coroutines.CoroutineScope
import coroutines.CoroutineStart

import sorting.LqlSortState

import menu.MenuItem
import menu.MenuItemBase
import menu.TextContextMenuHost

import selection.LaunchBlock
import selection.SelectionState
import selection.SwitchMaps

import listeners.ListenerWrapper

import launcher.ActivityLauncher
import app.screen.ImageRequestContext
import accessibility.AccessibilityHelper
import accessibility.AccessibilityListener
import accessibility.ScreenEffect

import sheet.ScreenState
import sheet.SheetAnimation
import sheet.SheetHolder
import sheet.SheetValue

import navigation.NavController
import navigation.NavController2

import text.EmptyAction
import text.EventDispatcher
import text.GridMeasurer
import text.LinkAction
import text.OffsetValue
import text.TextToolbarAction

import source.SourceHolder

import state.MutableState
import state.State
import state.StateRef

import input.InputState

import tabs.TabItems
import tabs.TabOptions

import geometry.LongPacked
import geometry.SizeValue

import results.ResultPair

import maps.EmptyMap

import continuations.SuspendLambda

import pointer.PointerInputEvent

import errors.UnmatchedBranchException

import functions.Callback
import functions.NoArgFunction
import functions.OneArgFunction

import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.f_2

import cn.seltalio.gaokao.AI.AIChatHistoryRepository
import cn.seltalio.gaokao.AI.AIViewModel
import cn.seltalio.gaokao.AI.AIVolunteerResultPageViewModel
import cn.seltalio.gaokao.AI.aiDetailPageModelEffect
import cn.seltalio.gaokao.AI.clearFlagAndNavigateToGenerating
import cn.seltalio.gaokao.AI.loadChatHistory
import cn.seltalio.gaokao.AI.startNewChat
import cn.seltalio.gaokao.AI.stopPollingAndComplete
import cn.seltalio.gaokao.HomePage.widget.favorites.AdmissionBrochure
import cn.seltalio.gaokao.HomePage.widget.favorites.onBrochureClick
import cn.seltalio.gaokao.HomePage.widget.news.openExamNewsDetail
import cn.seltalio.gaokao.HomePage.widget.news.openTopInformationDetail
import cn.seltalio.gaokao.LuQuLv.gengDuoYuanXiao2
import cn.seltalio.gaokao.LuQuLv.openSchoolDetail
import cn.seltalio.gaokao.School_detals.schoolSearchItemClick
import cn.seltalio.gaokao.School_detals.searchSchoolResultClick
import cn.seltalio.gaokao.network.models.ExamNews
import cn.seltalio.gaokao.network.models.TopInformation
import cn.seltalio.gaokao.network.models.sc_search_response
import cn.seltalio.gaokao.network.models.schoolList
import cn.seltalio.gaokao.network.models.searchSchoolResponse
import cn.seltalio.gaokao.network.models.testSchoolDetailNew_list
import cn.seltalio.gaokao.showPermissionRequest

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.accessibility.AccessibilityManager
import android.view.textclassifier.TextClassification

import java.util.Objects

// Runs one of several small actions, selected by taskId, on the two captured values.
class DispatchTask : NoArgFunction {
    /**
     * Selects the branch in invoke. Each of 0 through 28 has its own case, and every other value
     * runs the school search item click.
     */
    @JvmField
    val taskId: Int
    /**
     * first and second are the branch inputs. Their required types depend on taskId, and neither
     * changes after construction.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?

    constructor(taskId: Int, first: Any?, second: Any?) {
        // Stores the three values exactly as given, with no check that they suit the chosen
        // taskId.
        this.taskId = taskId
        this.first = first
        this.second = second
    }

    /**
     * The ContentState argument is not stored. Only the command and launcher are kept, in the
     * order branch 7 reads them.
     */
    constructor(state: ContentState?, command: GridMeasurer, launcher: ActivityLauncher) {
        taskId = 7
        first = command
        second = launcher
    }

    /**
     * The block is cast to SuspendLambda here, so a OneArgFunction that is not one fails at
     * construction rather than at invoke.
     */
    constructor(scope: CoroutineScope, block: OneArgFunction) {
        taskId = 13
        first = scope
        second = block as SuspendLambda
    }

    /**
     * Parameter order differs from field order: the controller goes into second. Branches 0, 1 and
     * 27 read it from there.
     */
    constructor(navController: NavController, first: Any?, taskId: Int) {
        this.taskId = taskId
        this.second = navController
        this.first = first
    }

    override fun invoke(): Any? {
        return when (taskId) {
            0 -> openExamNewsDetail(first as ExamNews, second as NavController)
            1 -> openTopInformationDetail(second as NavController, first as TopInformation)
            // The ItemValue is read from the ref at invoke time, not at construction, so later
            // updates to the ref are picked up.
            2 -> {
                val ref = first as StateRef
                val holder = second as ItemHolder
                val value = ref.value as ItemValue
                // The owner's data source value must be a DataSource; null or any other type makes
                // the cast throw.
                val product = ItemWrapper((holder.owner.dataSource.value as DataSource), value)
                ItemState(holder, value, product)
            }
            3 -> {
                val items = first as TabItems
                val options = second as TabOptions
                // Builds the tab content with an empty map as its middle argument.
                TabContent(items, EmptyMap.INSTANCE, options)
            }
            // Same steps as branch 2, but for a row value and a row state.
            4 -> {
                val ref = first as StateRef
                val holder = second as StateHolder
                val value = ref.value as RowValue
                val product = ItemWrapper((holder.owner.dataSource.value as DataSource), value)
                RowState(holder, value, product)
            }
            5 -> {
                val next = first as InputState
                val store = second as MutableState<Any>
                // The store is written only when selection or composition differs. For example, a
                // new state with different text but the same selection and composition leaves the
                // store untouched.
                if (!OffsetValue.sameValue(next.selection, (store.value as InputState).selection) ||
                    next.composition != (store.value as InputState).composition
                ) {
                    store.value = next
                }
                Unit
            }
            // With a null target, the original second value is returned unchanged. Otherwise the
            // target's padding functions rebuild its toolbar, and the rebuilt toolbar is returned
            // when it is non-null.
            6 -> {
                val target = first as ContentState?
                var latest = second as TextToolbarAction?
                if (target != null) {
                    val pipeline = target.padding
                    val updated: TextToolbarAction?
                    if (pipeline.isEmpty()) {
                        updated = target.toolbar
                    } else {
                        val builder = ContentBuilder(target.toolbar)
                        // The functions run in list order, so each one sees the builder as the
                        // earlier ones left it.
                        for (i in 0 until pipeline.size) {
                            (pipeline[i] as OneArgFunction).invoke(builder)
                        }
                        updated = builder.result
                    }
                    // The result is stored back even when it is null. Only a non-null result
                    // replaces the value returned.
                    target.toolbar = updated
                    if (updated != null) {
                        latest = updated
                    }
                }
                latest
            }
            7 -> {
                val command = first as GridMeasurer
                val sink = second as ActivityLauncher
                // Only an EventDispatcher action opens anything; an EmptyAction does nothing.
                when (val action = command.action as LinkAction) {
                    is EventDispatcher -> try {
                        val url = action.url
                        try {
                            // Opens the URL through a generic VIEW intent on the launcher's
                            // context.
                            sink.context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                        } catch (e: ActivityNotFoundException) {
                            // A missing handler activity is rethrown with the URL in the message.
                            // The outer catch then drops it, so invoke returns Unit either way.
                            throw IllegalArgumentException("Can't open $url.", e)
                        }
                    } catch (_: IllegalArgumentException) {}
                    is EmptyAction -> {}
                }
                Unit
            }
            8 -> {
                val source = first as PatternHolder
                val value = second as CharSequence
                // Builds a matcher over the given text and searches from index 0. The branch
                // returns whatever MatchUtils.findNext yields.
                val matcher = source.pattern.matcher(value)
                MatchUtils.findNext(matcher, 0, value)
            }
            9 -> {
                val holder = first as Ref.ObjectRef<Any?>
                val task = second as NoArgFunction
                // The task's result is handed out through the ref, not through the return value,
                // so the caller reads holder.element after invoke.
                holder.element = task.invoke()
                Unit
            }
            10 -> {
                val context = first as ImageRequestContext
                // The second function is called on every invoke to get the current sort state. The
                // memory size for that state is then packed into a LongPacked.
                val value = (second as NoArgFunction).invoke() as LqlSortState
                LongPacked(SizeUtils.pack(context.getMemorySize(value)))
            }
            11 -> {
                val provider = first as MenuItemBase
                val menu = second as TextContextMenuHost
                (provider as MenuItem).action.invoke(menu)
                Unit
            }
            12 -> {
                val c = first as Context
                val action = second as TextClassification
                val label = action.text
                // The request code is the hash of the classification text, or 0 when there is no
                // text. Classifications with equal text therefore share a request code.
                val hash = label?.hashCode() ?: 0
                val pi = PendingIntent.getActivity(c, hash, action.intent, 201326592)
                // From API level 34 the intent is sent with a basic ActivityOptions bundle, and
                // cancellation is caught. Below that level, send() has no catch, so a
                // CanceledException leaves invoke.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pi.send(OptionsCompat.fromOptions(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        // Both strings are built and then discarded, so the catch only absorbs the
                        // exception.
                        Objects.toString(pi)
                        e.toString()
                    }
                } else {
                    pi.send()
                }
                Unit
            }
            13 -> {
                val scope = first as CoroutineScope
                val task = second as SuspendLambda
                // Launches the stored lambda, wrapped in a LaunchBlock, in the given scope with
                // start mode UNDISPATCHED.
                BuildersKt.launch(scope, null, CoroutineStart.UNDISPATCHED, LaunchBlock(task as OneArgFunction, null), 1)
                Unit
            }
            14 -> {
                val state = first as SelectionState
                val size = ((second as MutableState<Any>).value as SizeValue).packed
                // The result stays the unspecified value unless several conditions all hold: a
                // drag position exists, the current text is non-empty, a handle is being dragged
                // and maps to a branch, and both text state and layout result are available.
                val position = state.dragPosition()
                // packed value for an unspecified position
                var result = 9205357640488583168L
                if (position != null) {
                    val offset = position.packed
                    val current = state.currentText()
                    if (current != null && current.text.length != 0) {
                        val handle = state.draggingHandle.value as DragHandle?
                        val branch = if (handle == null) -1 else SwitchMaps.handleMapping[handle.ordinal]
                        if (branch != -1) {
                            val raw: Long
                            // Mapped values 1 and 2 take the selection's high 32 bits and 3 takes
                            // its low 32 bits. Any other mapped value except -1 throws.
                            if (branch != 1 && branch != 2) {
                                if (branch != 3) {
                                    throw UnmatchedBranchException(0)
                                }
                                raw = state.inputValue().selection and 0xffffffffL
                            } else {
                                raw = state.inputValue().selection shr 32
                            }
                            val textOffset = raw.toInt()
                            val textState = state.textState
                            if (textState != null) {
                                val layoutResult = textState.layoutResult()
                                if (layoutResult != null) {
                                    val latestState = state.textState
                                    if (latestState != null) {
                                        val fullText = latestState.delegate.text
                                        if (fullText != null) {
                                            // Maps the offset into transformed text and clamps it
                                            // to the text length. For example, a mapped offset of
                                            // 12 in a 10-character text becomes 10.
                                            val transformed = MatchUtils.clampInt(
                                                state.offsetMapping.originalToTransformed(textOffset), 0, fullText.text.length
                                            )
                                            // x is the float stored in the high 32 bits of the
                                            // drag point's local position.
                                            val x = Float.fromBits((layoutResult.toLocalPosition(offset) shr 32).toInt())
                                            val layout = layoutResult.layout
                                            val lines = layout.metrics
                                            val line = lines.lineForOffset(transformed)
                                            val left = layout.lineLeft(line)
                                            val right = layout.lineRight(line)
                                            // Clamps x to the line's horizontal extent. Taking min
                                            // and max keeps this correct when lineLeft exceeds
                                            // lineRight.
                                            val clamped = MatchUtils.clampFloat(x, Math.min(left, right), Math.max(left, right))
                                            // The position is accepted when size is zero or x lies
                                            // within half the integer held in size's high 32 bits.
                                            // For example, with 40 there, x 130 and a line edge of
                                            // 100, the distance 30 exceeds 20, so the result stays
                                            // unspecified.
                                            if (SizeValue.equalsPacked(size, 0L) ||
                                                !(Math.abs(x - clamped) > (size shr 32).toInt() / 2)
                                            ) {
                                                val top = lines.lineTop(line)
                                                // The vertical midpoint of the line: a top of 20 and
                                                // a bottom of 50 give 35.
                                                val centerY = (lines.lineBottom(line) - top) / 2 + top
                                                // Packs the x bits into the high half and the y bits
                                                // into the low half. Masking the low half keeps sign
                                                // extension from overwriting x.
                                                result = (clamped.toRawBits().toLong() shl 32) or
                                                    (centerY.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Always returns a PointerInputEvent, holding either the computed point or the
                // unspecified value.
                PointerInputEvent(result)
            }
            15 -> {
                val dispatcher = first as SourceHolder
                val function = second as f_2
                // Pairs the two values and passes the pair to ArrayUtils.fromPair.
                ArrayUtils.fromPair(ResultPair(dispatcher, function))
            }
            16 -> {
                val state = first as SheetHolder
                val scope = second as CoroutineScope
                // Asks the sheet whether moving to PartiallyExpanded is allowed, and launches the
                // animation only if it is. The branch returns true either way.
                if (state.sheetState.confirmValueChange.invoke(SheetValue.PartiallyExpanded) as Boolean) {
                    BuildersKt.launch(scope, null, null, SheetAnimation(state, null), 3)
                }
                true
            }
            17 -> {
                val listener = first as AccessibilityListener
                val manager = second as AccessibilityManager
                // The accessibility state listener is always removed. The touch exploration
                // listener is removed only when present.
                manager.removeAccessibilityStateChangeListener(listener)
                listener.touch?.let(manager::removeTouchExplorationStateChangeListener)
                if (Build.VERSION.SDK_INT >= 33) {
                    // The extra state listener is removed only on API level 33 and above, and only
                    // when set, after wrapping through ListenerWrapper.
                    listener.state?.let { AccessibilityHelper.removeStateListener(manager, ListenerWrapper.wrap(it)) }
                }
                Unit
            }
            18 -> {
                val scope = first as CoroutineScope
                val provider = second as ScreenState
                // Launches the screen effect in the given scope and returns true without waiting
                // for it.
                BuildersKt.launch(scope, null, null, ScreenEffect(provider, null), 3)
                true
            }
            // Branches 19 onward hand their casted values straight to app functions and return
            // whatever those return.
            19 -> loadChatHistory(first as AIChatHistoryRepository, second as MutableState<Any>)
            20 -> aiDetailPageModelEffect(first as AIViewModel, second as State<Any>)
            21 -> startNewChat(first as Callback, second as MutableState<Any>)
            22 -> stopPollingAndComplete(first as AIVolunteerResultPageViewModel, second as NoArgFunction)
            23 -> clearFlagAndNavigateToGenerating(first as NavController2, second as MutableState<Any>)
            24 -> onBrochureClick(first as OneArgFunction, second as AdmissionBrochure)
            25 -> openSchoolDetail(first as NavController2, second as testSchoolDetailNew_list)
            26 -> gengDuoYuanXiao2(first as NavController2, second as schoolList)
            // Casts second before first, because this constructor path keeps the controller in
            // second.
            27 -> showPermissionRequest(second as NavController, first as Context)
            28 -> searchSchoolResultClick(first as OneArgFunction, second as sc_search_response)
            else -> schoolSearchItemClick(first as OneArgFunction, second as searchSchoolResponse)
        }
    }
}
