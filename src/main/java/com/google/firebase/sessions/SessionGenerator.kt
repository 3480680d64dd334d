package com.google.firebase.sessions

import java.util.Locale
import java.util.UUID

/**
 * Generates session ids and holds the state of the current session.
 */
internal class SessionGenerator(
    val collectionEnabled: Boolean,
    timeProvider: retrofit2.a
) {

    val timeProvider: u_2 = timeProvider

    fun generateSessionId(): String {
        // Hyphens are stripped and the text lowercased, so each id is 32 hex characters.
        return uuidGenerator().toString().replace("-", "").lowercase(Locale.ROOT)
    }

    val uuidGenerator: () -> UUID = UUID::randomUUID

    /** A pseudo-random session id, generated once per generator. */
    val currentSessionId: String

    /** Index of the current session. */
    var sessionIndex = -1

    /** Details of the current session. */
    var currentSession: o_2? = null

    /**
     * Must stay below the uuidGenerator declaration, because initializers run in order and it
     * would be null here otherwise.
     */
    init {
        currentSessionId = generateSessionId()
    }
}
