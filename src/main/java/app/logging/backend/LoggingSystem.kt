package app.logging.backend

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.logging.Formatter
import java.util.logging.Level
import java.util.logging.LogManager
import java.util.logging.LogRecord

/**
 * The java.util.logging set-up behind SLF4J: [initialize] lets every level through the root
 * logger, and [configuration] makes the line formats of the log files.
 */
object LoggingSystem {

    val configuration = Configuration()

    fun initialize() {
        LogManager.getLogManager().getLogger("")?.level = Level.ALL
    }

    class Configuration {
        val patterns = Patterns()
    }

    class Patterns {
        /** A formatter for a pattern of %date, %level, %thread, %name, %message and %newline. */
        fun createEntry(pattern: String): Formatter = PatternFormatter(pattern)
    }

    private class PatternFormatter(private val pattern: String) : Formatter() {
        override fun format(record: LogRecord): String {
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date(record.millis))
            val text = StringBuilder(
                pattern.replace("%date", date)
                    .replace("%level", record.level.name)
                    .replace("%thread", Thread.currentThread().name)
                    .replace("%name", record.loggerName ?: "")
                    .replace("%message", formatMessage(record))
                    .replace("%newline", System.lineSeparator()),
            )
            record.thrown?.let { text.append(it.stackTraceToString()) }
            return text.toString()
        }
    }
}
