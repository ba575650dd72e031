package com.chophim.tv

import android.content.pm.PackageManager
import android.view.KeyEvent
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

/**
 * Starts the app under Robolectric, outside of the test suite (the name does not match *Test):
 * the stand-in backend in-process, then MainActivity on a TV-sized screen. It prints what is on
 * screen, presses the D-pad keys given in -Dkeys=DPAD_UP,DPAD_CENTER,BACK,... and prints the screen
 * after each key. Where the machine can draw (x86-64), it also writes target/run/step-N.png.
 *
 *   mvn -q test-compile exec:exec@run-app -Dkeys=DPAD_UP,DPAD_RIGHT,DPAD_CENTER
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class AppLauncher {
    @Test
    fun run() {
        StandIn.start()
        // Run as a TV: Compose keeps the focused row in view as it does on one.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        // A TV has no touch screen: start out of touch mode, so D-pad focus works.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().windowFocusChanged(true).get()
        settle()
        show(activity.window.decorView, 0, "launch")
        val keys = System.getProperty("keys", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }
        keys.forEachIndexed { i, name ->
            val code = KeyEvent.keyCodeFromString("KEYCODE_$name")
            val target = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window ?: activity.window
            target.decorView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
            target.decorView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
            settle()
            if (activity.isFinishing) {
                println("== step ${i + 1} ($name): the app closed")
                return
            }
            show(activity.window.decorView, i + 1, name)
        }
    }

    /** Lets Compose run its frames and the network answer: the paused looper's clock moves only when told. */
    private fun settle() = repeat(15) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }

    private fun show(root: View, step: Int, what: String) {
        println("== step $step ($what)")
        if (drawable) {
            val file = File("target/run/step-$step.png")
            val bmp = android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)
            root.draw(android.graphics.Canvas(bmp))
            file.parentFile?.mkdirs()
            file.outputStream().use { bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
            println("   picture: ${file.path}")
        }
        findCompose(root)?.let { printNode(it.semanticsOwner.rootSemanticsNode, "  ") }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { dialog ->
            println("  [dialog]")
            findCompose(dialog)?.let { printNode(it.semanticsOwner.rootSemanticsNode, "    ") }
        }
    }

    private fun findCompose(v: View): ViewRootForTest? {
        if (v is ViewRootForTest) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) findCompose(v.getChildAt(i))?.let { return it }
        return null
    }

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
            val result = JUnitCore().run(AppLauncher::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
