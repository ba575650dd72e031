package com.chophim.tv

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import kotlin.system.exitProcess

/**
 * Starts the app under Robolectric, outside of the test suite (the name does not match *Test):
 * the stand-in backend in-process, then MainActivity on a TV-sized screen. It prints what is on
 * screen, presses the D-pad keys given in -Dkeys=DPAD_UP,DPAD_CENTER,BACK,... (TEXT=abc types abc into the
 * focused field) and prints the screen
 * after each key (every window, dialogs too), with the activities the app started and the analytics events
 * it recorded since the last step. Where the machine can draw (x86-64), it also writes target/run/step-N.png.
 * -Dstandin.port=N attaches to a stand-in that runs already; -Dstandin.latestVersion=V is its own stand-in's
 * latest app version.
 *
 *   mvn -q test-compile exec:exec@run-app -Dkeys=DPAD_UP,DPAD_RIGHT,DPAD_CENTER
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class AppLauncher {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun run() {
        StandIn.start()
        // Run as a TV: no touch mode, and Compose keeps the focused row in view as on one.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            settle()
            show(scenario, 0, "launch")
            val keys = System.getProperty("keys", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }
            keys.forEachIndexed { i, name ->
                if (name.startsWith("TEXT=")) {
                    // Text typed on the TV's keyboard into the focused field.
                    compose.onNode(isFocused()).performTextInput(name.removePrefix("TEXT="))
                    settle()
                    show(scenario, i + 1, name)
                    return@forEachIndexed
                }
                val code = KeyEvent.keyCodeFromString("KEYCODE_$name")
                scenario.onActivity { activity ->
                    // A dialog that shows takes the keys, as its window has the focus.
                    val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
                    val root = (dialog?.window ?: activity.window).decorView
                    // As the window's input stage does: a D-pad key with no focused view gives the window its default focus.
                    if (root.findFocus() == null && code in KeyEvent.KEYCODE_DPAD_UP..KeyEvent.KEYCODE_DPAD_RIGHT) root.restoreDefaultFocus()
                    else for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
                        if (dialog != null) dialog.dispatchKeyEvent(KeyEvent(action, code))
                        else activity.dispatchKeyEvent(KeyEvent(action, code))
                    }
                }
                settle()
                if (scenario.state.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED).not()) {
                    println("== step ${i + 1} ($name): the app closed")
                    return
                }
                show(scenario, i + 1, name)
            }
        }
    }

    /** Lets the network answer and Compose run its frames. */
    private fun settle() = repeat(10) {
        Thread.sleep(50)
        compose.mainClock.advanceTimeBy(100)
        compose.waitForIdle()
    }

    private fun show(scenario: ActivityScenario<MainActivity>, step: Int, what: String) {
        println("== step $step ($what)")
        if (drawable) scenario.onActivity { activity ->
            val root = activity.window.decorView
            val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bmp))
            val file = File("target/run/step-$step.png")
            file.parentFile?.mkdirs()
            file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   picture: ${file.path}")
        }
        compose.onAllNodes(isRoot()).fetchSemanticsNodes().forEachIndexed { i, root ->
            if (i > 0) println("  [window ${i + 1}]")
            printNode(root, "  ")
        }
        // What the app handed to the system since the last step.
        val app = RuntimeEnvironment.getApplication()
        generateSequence { shadowOf(app).nextStartedActivity }.forEach {
            println("  >> started activity: action=${it.action} data=${it.data} type=${it.type}")
        }
        val events = FirebaseAnalytics.getInstance(app).events.let { synchronized(it) { it.toList() } }
        events.drop(eventsShown).forEach { e ->
            println("  >> analytics event: ${e.name} ${e.params.keySet().sorted().joinToString(", ", "{", "}") { "$it=${e.params.get(it)}" }}")
        }
        eventsShown = events.size
    }

    private var eventsShown = 0

    private fun printNode(n: SemanticsNode, indent: String) {
        val texts = n.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
        val edit = n.config.getOrNull(SemanticsProperties.EditableText)?.text
        val desc = n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString()
        val focused = n.config.getOrNull(SemanticsProperties.Focused) == true
        if (texts != null || edit != null || desc != null || focused)
            println("$indent${texts ?: ""}${edit?.let { " \"$it\"" } ?: ""}${desc?.let { " [$it]" } ?: ""}${if (focused) "   <-- focused" else ""}")
        n.children.forEach { printNode(it, indent) }
    }

    companion object {
        /** Robolectric draws real pictures only where its native graphics library exists (x86-64 here). */
        private val drawable = System.getProperty("robolectric.graphicsMode") == "NATIVE"

        /** java -cp <test class path> com.chophim.tv.AppLauncher */
        @JvmStatic
        fun main(args: Array<String>) {
            if (System.getProperty("os.arch") in setOf("amd64", "x86_64")) System.setProperty("robolectric.graphicsMode", "NATIVE")
            // Maven passes these empty when they are not given: unset, as if never passed.
            listOf("standin.port", "standin.latestVersion").filter { System.getProperty(it).isNullOrEmpty() }.forEach { System.clearProperty(it) }
            val result = JUnitCore().run(AppLauncher::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
