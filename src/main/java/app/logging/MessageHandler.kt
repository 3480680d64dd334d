package app.logging

/** Logs the socket's messages: [LoggerFactory] makes one per logger. */
typealias MessageHandler = Logger2
