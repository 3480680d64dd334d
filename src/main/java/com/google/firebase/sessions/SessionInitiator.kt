/*
 * Starts a session as soon as an initiator is built: each start advances the shared generator's
 * sessionIndex, picks an id, stores the details on the generator and passes them to the repository
 * on a background coroutine. Initializers and init run in source order, so lastEventTimestamp is
 * taken before the first session and callback is assigned after it.
 */
package com.google.firebase.sessions

import android.os.SystemClock
import com.tormetor.android.stocks.features.all.domain.network.bindings.IndexedCallback
import com.google.firebase.sessions.settings.g_2
import kotlin.coroutines.CoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SessionInitiator(
    timeProvider: retrofit2.a,
    val backgroundDispatcher: CoroutineContext,
    val sessionRepository: k_2,
    val settingsProvider: g_2,
    val sessionGenerator: SessionGenerator
) {

    val timeProvider: u_2 = timeProvider

    /** Elapsed realtime, recorded when this initiator is created. */
    var lastEventTimestamp = SystemClock.elapsedRealtime().toDuration(DurationUnit.MILLISECONDS)

    /**
     * sessionIndex starts at -1, so the first call raises it to 0. The last argument below is
     * always the generator's first id, because currentSessionId is a val.
     */
    fun initiateSession() {
        val generator = sessionGenerator
        // The first session reuses the generator's initial id; later sessions get a fresh one.
        val sessionId =
            if (++generator.sessionIndex == 0) generator.currentSessionId else generator.generateSessionId()
        val sessionDetails = o_2(
            generator.sessionIndex,
            // Wall-clock time in microseconds.
            1000L * System.currentTimeMillis(),
            sessionId,
            generator.currentSessionId
        )
        generator.currentSession = sessionDetails
        // The repository call is not awaited, so startSession may still be pending when this
        // returns, though currentSession is already set.
        CoroutineScope(backgroundDispatcher).launch {
            sessionRepository.startSession(sessionDetails)
        }
    }

    init {
        initiateSession()
    }

    val callback = IndexedCallback(this, 4)
}
