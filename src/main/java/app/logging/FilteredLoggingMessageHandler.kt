/*
 * Reports message-handling events to an SLF4J logger using only the type and text length, never
 * the message text, and drops warnings whose type is listed in allowedTypes.
 */
package app.logging

import org.slf4j.Logger as Logger2

@Suppress("FunctionOnlyReturningConstant")
internal class FilteredLoggingMessageHandler(
    private val logger: Logger2,
    private val allowedTypes: Set<String>?,
) : MessageHandler {
    override fun logException(
        text: String,
        exception: IllegalArgumentException,
    ) {
        logger.error("Received invalid message {} ({} bytes)", exception.message, text.length)
    }

    override fun logWarning(
        type: String?,
        text: String,
    ) {
        // A null set or an unlisted type makes this false, so the warning is logged.
        if (allowedTypes?.contains(type) == true) {
            return
        }
        logger.info("Message {} ({} bytes)", type, text.length)
    }

    override fun logMessage(text: String) {
        logger.warn("Ignoring message ({} bytes)", text.length)
    }
}
