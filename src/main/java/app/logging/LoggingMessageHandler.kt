/*
 * Reports message-handling events to an SLF4J logger with the full message text in each log line.
 */
package app.logging

import org.slf4j.Logger as Logger2

@Suppress("FunctionOnlyReturningConstant")
internal class LoggingMessageHandler(
    private val logger: Logger2,
) : MessageHandler {
    override fun logException(
        text: String,
        exception: IllegalArgumentException,
    ) {
        // The full text follows the exception message on its own line.
        logger.error("Received invalid message {}:\n{}", exception.message, text)
    }

    override fun logWarning(
        type: String,
        text: String,
    ) {
        logger.info("Message {}", text)
    }

    override fun logMessage(text: String) {
        logger.warn("Ignoring message {})", text)
    }
}
