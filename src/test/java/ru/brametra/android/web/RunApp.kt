package ru.brametra.android.web

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.brametra.android.web.ui.MainActivity
import stubs.backend.BackendServer
import java.io.File
import kotlin.system.exitProcess

/**
 * Starts the app outside surefire: the stand-in backend, then [AppHost] (Robolectric) through JUnitCore, with the
 * app pointed at the backend by the `app.baseUrl` setting.
 * Commands come from the arguments (separated by ';'), or, when the only argument is "-", one per line from
 * standard input until "quit" or its end:
 *   type <view id> <text> | click <view id> | back | shot <file.png> | quit
 * The visible texts of the screen are printed at the start and after each command.
 */
object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val server = BackendServer.start(0)
        System.setProperty("app.baseUrl", server.baseUrl())
        System.setProperty("app.commands", args.joinToString(";"))
        val result = JUnitCore.runClasses(AppHost::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        server.stop()
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppHost {
    @Test
    fun run() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        printScreen(activity.window.decorView)
        val given = System.getProperty("app.commands").orEmpty()
        val commands = if (given.trim() == "-") generateSequence { readlnOrNull() } else given.split(';').asSequence()
        for (line in commands.map { it.trim() }.filter { it.isNotEmpty() }) {
            println("> $line")
            val parts = line.split(' ', limit = 3)
            fun view(name: String): View = activity.findViewById<View>(
                activity.resources.getIdentifier(name, "id", activity.packageName)
            ) ?: error("no view with id $name on screen")
            when (parts[0]) {
                "type" -> when (val v = view(parts[1])) {
                    is TextInputLayout -> v.editText!!.setText(parts.getOrElse(2) { "" })
                    is EditText -> v.setText(parts.getOrElse(2) { "" })
                    else -> error("${parts[1]} is not a text field")
                }
                "click" -> view(parts[1]).performClick()
                "back" -> activity.onBackPressedDispatcher.onBackPressed()
                "shot" -> shoot(activity.window.decorView, File(parts[1]))
                "quit" -> return
                else -> println("commands: type <id> <text> | click <id> | back | shot <file.png> | quit")
            }
            idle()
            printScreen(activity.window.decorView)
        }
    }

    private fun idle() {
        // the app's network calls run on background threads: let them answer, then run what they posted
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
    }

    private fun printScreen(root: View) {
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotEmpty()) texts += v.text.toString()
            if (v is TextInputLayout && v.error != null) texts += "error: ${v.error}"
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        println("screen: " + texts.joinToString(" | "))
    }

    private fun shoot(root: View, file: File) {
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote ${file.absolutePath}")
    }
}
