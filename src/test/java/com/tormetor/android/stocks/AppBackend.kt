package com.tormetor.android.stocks

import android.app.AlertDialog
import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import backend.AuthHandler
import backend.BackendServer
import backend.BackendUser
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import dagger.hilt.EntryPoints
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The backend stand-in for tests that run the app's process (AppProcessRunner, StocksApplication),
 * set up as StartTest does; [stop] it in @After.
 */
class AppBackend {
    val server = BackendServer().start().also { it.realtime.start() }
    val state get() = server.state

    /** A signed-up user whose session (as the stand-in issued it) the app holds from an earlier start. */
    fun signIn(email: String, clientId: String = AuthHandler.VERIFIED_CLIENT_ID): BackendUser = state.createUser(email).also { user ->
        state.issueTokens(user, clientId)
        val component = EntryPoints.get(RuntimeEnvironment.getApplication(), ApplicationEntryPoint::class.java) as AppComponentImpl
        component.userSessionProvider.get().setCredentials(ServiceCredentials("Bearer", user.accessToken, user.refreshToken, expiresIn = AuthHandler.ACCESS_TOKEN_SECONDS))
    }

    // WorkManager keeps its instance in statics, which outlive the test's Application.
    fun stop() {
        server.stop()
        WorkManagerImpl.setDelegate(null)
    }

    companion object {
        /** The alert on screen (the last one titled [title], if given). */
        fun alert(title: String? = null): AlertDialog {
            shadowOf(Looper.getMainLooper()).idle()
            return ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
                .last { it.isShowing && (title == null || shadowOf(it).title == title) }
        }
    }
}
