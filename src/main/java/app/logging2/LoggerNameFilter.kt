/*
 * Passes a log record unless its logger name exactly equals an excluded name; a null name passes.
 */
package app.logging2

import java.util.logging.Filter
import java.util.logging.LogRecord

internal class LoggerNameFilter(val excludedLoggerNames: Set<String>) : Filter {
    override fun isLoggable(record: LogRecord) = record.loggerName !in excludedLoggerNames
}
