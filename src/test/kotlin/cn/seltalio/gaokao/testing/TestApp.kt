/*
 * Shared test support for driving the app against the local backend. TestBackend starts one
 * BackendServer per JVM on first use and publishes its origin in the gaokao.backend property.
 * AppDriver is the JUnit rule through which tests launch activities, move time forward and read
 * the screen. Its statement runs inside the compose rule: it clears lifecycle's cached factory,
 * runs the test, then closes every scenario. advance() is the one clock, stepping the main looper
 * and Compose's clock in 50 ms slices and launching activities started meanwhile; the wait helpers
 * call it until a condition holds or a wall-clock deadline passes.
 */
package cn.seltalio.gaokao.testing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import java.io.File
import java.time.Duration
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The local backend for the whole test JVM; the app is pointed at it through `gaokao.backend`. */
object TestBackend {
    /**
     * by lazy runs the start once, on first access, so gaokao.backend is set only after something
     * touches server.
     */
    val server: BackendServer by lazy {
        BackendServer.start().also { System.setProperty("gaokao.backend", it.origin) }
    }

    /** A phone number no other test has used, so each test starts as a new user. */
    fun newPhone(): String = "139%08d".format(kotlin.random.Random.nextInt(100_000_000))
}

/**
 * Drives the app as a user would: activities it starts are followed, time is advanced by hand.
 * As a rule it holds the compose rule and closes every activity it started after the test.
 */
class AppDriver : TestRule {
    /**
     * An empty compose rule starts no activity of its own; every activity comes from launch or
     * followStartedActivity.
     */
    val compose: ComposeTestRule = createEmptyComposeRule()
    /**
     * Scenarios in the order they were started; back and screenshot use the last of them.
     */
    val scenarios = mutableListOf<ActivityScenario<out Activity>>()

    /**
     * The test's statement is wrapped inside the compose rule's, so Compose testing is set up
     * before the test runs and torn down after the scenarios close.
     */
    override fun apply(base: Statement, description: Description): Statement =
        compose.apply(object : Statement() {
            override fun evaluate() {
                forgetEarlierApplication()
                try {
                    base.evaluate()
                } finally {
                    // Newest first, so activities started on top close before those beneath them,
                    // even when the test threw.
                    scenarios.asReversed().forEach { it.close() }
                }
            }
        }, description)

    /**
     * Robolectric makes a new Application for each test, but lifecycle caches the first one in
     * AndroidViewModelFactory: without this, later tests' view models would read the first test's
     * preferences.
     */
    private fun forgetEarlierApplication() {
        // The field is private and static: it is reached through reflection, and set(null, null)
        // clears it for the class.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
    }

    fun <A : Activity> launch(activity: Class<A>) {
        // Touching server starts the backend and sets gaokao.backend before the activity can read
        // it.
        TestBackend.server
        scenarios += ActivityScenario.launch(activity)
    }

    /**
     * Lets [ms] of app time pass while background calls run: the main looper's work ([looper]:
     * handlers, coroutine delays, started activities) and Compose's frames ([frames]) in turn;
     * [beforeIdle] runs before Compose is awaited idle.
     */
    fun advance(ms: Long, looper: Boolean = true, frames: Boolean = true, beforeIdle: () -> Unit = {}) {
        // Time passes in slices of at most 50 ms: advance(120) runs 50, 50, then 20.
        var left = ms
        while (left > 0) {
            val step = minOf(left, 50L)
            if (looper) {
                // A short real-time pause lets threads outside the looper, such as network calls,
                // make progress between slices.
                Thread.sleep(5)
                // Runs the main looper's tasks that fall due within this slice of the looper's
                // clock.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            }
            // Compose's clock moves the same slice, so its frames and animations keep pace with
            // the looper.
            if (frames) compose.mainClock.advanceTimeBy(step)
            // An activity started during the slice is launched before the next slice runs.
            if (looper) followStartedActivity()
            left -= step
        }
        // beforeIdle runs after all the slices and before the wait for idle.
        beforeIdle()
        // waitForIdle returns once Compose has no pending work.
        compose.waitForIdle()
    }

    /** Robolectric records startActivity without starting it: start the recorded activity. */
    fun followStartedActivity() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Each call takes one recorded intent off Robolectric's list; any others wait for later
        // slices.
        val intent: Intent = shadowOf(app).nextStartedActivity ?: return
        scenarios += ActivityScenario.launch<Activity>(intent)
    }

    /** Every text on screen, dialogs included, in layout order. */
    fun screenTexts(): List<String> =
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes()
            .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
            .filter { it.isNotBlank() }

    /** Waits until [text] shows (as part of a text, or as a whole one), failing with what the screen shows instead. */
    fun waitForText(text: String, timeoutMs: Long = 15_000, substring: Boolean = true) =
        waitUntil("'$text'", timeoutMs) {
            // useUnmergedTree lets a text inside a merged node match on its own.
            compose.onAllNodesWithText(text, substring = substring, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }

    /** Waits until [condition] holds, failing with [what] and what the screen shows instead. */
    fun waitUntil(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) {
        // The deadline is wall-clock time, while each round moves app time by 50 ms.
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) {
                // The failure carries the screen's texts, for reading what showed instead.
                throw AssertionError("$what never came; the screen shows: ${screenTexts()}")
            }
            advance(50)
        }
    }

    /** Waits until the latest toast reads [text] (a toast is no screen text). */
    fun waitForToast(text: String) = waitUntil("the toast '$text'") { ShadowToast.getTextOfLatestToast() == text }

    /** Draws the front activity's window into a PNG (needs @GraphicsMode(NATIVE)). */
    fun screenshot(file: File) {
        var activity: Activity? = null
        // The front activity is the last scenario at least RESUMED.
        scenarios.lastOrNull { it.state.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED) }
            ?.onActivity { activity = it }
        // With no resumed activity no file is written.
        val view = activity?.window?.decorView ?: return
        // Both sides are at least 1, since a bitmap cannot be created with zero width or height.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // absoluteFile gives a bare file name a parent directory, which is created when missing.
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
