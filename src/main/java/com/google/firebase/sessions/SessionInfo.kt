package com.google.firebase.sessions

/**
 * Additional information about the session.
 */
internal data class SessionInfo(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val eventTimestampUs: Long,
    val dataCollectionStatus: h_2,
    var firebaseInstallationId: String = ""
)
