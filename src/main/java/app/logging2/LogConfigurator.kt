/*
 * Sets up file logging. configure gives a FileLogHandler its file name, size and count, attaches
 * it to the root java.util.logging logger, filters one logger name, writes a line per level and
 * chains a crash handler. It throws IllegalStateException if the handler already has a file
 * handler. listLogFiles returns the .txt files of the same directory.
 */
package app.logging2

import android.content.Context
import app.logging.LoggerFactory
import app.logging.backend.FileLogHandler
import app.logging.backend.LoggingSystem
import java.io.File
import java.util.logging.LogManager
import java.util.logging.Logger

class LogConfigurator(
    val context: Context,
    val directory: String
) {

    companion object {
        /**
         * With directory /data/logs the full pattern becomes /data/logs/log.%g.%u.txt, as the name
         * starts with the slash.
         */
        val logFileName = "/log.%g.%u." + "txt"
        val maxFileBytes = 1048576
        val maxFileCount = 7
    }

    fun configure() {
        LoggingSystem.initialize()
        val pattern = LoggingSystem.configuration.patterns.createEntry(
            "%date %level [%thread] %name - %message%newline"
        )
        val handler = FileLogHandler(context, pattern)
        val fileNamePattern = directory + logFileName
        // Configuration may only change while no file handler has been created yet
        val fileHandler = handler.fileHandler
        if (fileHandler != null) {
            throw IllegalStateException("You can only change configuration before file handler is added to logger")
        }
        val config = handler.config
        config.fileNamePattern = fileNamePattern
        if (fileHandler != null) {
            throw IllegalStateException("You can only change configuration before file handler is added to logger")
        }
        config.maxFileBytes = maxFileBytes
        if (fileHandler != null) {
            throw IllegalStateException("You can only change configuration before file handler is added to logger")
        }
        config.maxFileCount = maxFileCount
        LoggingSystem.initialize()

        // The root logger is named by the empty string, so the handler also receives records
        // passed up from child loggers.
        Logger.getLogger("").addHandler(handler)

        val excludedLoggerNames = setOf("okhttp3.internal.http2.Http2")
        val loggerNameFilter = LoggerNameFilter(excludedLoggerNames)
        val rootLogger = java.util.logging.LogManager.getLogManager().getLogger("")

        // The root's own filter sees only records logged to the root itself, so each handler, the
        // file handler among them, gets the filter too, covering records from child loggers.
        rootLogger.filter = loggerNameFilter
        rootLogger.handlers.forEach { handler ->
            handler.filter = loggerNameFilter
        }

        val appLogger = LoggerFactory.getLogger(LogConfigurator::class.java.simpleName)
        appLogger.error("Error logs configured")
        appLogger.warn("Warn logs configured")
        appLogger.info("Info logs configured")
        appLogger.debug("Debug logs configured")
        appLogger.trace("Trace logs configured")

        // The earlier default handler is passed in, so a crash is logged first and then handled as
        // before.
        Thread.setDefaultUncaughtExceptionHandler(
            CrashLogHandler(appLogger, Thread.getDefaultUncaughtExceptionHandler())
        )
    }

    /**
     * Gives an empty list when the directory is missing or unreadable, as listFiles then returns
     * null.
     */
    fun listLogFiles() = ArrayList<File>().apply {
        File(directory).listFiles()
            ?.forEach { if (it.extension == "txt") add(it) }
    }
}
