package com.tormetor.android.stocks

import android.os.Looper
import android.os.SystemClock
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.concurrent.thread
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowPausedLooper
import java.lang.reflect.Method
import backend.BackendServer
import java.io.File
import java.security.KeyStore

/**
 * Robolectric as a device starts the app's process: the device's key store, then the manifest's
 * content providers (Firebase, androidx.startup) before the Application's onCreate.
 */
class AppProcessRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val keyStore = sandbox.robolectricClassLoader.loadClass(FakeAndroidKeyStore::class.java.name)
        keyStore.getField("Companion").get(null).let { it.javaClass.getMethod("install").invoke(it) }
        // A device starts each process afresh: ML Kit's context, set by its provider, is static here.
        val mlKit = sandbox.robolectricClassLoader.loadClass("com.google.mlkit.common.sdkinternal.MlKitContext")
        mlKit.declaredFields.filter { it.type == mlKit }.forEach { it.isAccessible = true; it.set(null, null) }
        // So are androidx.startup's record of the initializers it ran (the app's WorkManager among
        // them, and the process lifecycle, which starts with no activity started and no observer).
        val loader = sandbox.robolectricClassLoader
        for (name in listOf("androidx.startup.AppInitializer", "androidx.work.impl.WorkManagerImpl")) {
            val type = loader.loadClass(name)
            type.declaredFields.filter { it.type == type }.forEach { it.isAccessible = true; it.set(null, null) }
        }
        // So is the attribution SDK's instance: a tracking switch an earlier test turned off stays off.
        loader.loadClass("com.adjust.sdk.Adjust").getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // So is the CRM SDK's record of its start, of the app in the foreground and of its current activity:
        // the app's start asks the CRM again, and its answer's start-triggered messages show on this app's screens.
        val crm = loader.loadClass("com.leanplum.internal.LeanplumInternal")
        listOf("calledStart", "issuedStart", "hasStarted", "startSuccessful", "inForeground").forEach { crm.getDeclaredField(it).apply { isAccessible = true }.setBoolean(null, false) }
        loader.loadClass("com.leanplum.LeanplumActivityHelper").getDeclaredField("currentActivity").apply { isAccessible = true }.set(null, null)
        // So is AppCompat's record of its live activities and of the night mode: the last test's activities, never
        // destroyed, would be made again (unregistering receivers this test's app never had) when this app sets its theme.
        loader.loadClass("androidx.appcompat.app.AppCompatDelegate").run {
            (getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
            getDeclaredField("sDefaultNightMode").apply { isAccessible = true }.setInt(null, -100)
        }
        val process = loader.loadClass("androidx.lifecycle.ProcessLifecycleOwner").getMethod("get").invoke(null)
        val registry = loader.loadClass("androidx.lifecycle.LifecycleRegistry")
            .getConstructor(loader.loadClass("androidx.lifecycle.LifecycleOwner")).newInstance(process)
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true, "registry" to registry)
            .forEach { (field, value) -> process.javaClass.getDeclaredField(field).apply { isAccessible = true }.set(process, value) }
        installProviders(sandbox, true)
        // The last test's calls that ended on other threads may have posted to the main looper since it was reset.
        loader.loadClass(ShadowPausedLooper::class.java.name).getMethod("resetLoopers").invoke(null)
        // A device starts the app's own services that it binds (Firebase Sessions' lifecycle service).
        System.setProperty(BIND_REAL_SERVICES, "true")
        // A device trusts the CA a test installs: here the JVM's trust store holds the stand-in's HTTPS certificate.
        if (System.getProperty("javax.net.ssl.trustStore") == null) {
            val store = File.createTempFile("backend", ".p12").apply { deleteOnExit() }
            KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("backend", BackendServer.certificate.certificate) }
                .let { keys -> store.outputStream().use { keys.store(it, "backend".toCharArray()) } }
            System.setProperty("javax.net.ssl.trustStorePassword", "backend")
            System.setProperty("javax.net.ssl.trustStore", store.path)
        }
        super.beforeTest(sandbox, method, bootstrappedMethod)
        // Compose's main-thread dispatcher outlives the test that made it, but the looper drops the
        // dispatch it posted when the test ended: it would wait on that post and never run again.
        loader.loadClass(ComposeMainDispatcher::class.java.name).getMethod("restart").invoke(null)
        // Robolectric's free-running vsync draws the next frame at once, so a screen that animates without
        // end keeps the main looper's idle() busy for ever: should one idle() run so, frames follow the clock.
        loader.loadClass(EndlessFrames::class.java.name).getMethod("watch").invoke(null)
    }

    // The sandbox outlives the test: the other tests run without the providers.
    override fun finallyAfterTest(method: FrameworkMethod) {
        sandbox?.run { robolectricClassLoader.loadClass(EndlessFrames::class.java.name).getMethod("stop").invoke(null) }
        super.finallyAfterTest(method)
        System.clearProperty(BIND_REAL_SERVICES)
        sandbox?.let { installProviders(it, false) }
    }

    private var sandbox: Sandbox? = null

    private companion object {
        const val BIND_REAL_SERVICES = "robolectric.bindRealServices"
    }

    private fun installProviders(sandbox: Sandbox, install: Boolean) {
        this.sandbox = sandbox
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, install)
    }
}

/** Loaded in the sandbox: stops the last test's recomposers and lets Compose's main dispatcher post its pending work again. */
object ComposeMainDispatcher {
    @JvmStatic
    fun restart() {
        // The last test's windows, never destroyed, would recompose and animate on in this test's frames.
        Recomposer.runningRecomposers.value.forEach { info ->
            (info.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(info) as Recomposer).cancel()
        }
        val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
        val field = { name: String -> AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true } }
        listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach { field(it).setBoolean(dispatcher, false) }
        if ((field("toRunTrampolined").get(dispatcher) as Collection<*>).isNotEmpty()) dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
    }
}

/**
 * Loaded in the sandbox: pauses the choreographer (frames then come as the clock moves) once the main
 * thread has stayed in one idle() for [WINDOW_MILLIS] while frames ran its clock on faster than time passes.
 */
object EndlessFrames {
    private const val WINDOW_MILLIS = 30_000L
    @Volatile private var watcher: Thread? = null

    @JvmStatic
    fun watch() {
        val main = Looper.getMainLooper().thread
        watcher = thread(isDaemon = true, name = "endless-frames") {
            var since = System.currentTimeMillis() to SystemClock.uptimeMillis()
            while (watcher === Thread.currentThread()) {
                Thread.sleep(250)
                val now = System.currentTimeMillis() to SystemClock.uptimeMillis()
                if (main.stackTrace.none { it.className.endsWith("ShadowPausedLooper\$IdlingRunnable") }) since = now
                if (now.first - since.first < WINDOW_MILLIS) continue
                if (now.second - since.second > 2 * (now.first - since.first) && watcher === Thread.currentThread()) {
                    System.err.println("Endless frames in one idle(): the choreographer is paused")
                    ShadowChoreographer.setPaused(true)
                    return@thread
                }
            }
        }
    }

    @JvmStatic
    fun stop() {
        watcher = null
    }
}
