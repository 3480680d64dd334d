package androidx.compose.foundation

/**
 * An R8-merged helper object picked by kind; the websocket's clients are given kind 15, and no
 * member of it is called.
 */
class p_2(val kind: Int)
