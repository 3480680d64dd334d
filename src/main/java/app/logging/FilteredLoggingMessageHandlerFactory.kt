/*
 * Builds FilteredLoggingMessageHandler instances whose allowedTypes is always null, so none of
 * their warnings are dropped.
 */
package app.logging

import org.slf4j.Logger as Logger2

internal class FilteredLoggingMessageHandlerFactory : LoggerFactory {
    private val allowedTypes: Set<String>? = null

    override fun create(logger: Logger2): MessageHandler = FilteredLoggingMessageHandler(logger, allowedTypes)
}
