/*
 * Carries a single isin string as a SocketBody subtype with data-class equality.
 */
package app.socket.event

data class Unfollowed(val isin: String): SocketBody()
