/*
 * Logs each uncaught exception as an error, then passes it to the handler that was the default
 * before, if there was one.
 */
package app.logging2

import org.slf4j.Logger as Logger2

internal class CrashLogHandler(
    val logger: Logger2,
    val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        logger.error("Crash: ", e)
        defaultHandler?.uncaughtException(t, e)
    }
}
