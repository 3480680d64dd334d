/*
 * Creates a LoggingMessageHandler for each logger passed in.
 */
package app.logging

import org.slf4j.Logger as Logger2

internal class LoggingMessageHandlerFactory : LoggerFactory {
    override fun create(logger: Logger2): MessageHandler = LoggingMessageHandler(logger)
}
