package cn.seltalio.gaokao.console

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import cn.seltalio.gaokao.SplashActivity
import cn.seltalio.gaokao.testing.AppDriver
import cn.seltalio.gaokao.testing.TestBackend
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start command (tools/start, see the README): the local backend from stubs/ and
 * SplashActivity under Robolectric, driven by commands read from the file named by -Dconsole.input,
 * one per line:
 *   tap <text>       tap the first node showing exactly <text> (or with it as content description), else containing it
 *   type <text>      type into the focused text field, else the first one
 *   back             press back
 *   wait <ms>        let <ms> of app time pass
 *   shot <file.png>  save a screenshot
 *   sms <phone>      type the code the backend "sent" to <phone>
 * After each command it prints the texts on screen. Not a test: surefire runs it only when asked.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppConsole {
    @get:Rule
    val app = AppDriver()

    @Test
    fun run() {
        val input = File(System.getProperty("console.input") ?: error("-Dconsole.input=<file> is missing"))
        println("[console] backend at ${TestBackend.server.origin}")
        app.launch(SplashActivity::class.java)
        app.advance(500)
        show()
        input.bufferedReader().useLines { lines ->
            for (line in lines.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
                println("> $line")
                val command = line.substringBefore(' ')
                val arg = line.substringAfter(' ', "")
                try {
                    when (command) {
                        "tap" -> {
                            val exact = app.compose.onAllNodes(hasText(arg) or hasContentDescription(arg), useUnmergedTree = true)
                            val nodes = if (exact.fetchSemanticsNodes().isNotEmpty()) exact
                            else app.compose.onAllNodes(hasText(arg, substring = true) or hasContentDescription(arg, substring = true), useUnmergedTree = true)
                            nodes.onFirst().performClick()
                        }
                        "type" -> type(arg)
                        "back" -> app.scenarios.last { it.state.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED) }.onActivity { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
                        "wait" -> app.advance(arg.toLongOrNull() ?: 1000)
                        "shot" -> app.screenshot(File(arg)).also { println("[console] saved $arg") }
                        "sms" -> {
                            val code = TestBackend.server.smsCode(arg) ?: error("no code was sent to $arg")
                            val fields = app.compose.onAllNodes(hasSetTextAction())
                            // the code screen has a box a digit
                            if (fields.fetchSemanticsNodes().size >= code.length) {
                                code.forEachIndexed { i, digit -> fields[i].performTextInput(digit.toString()); app.advance(50) }
                            } else type(code)
                        }
                        "quit" -> return
                        else -> println("[console] unknown command: $command")
                    }
                } catch (e: Throwable) {
                    println("[console] $command failed: ${e.message?.lineSequence()?.firstOrNull()}")
                }
                app.advance(300)
                show()
            }
        }
    }

    /** Types into the focused text field, else the first one. */
    private fun type(text: String) {
        val focused = app.compose.onAllNodes(isFocused() and hasSetTextAction())
        val field = if (focused.fetchSemanticsNodes().isNotEmpty()) focused else app.compose.onAllNodes(hasSetTextAction())
        field.onFirst().performTextInput(text)
    }

    /** The texts on screen, with what the text fields hold in [brackets]. */
    private fun show() {
        val texts = app.compose.onAllNodes(
            SemanticsMatcher.keyIsDefined(SemanticsProperties.Text) or SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText),
            useUnmergedTree = true
        ).fetchSemanticsNodes().flatMap { node ->
            node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } +
                listOfNotNull(node.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text?.takeIf { it.isNotEmpty() }?.let { "[$it]" })
        }.filter { it.isNotBlank() }
        println("[screen] " + texts.joinToString(" | "))
    }
}
