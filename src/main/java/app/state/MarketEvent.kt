package app.state

/**
 * A live market update that the order screens apply: a security quote or a forex quote.
 */
sealed class MarketEvent
