/*
 * Checks that once LogConfigurator.configure() has run, an app logger's record and a crash passed
 * to the default uncaught-exception handler both land in one file in the cache's LOGS folder,
 * while the OkHttp http2 logger's record does not. The root logger's handlers and the crash
 * handler are JVM-wide, so the fields snapshot them at construction and tearDown puts them back.
 */
package app.logging2

import app.logging.LoggerFactory
import java.io.File
import java.util.logging.LogManager
import java.util.logging.Logger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** File logs under the cache's LOGS folder, as the app component sets them up, and crashes logged there. */
@RunWith(RobolectricTestRunner::class)
class LogConfiguratorTest {
    private val context = RuntimeEnvironment.getApplication()
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
    /**
     * A copy taken before the test, so any handler outside this set was added during it.
     */
    private val rootHandlers = LogManager.getLogManager().getLogger("").handlers.toSet()

    @After
    fun tearDown() {
        val root = LogManager.getLogManager().getLogger("")
        // Closing each added handler also releases its open log file.
        root.handlers.filter { it !in rootHandlers }.forEach { root.removeHandler(it); it.close() }
        // Clears any filter left on the root logger, so later tests' records are not dropped.
        root.filter = null
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
    }

    @Test
    fun logsAndCrashesGoToTheLogFiles() {
        val directory = File(context.cacheDir, "LOGS").apply { mkdirs() }
        val configurator = LogConfigurator(context, directory.absolutePath)
        configurator.configure()

        LoggerFactory.getLogger("Orders").info("Order placed")
        Logger.getLogger("okhttp3.internal.http2.Http2").info("h2 frame 7f")
        // Calls the handler directly rather than throwing, so the test thread goes on to read the
        // file.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))

        val files = configurator.listLogFiles()
        // A single log.0.0.txt means all three records went to the same file.
        assertEquals(listOf("log.0.0.txt"), files.map { it.name })
        val text = files.single().readText()
        assertTrue(text, "INFO [" in text && "Orders - Order placed" in text)
        assertTrue(text, "Crash: " in text && "IllegalStateException: boom" in text)
        assertFalse(text, "h2 frame 7f" in text)
    }
}
