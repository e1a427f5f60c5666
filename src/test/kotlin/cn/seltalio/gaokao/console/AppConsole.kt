/*
 * Runs the whole app by hand under Robolectric, for exploring it rather than testing it. run()
 * starts the local backend, stops Compose's clock from running by itself, makes Coil decode on the
 * main thread and launches SplashActivity. It then reads the command file line by line and hands
 * each command to tap, swipeAcross, field or the driver. After every command it lets app time pass
 * through advance() and calls report(), which prints new toasts, finished activities and, through
 * show(), the screen's texts; the loop ends once report() finds no activity left. advance() wraps
 * AppDriver.advance and first lays out Compose views in windows that never draw. The fields
 * toastsSeen, names and finished carry what earlier reports already printed.
 */
package cn.seltalio.gaokao.console

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import cn.seltalio.gaokao.SplashActivity
import cn.seltalio.gaokao.testing.AppDriver
import cn.seltalio.gaokao.testing.TestBackend
import coil3.ImageLoader
import coil3.SingletonImageLoader
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers

/**
 * The app's start command (tools/start, see the README): the local backend from stubs/ and
 * SplashActivity under Robolectric on a 360×800 dp phone, driven by commands read from the file
 * named by -Dconsole.input, one per line:
 *   tap <text>        tap the first node showing exactly <text>, else with it as description, else containing it,
 *                     scrolled into view first where it sits in a scrolling list
 *   swipe up|down|left|right [<text>]
 *                     swipe from the node showing <text> to the middle of the list (or wheel) holding it
 *                     (half the list where it is there or past), else across the screen
 *   type <text>       type into the focused text field, else the first one of an open dialog, else the first one
 *   ime               send that text field's keyboard action (search, done …)
 *   back              press back
 *   wait <ms>         let <ms> of app time pass
 *   shot <file.png>   save a screenshot
 *   sms <phone>       type the code the backend "sent" to <phone>
 *   quit
 * After each command and 1.7 s of app time it prints each new toast ([toast]), activities that
 * finished, and the texts on screen. Not a test: surefire runs it only when asked.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class AppConsole {
    @get:Rule
    val app = AppDriver()
    /**
     * How many entries of the shadow's toast list are already printed: that list keeps every toast
     * shown, so report() prints only the entries past this count.
     */
    private var toastsSeen = 0
    /**
     * Each scenario's activity class name, recorded while the activity is still alive, so a later
     * report can name it after it is destroyed and onActivity can no longer reach it.
     */
    private val names = mutableMapOf<ActivityScenario<*>, String>()
    /**
     * Scenarios already reported as finished, so each "finished" line prints once.
     */
    private val finished = mutableSetOf<ActivityScenario<*>>()

    @Test
    fun run() {
        // The script's path comes from a system property; without it error() throws before the
        // backend or any activity starts.
        val input = File(System.getProperty("console.input") ?: error("-Dconsole.input=<file> is missing"))
        // Reading the origin starts the lazily created backend and sets gaokao.backend before the
        // first activity launches.
        println("[console] backend at ${TestBackend.server.origin}")
        // Time passes only by advance(): a focused text field blinks its cursor for ever, and
        // Compose would never get idle on a clock that runs by itself.
        app.compose.mainClock.autoAdvance = false
        // Robolectric's native ImageDecoder, called off the main thread, reaches Java through a
        // JNIEnv of another thread and aborts the JVM ("Class not found: java/nio/FloatBuffer"):
        // Coil 3, which decodes through it, decodes on the main thread here.
        SingletonImageLoader.setUnsafe(SingletonImageLoader.Factory { context ->
            ImageLoader.Builder(context).decoderCoroutineContext(Dispatchers.Main.immediate).build()
        })
        // Launching adds the scenario to app.scenarios; later launches come from
        // followStartedActivity inside advance().
        app.launch(SplashActivity::class.java)
        // Half a second lets the splash screen start before the first report.
        advance(500)
        // The splash may have ended the app already, and then no command runs.
        if (!report()) return
        // useLines closes the reader however the block ends, including the return on "quit".
        input.bufferedReader().useLines { lines ->
            for (line in lines.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
                // Echoing each command keeps the output readable as a transcript: command, then
                // what the screen shows.
                println("> $line")
                // The command is the text before the first space, and arg is everything after it,
                // or "" when there is no space: "tap Sign in" gives "tap" and "Sign in".
                val command = line.substringBefore(' ')
                // With the empty default, "back" or "ime" gets "" rather than the whole line.
                val arg = line.substringAfter(' ', "")
                // Any throw, from a Compose assertion or from error(), is printed below and the
                // script goes on with the next line.
                try {
                    when (command) {
                        "tap" -> tap(arg)
                        "swipe" -> swipeAcross(arg.substringBefore(' '), arg.substringAfter(' ', ""))
                        "type" -> field(command)?.performTextInput(arg)
                        "ime" -> field(command)?.performImeAction()
                        "back" -> app.scenarios.last { it.state.isAtLeast(Lifecycle.State.RESUMED) }.onActivity { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
                        "wait" -> advance(arg.toLongOrNull() ?: 1000)
                        "shot" -> app.screenshot(File(arg)).also { println("[console] saved $arg") }
                        "sms" -> {
                            // The backend keeps the code it "sent" to each phone; with none
                            // recorded, error() throws and the failure is printed.
                            val code = TestBackend.server.smsCode(arg) ?: error("no code was sent to $arg")
                            // These are all the nodes that take text input; the count decides
                            // between one box per digit and a single field.
                            val fields = app.compose.onAllNodes(hasSetTextAction())
                            // the code screen has a box a digit
                            if (fields.fetchSemanticsNodes().size >= code.length) {
                                // Digit i goes into box i in tree order, with 50 ms after each so
                                // the screen settles before the next box is filled.
                                code.forEachIndexed { i, digit -> fields[i].performTextInput(digit.toString()); advance(50) }
                            } else field(command)?.performTextInput(code)
                        }
                        "quit" -> return
                        else -> println("[console] unknown command: $command")
                    }
                } catch (e: Throwable) {
                    // Only the first two non-blank lines of the message are printed, joined on one
                    // line; with no message at all the text reads "null".
                    println("[console] $command failed: ${e.message?.lineSequence()?.filter { it.isNotBlank() }?.take(2)?.joinToString(" ")}")
                }
                // A second; then the looper's work of 700 ms more and the frames of them after it,
                // so that a screen's transition (700 ms) has ended when the screen is read, even
                // where the app keeps navigating meanwhile (home, for a member with no region).
                advance(1000)
                // With frames off, the looper runs 700 ms past Compose's clock…
                advance(700, frames = false)
                // …and this call brings Compose's frames up to the looper without running the
                // looper any further.
                advance(700, looper = false)
                // Once the app has finished, the rest of the script is dropped.
                if (!report()) return
            }
        }
    }

    /**
     * Lets [ms] of app time pass through AppDriver.advance: the main looper's work ([looper]) and
     * Compose's frames ([frames]) in turn. Before Compose is awaited idle it lays out the Compose
     * views still waiting for it: under native graphics a dialog's window gets no valid surface and never draws, and its
     * Compose view lays out in draw, so Compose would never get idle.
     */
    private fun advance(ms: Long, looper: Boolean = true, frames: Boolean = true) = app.advance(ms, looper, frames) {
        // Searches each window's views depth first and stops at the first ViewRootForTest on each
        // branch, since the views below it belong to the same Compose root.
        fun composeViews(view: View): List<ViewRootForTest> =
            if (view is ViewRootForTest) listOf(view) else (0 until ((view as? ViewGroup)?.childCount ?: 0)).flatMap { composeViews((view as ViewGroup).getChildAt(it)) }
        // windowViews holds the root view of every window, dialogs included; only Compose roots
        // still waiting for measure or layout are laid out.
        WindowManagerGlobal.getInstance().windowViews.flatMap { composeViews(it) }
            .filter { it.hasPendingMeasureOrLayout }.forEach { it.measureAndLayoutForTest() }
    }

    /** Taps the node showing [text], scrolled into view first; says so when it can't. */
    private fun tap(text: String) {
        // The unmerged tree lets a text inside a merged button or row be matched on its own node.
        val shown = app.compose.onAllNodes(hasText(text), useUnmergedTree = true)
        val described = app.compose.onAllNodes(hasContentDescription(text), useUnmergedTree = true)
        // Matches are tried in order: exact text, then exact description, then either one as a
        // substring; for "Save", a node showing "Save" wins over one showing "Save draft".
        val nodes = if (shown.fetchSemanticsNodes().isNotEmpty()) shown
        else if (described.fetchSemanticsNodes().isNotEmpty()) described
        else app.compose.onAllNodes(hasText(text, substring = true) or hasContentDescription(text, substring = true), useUnmergedTree = true)
        // println returns Unit, so this reports the miss and returns in one step.
        if (nodes.fetchSemanticsNodes().isEmpty()) return println("[console] tap: nothing on screen shows \"$text\"")
        // Only the first match is used; its id pins it down below.
        val id = nodes.fetchSemanticsNodes().first().id
        // Matching by id keeps the interaction on this one node while scrolling moves it and other
        // matches come into view.
        val node = app.compose.onNode(SemanticsMatcher("\"$text\"") { it.id == id }, useUnmergedTree = true)
        scrollIntoView(node)
        // Still not displayed after scrolling means no list could bring it on screen.
        if (!node.isDisplayed()) return println("[console] tap: \"$text\" is off screen and no list scrolls it into view (try swipe)")
        node.performClick()
    }

    /**
     * Scrolls the lists holding [node] until it shows whole, brought to the middle of the list (clear
     * of bars lying over the list's edges); a few rounds at most, as a list may not get there.
     * performScrollTo() would wait for ever for the scroll's animation, whose clock runs only by
     * advance() here.
     */
    private fun scrollIntoView(node: SemanticsNodeInteraction) {
        // Returns 0 when the node fits inside the list along this axis; otherwise the offset from
        // the list's centre to the node's centre. With the node at 900..1000 and the list at
        // 0..800, (1900 − 800) / 2 = 550, which moves the node's centre from 950 to 400, the
        // list's middle; a reversed list takes the negated value.
        fun delta(start: Float, end: Float, viewStart: Float, viewEnd: Float, reversed: Boolean?) =
            if (start >= viewStart && end <= viewEnd) 0f else ((start + end) - (viewStart + viewEnd)) / 2f * (if (reversed == true) -1 else 1)
        // The node's box after the last scroll, to tell when scrolling no longer moves it.
        var last: Rect? = null
        // At most ten rounds, each scrolling one list once.
        repeat(10) {
            val shown = node.fetchSemanticsNode()
            val box = Rect(shown.positionInRoot, shown.size.toSize())
            if (box == last) return // the list went no further
            last = box
            // Ancestors are visited from the innermost outwards, and only those that can scroll by
            // an offset are considered.
            for (list in generateSequence(shown.parent) { it.parent }.filter { SemanticsActions.ScrollBy in it.config }) {
                val view = list.boundsInRoot
                val dx = delta(box.left, box.right, view.left, view.right, list.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange)?.reverseScrolling)
                val dy = delta(box.top, box.bottom, view.top, view.bottom, list.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)?.reverseScrolling)
                // Offsets under a pixel are taken as already in place, so rounding cannot keep the
                // loop scrolling.
                if (abs(dx) >= 1f || abs(dy) >= 1f) {
                    app.compose.onNode(SemanticsMatcher("a list") { it.id == list.id }, useUnmergedTree = true)
                        .performSemanticsAction(SemanticsActions.ScrollBy) { it(dx, dy) }
                    // Half a second of app time lets the scroll's animation run before the node is
                    // measured again.
                    advance(500)
                    // Only one list scrolls per round; the next round measures the node's new box
                    // first.
                    return@repeat
                }
            }
            // No list around the node needs scrolling: the node shows whole.
            return
        }
    }

    /**
     * Swipes across the middle of the screen; or, given [text], from the node showing it to the middle
     * of the list (or wheel) holding it, or half the list where it is there or past. The finger holds
     * still before it lifts, so the list stops where the finger does.
     */
    private fun swipeAcross(direction: String, text: String) {
        // The direction as a unit vector, used both to place the finger and to move it.
        val way = when (direction) {
            "up" -> Offset(0f, -1f); "down" -> Offset(0f, 1f); "left" -> Offset(-1f, 0f); "right" -> Offset(1f, 0f)
            else -> return println("[console] swipe: up, down, left or right?")
        }
        val target: SemanticsNodeInteraction
        val from: Offset
        val distance: Float
        if (text.isEmpty()) {
            // With no text the swipe runs over the last root node in the tree.
            target = app.compose.onAllNodes(isRoot()).onLast()
            val size = target.fetchSemanticsNode().size
            // The finger starts a quarter of the screen's extent before the centre, against the
            // swipe's direction: "up" on a 360×800 root starts at (180, 400) − (0, −1) × 200 =
            // (180, 600).
            from = Offset(size.width / 2f, size.height / 2f) - way * (abs(way.x) * size.width + abs(way.y) * size.height) / 4f
            // It then travels half that extent, 400 for "up" on 800 dp, ending as far past the
            // centre as it started before it.
            distance = (abs(way.x) * size.width + abs(way.y) * size.height) / 2f
        } else {
            // Unlike tap, swipe matches only shown text, as a substring, and takes the first
            // match.
            val node = app.compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().firstOrNull()
                ?: return println("[console] swipe: nothing on screen shows \"$text\"")
            // The search starts at the node itself, so a node that scrolls by itself is its own
            // list.
            val list = generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.ScrollBy in it.config }
                ?: return println("[console] swipe: \"$text\" is in no list that scrolls")
            // The touch is sent to the list, so the coordinates below are relative to the list's
            // bounds.
            target = app.compose.onNode(SemanticsMatcher("the list holding \"$text\"") { it.id == list.id }, useUnmergedTree = true)
            // The finger starts at the node's centre, moved into the list's coordinates by taking
            // off the list's top-left corner.
            from = node.boundsInRoot.center - list.boundsInRoot.topLeft
            // How far the node's centre lies before the list's centre along the swipe: swiping up
            // with the node at y 700 and the list's centre at y 400 gives (400 − 700) × (−1) =
            // 300.
            val toMiddle = (list.boundsInRoot.center - node.boundsInRoot.center).let { it.x * way.x + it.y * way.y }
            // At or past the middle (under one pixel to go), the finger moves half the list's
            // length along that axis instead.
            distance = if (toMiddle >= 1f) toMiddle else (abs(way.x) * list.size.width + abs(way.y) * list.size.height) / 2f
        }
        target.performTouchInput {
            // the list moves by what the finger moves past the touch slop
            val to = from + way * (distance + viewConfiguration.touchSlop)
            down(from)
            // Twenty even steps of 25 ms each, 500 ms of movement in all, read by the list as a
            // steady drag.
            for (i in 1..20) moveTo(from + (to - from) * (i / 20f), delayMillis = 25)
            advanceEventTime(300)
            up()
        }
    }

    /** The focused text field, else the first one of an open dialog, else the first one. */
    private fun field(command: String): SemanticsNodeInteraction? {
        // The matchers in order of preference; the first with any match on screen wins, and its
        // first node is used.
        val fields = listOf(isFocused() and hasSetTextAction(), hasSetTextAction() and hasAnyAncestor(isDialog()), hasSetTextAction())
            .map { app.compose.onAllNodes(it) }.firstOrNull { it.fetchSemanticsNodes().isNotEmpty() }
        // Null is returned with a message, so callers skip the action with ?. instead of throwing.
        if (fields == null) println("[console] $command: no text field on screen")
        return fields?.onFirst()
    }

    /** Prints new toasts, finished activities and the screen; false once no activity is left. */
    private fun report(): Boolean {
        // Robolectric's shadow of the Application keeps every toast shown during the test, in
        // order.
        val toasts = shadowOf(ApplicationProvider.getApplicationContext<Application>()).shownToasts
        // The toast's text is read from the "text" field of its shadow.
        toasts.drop(toastsSeen).forEach { println("[toast] " + ReflectionHelpers.getField<String>(Shadow.extract(it), "text")) }
        toastsSeen = toasts.size
        // Counts the activities that are still alive and not finishing.
        var left = 0
        for (scenario in app.scenarios) {
            var activity: Activity? = null
            // onActivity is called only for scenarios not yet destroyed; a destroyed one leaves
            // activity null.
            if (scenario.state != Lifecycle.State.DESTROYED) scenario.onActivity { activity = it }
            // The name is refreshed while the activity is reachable, for the message printed once
            // it has gone.
            activity?.let { names[scenario] = it.javaClass.simpleName }
            // A destroyed activity (null) and a finishing one both count as finished, and
            // finished.add lets each be reported only once.
            if (activity?.isFinishing == false) left++
            else if (finished.add(scenario)) println("[console] ${names[scenario] ?: "an activity"} finished")
        }
        // With no activity left nothing can show a screen, so the caller stops.
        if (left == 0) {
            println("[console] the app has finished: no activity is left")
            return false
        }
        show()
        return true
    }

    /** The texts on screen, with what the text fields hold in [brackets]. */
    private fun show() {
        // Plain texts and text-field contents are collected together, from the unmerged tree so
        // that texts inside merged nodes appear on their own.
        val texts = app.compose.onAllNodes(
            SemanticsMatcher.keyIsDefined(SemanticsProperties.Text) or SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText),
            useUnmergedTree = true
        ).fetchSemanticsNodes().flatMap { node ->
            node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } +
                listOfNotNull(node.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text?.takeIf { it.isNotEmpty() }?.let { "[$it]" })
        }.filter { it.isNotBlank() }.map { it.replace('\n', ' ') }
        // Newlines are turned into spaces above so each screen prints as one line, such as
        // "[screen] Sign in | [abc] | Next".
        println("[screen] " + texts.joinToString(" | "))
    }
}
