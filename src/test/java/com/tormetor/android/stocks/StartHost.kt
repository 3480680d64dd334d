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
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import java.io.File
import java.net.URL
import java.net.URLClassLoader
import java.util.UUID
import java.util.concurrent.TimeUnit
import com.google.firebase.messaging.FirebaseMessagingService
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
            handOverMessagingToken()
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
        fun launch(uri: Uri? = null, settleMillis: Long = 15_000, until: Class<out Activity>? = null): Activity {
            val context = RuntimeEnvironment.getApplication()
            val intent = if (uri == null) {
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            } else {
                Intent(Intent.ACTION_VIEW, uri)
            }.setPackage(context.packageName)
            followed.clear()
            return follow(start(intent, -1), settleMillis, until)
        }

        /**
         * Play services hands a fresh install its messaging token through the app's messaging
         * service, as on a device's first start (of the MESSAGING_EVENT services, Firebase takes the
         * first of the highest priority, the app's own, which the merged manifest lists before the libraries').
         */
        fun handOverMessagingToken() {
            val context = RuntimeEnvironment.getApplication()
            val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName)
            val name = context.packageManager.queryIntentServices(event, 0).map { it.serviceInfo.name }
                .first { it.startsWith(context.packageName) }
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(name) as Class<FirebaseMessagingService>).create().get()
            service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", UUID.randomUUID().toString()))
        }

        /** The activities followed since the launch, each with the request code it was started for. */
        private val followed = mutableListOf<Pair<Activity, Int>>()

        /**
         * Follows the activities that [from] and those after it start, and hands the result of one
         * started for a result back to the activity below, as a device does, until the screen
         * settles, or an activity of class [until] is started (returned made, but not created);
         * returns the activity on top.
         */
        fun follow(from: Activity, settleMillis: Long = 15_000, until: Class<out Activity>? = null): Activity {
            var top = from
            val deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(settleMillis)
            var quietSince = System.nanoTime()
            while (System.nanoTime() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
                // One list of starts for every activity and the application.
                val next = shadowOf(top).nextStartedActivityForResult?.also { shadowOf(top).nextStartedActivity }
                if (next != null && until != null && next.intent.component?.className == until.name) {
                    return Robolectric.buildActivity(until, next.intent).get()
                }
                val caller = if (top.isFinishing) returnResult(top) else null
                if (next != null || caller != null) {
                    top = if (next != null) start(next.intent, next.requestCode) else caller!!
                    quietSince = System.nanoTime()
                } else {
                    // Background calls (the backend, the socket) end on other threads.
                    Thread.sleep(20)
                    if (top.isFinishing && System.nanoTime() - quietSince > TimeUnit.SECONDS.toNanos(3)) break
                }
            }
            return top
        }

        /** Gives the result of [finished] to the open activity below it if it asked for one; returns that. */
        private fun returnResult(finished: Activity): Activity? {
            val index = followed.indexOfFirst { it.first === finished }
            if (index < 0 || followed[index].second < 0) return null
            val requestCode = followed.removeAt(index).second
            val caller = followed.take(index).lastOrNull { !it.first.isFinishing }?.first ?: return null
            // By the request code it was started for: Robolectric's receiveResult looks the code up by the
            // intent less its extras, where the two PIN steps' intents are one (the later start's code won).
            shadowOf(caller).callOnActivityResult(requestCode, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
            return caller
        }

        private fun start(intent: Intent, requestCode: Int): Activity {
            val context = RuntimeEnvironment.getApplication()
            val component = intent.component
                ?: context.packageManager.queryIntentActivities(intent, 0).firstOrNull()?.activityInfo
                    ?.let { android.content.ComponentName(it.packageName, it.name) }
                ?: error("No activity for $intent")
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(component.className) as Class<Activity>
            return Robolectric.buildActivity(type, intent.setComponent(component)).setup().get()
                .also { followed += it to requestCode }
        }

        /** The text of every shown TextView and Compose text of the activity's window, in layout order. */
        fun visibleText(activity: Activity): List<String> = visibleText(activity.window.decorView)

        /** The same for a window's [root] view (a dialog's); Compose lays out what changed since its last frame. */
        fun visibleText(root: View): List<String> {
            val out = mutableListOf<String>()
            fun walk(view: View) {
                if (view.visibility != View.VISIBLE) return
                if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
                if (view is ViewRootForTest) out += AppScreens.texts(view)
                view.contentDescription?.takeIf { it.isNotBlank() && view !is TextView }?.let { out += it.toString() }
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(root)
            return out
        }

        /** Whether [views] sit one under another on the screen in this order, as a user reads them, the last within its window. */
        fun topDown(vararg shown: View?) = AppScreens.readsDown(*shown) &&
            shown.last()!!.let { IntArray(2).also(it::getLocationOnScreen)[1] + it.height <= it.rootView.height }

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
            // app's own package `fonts` stands before the runtime's jar: the sandbox is shown the jar's (the package's classes stay).
            val loader = Thread.currentThread().contextClassLoader as URLClassLoader
            val runtime = loader.urLs.first { "nativeruntime-dist" in it.path }
            Thread.currentThread().contextClassLoader = object : URLClassLoader(loader.urLs, loader) {
                override fun getResource(name: String): URL? =
                    if (name.startsWith("fonts/") && !name.endsWith(".class")) URL("jar:$runtime!/$name") else super.getResource(name)
            }
            val result = JUnitCore().run(StartHost::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
