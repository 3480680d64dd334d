package app.socket.event

/** What a follow-topic socket event carries: a security followed, or the isin of one unfollowed. */
sealed class SocketBody
