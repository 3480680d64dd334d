package app.logging

import app.logging.Logger2

internal class LoggingMessageHandlerFactory : LoggerFactory {
    /**
     * Handlers made here write complete message bodies to the log.
     */
    override fun create(logger: Logger2): MessageHandler = LoggingMessageHandler(logger)
}
