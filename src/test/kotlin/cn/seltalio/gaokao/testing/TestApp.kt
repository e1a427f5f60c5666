package cn.seltalio.gaokao.testing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** The local backend for the whole test JVM; the app is pointed at it through `gaokao.backend`. */
object TestBackend {
    val server: BackendServer by lazy {
        BackendServer.start().also { System.setProperty("gaokao.backend", it.origin) }
    }

    private var phones = 0

    /** A phone number no other test has used, so each test starts as a new user. */
    fun newPhone(): String = "139%08d".format(System.nanoTime() % 10_000_000 * 10 + phones++ % 10)
}

/** Drives the app as a user would: activities it starts are followed, time is advanced by hand. */
class AppDriver(val compose: ComposeTestRule) {
    val scenarios = mutableListOf<ActivityScenario<out Activity>>()

    fun <A : Activity> launch(activity: Class<A>) {
        TestBackend.server
        scenarios += ActivityScenario.launch(activity)
    }

    /** Lets [ms] of app time pass (handlers, coroutine delays, frames) while background calls run. */
    fun advance(ms: Long) {
        var left = ms
        while (left > 0) {
            val step = minOf(left, 50L)
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            compose.mainClock.advanceTimeBy(step)
            followStartedActivity()
            left -= step
        }
        compose.waitForIdle()
    }

    /** Robolectric records startActivity without starting it: start the recorded activity. */
    fun followStartedActivity() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent: Intent = shadowOf(app).nextStartedActivity ?: return
        scenarios += ActivityScenario.launch<Activity>(intent)
    }

    /** Every text on screen, dialogs included, in layout order. */
    fun screenTexts(): List<String> =
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes()
            .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
            .filter { it.isNotBlank() }

    /** Waits until [text] shows (as part of a text), failing with what the screen shows instead. */
    fun waitForText(text: String, timeoutMs: Long = 15_000) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true)
                .fetchSemanticsNodes().isEmpty()
        ) {
            if (System.currentTimeMillis() > deadline) {
                throw AssertionError("'$text' never showed; the screen shows: ${screenTexts()}")
            }
            advance(50)
        }
    }

    /** Draws the front activity's window into a PNG (needs @GraphicsMode(NATIVE)). */
    fun screenshot(file: File) {
        var activity: Activity? = null
        scenarios.lastOrNull { it.state.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED) }
            ?.onActivity { activity = it }
        val view = activity?.window?.decorView ?: return
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
