/*
 * Sends java.util.logging records to a FileHandler that is created on the first loggable record
 * from the values in config, and flushes after every record. Until that first record, flush and
 * close do nothing.
 */
package app.logging.backend

import android.content.Context
import java.util.logging.FileHandler
import java.util.logging.Formatter
import java.util.logging.Handler
import java.util.logging.LogRecord

/**
 * Writes log records to rotating files. The files are opened on the first record, so [config]
 * may change only until then.
 */
class FileLogHandler(
    private val context: Context,
    private val lineFormatter: Formatter,
) : Handler() {

    class Config {
        var fileNamePattern: String = "log.%g.%u.txt"
        var maxFileBytes: Int = 1048576
        var maxFileCount: Int = 1
    }

    val config = Config()

    var fileHandler: FileHandler? = null
        private set

    /**
     * Synchronized so that two threads logging the first record at the same moment cannot each
     * create a FileHandler.
     */
    @Synchronized
    override fun publish(record: LogRecord) {
        // A record below the handler's level, or rejected by its filter, never opens a file.
        if (!isLoggable(record)) return
        val handler = fileHandler ?: FileHandler(
            config.fileNamePattern, config.maxFileBytes, config.maxFileCount, true,
        ).also {
            it.formatter = lineFormatter
            fileHandler = it
        }
        handler.publish(record)
        handler.flush()
    }

    override fun flush() {
        fileHandler?.flush()
    }

    override fun close() {
        fileHandler?.close()
    }
}
