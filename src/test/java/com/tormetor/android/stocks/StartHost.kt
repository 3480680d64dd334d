package com.tormetor.android.stocks

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import java.io.File
import java.net.URL
import java.net.URLClassLoader
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import com.tormetor.android.stocks.app.StocksApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The host's part of the start: boots the app under Robolectric (its manifest, resources and
 * Application), launches the launcher activity, or the activity that takes a given deep-link URI,
 * follows the activities each one starts while the main looper runs, then prints the text of the
 * visible screen and saves a PNG of it.
 *
 * Run by the README's start command (`main`, through JUnit so that Robolectric loads the app).
 */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartHost {

    @Test
    fun start() {
        val backend = BackendServer().start().also { it.realtime.start() }
        try {
            val screen = launch(System.getProperty("start.uri")?.takeIf { it.isNotBlank() }?.let(Uri::parse))
            println("Screen: " + screen.javaClass.name)
            println(visibleText(screen).joinToString("\n"))
            val png = File(System.getProperty("start.png") ?: "target/start.png")
            savePng(screen, png)
            println("PNG: " + png.absolutePath)
            println("Backend saw: " + backend.state.requests.joinToString(", "))
        } finally {
            backend.stop()
        }
    }

    companion object {
        /**
         * Starts the launcher activity, or with [uri] the activity that views it, and follows each
         * activity started in turn until the screen settles; returns the activity on top.
         */
        fun launch(uri: Uri? = null, settleMillis: Long = 15_000): Activity {
            val context = RuntimeEnvironment.getApplication()
            val intent = if (uri == null) {
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            } else {
                Intent(Intent.ACTION_VIEW, uri)
            }.setPackage(context.packageName)
            var top = start(intent)
            val deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(settleMillis)
            var quietSince = System.nanoTime()
            while (System.nanoTime() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
                val next = shadowOf(top).nextStartedActivity
                    ?: shadowOf(context).nextStartedActivity
                if (next != null) {
                    top = start(next)
                    quietSince = System.nanoTime()
                } else {
                    // Background calls (the backend, the socket) end on other threads.
                    Thread.sleep(20)
                    if (top.isFinishing && System.nanoTime() - quietSince > TimeUnit.SECONDS.toNanos(3)) break
                }
            }
            return top
        }

        private fun start(intent: Intent): Activity {
            val context = RuntimeEnvironment.getApplication()
            val component = intent.component
                ?: context.packageManager.queryIntentActivities(intent, 0).firstOrNull()?.activityInfo
                    ?.let { android.content.ComponentName(it.packageName, it.name) }
                ?: error("No activity for $intent")
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(component.className) as Class<Activity>
            return Robolectric.buildActivity(type, intent.setComponent(component)).setup().get()
        }

        /** The text of every shown TextView and Compose text of the activity's window, in layout order. */
        fun visibleText(activity: Activity): List<String> {
            val out = mutableListOf<String>()
            fun walk(view: View) {
                if (view.visibility != View.VISIBLE) return
                if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
                if (view is ViewRootForTest) out += composeText(view.semanticsOwner.unmergedRootSemanticsNode)
                view.contentDescription?.takeIf { it.isNotBlank() && view !is TextView }?.let { out += it.toString() }
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(activity.window.decorView)
            return out
        }

        private fun composeText(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::composeText)

        fun savePng(activity: Activity, file: File) {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.absoluteFile.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        /** The start command's entry: runs [start] under Robolectric's runner. */
        @JvmStatic
        fun main(args: Array<String>) {
            args.firstOrNull()?.let { System.setProperty("start.uri", it) }
            // The native graphics copy their fonts from the class path's first "fonts/" folder, and the
            // app's own package `fonts` stands before the runtime's jar: the sandbox is shown the jar's.
            val loader = Thread.currentThread().contextClassLoader as URLClassLoader
            val runtime = loader.urLs.first { "nativeruntime-dist" in it.path }
            Thread.currentThread().contextClassLoader = object : URLClassLoader(loader.urLs, loader) {
                override fun getResource(name: String): URL? =
                    if (name.startsWith("fonts/")) URL("jar:$runtime!/$name") else super.getResource(name)
            }
            val result = JUnitCore().run(StartHost::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
