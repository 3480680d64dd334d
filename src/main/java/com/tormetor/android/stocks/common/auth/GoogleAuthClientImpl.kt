package com.tormetor.android.stocks.common.auth

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import com.tormetor.android.stocks.R
import kotlinx.coroutines.tasks.await

/** A Google account the user signed in with: its id, the ID token for the backend, its name. */
data class GoogleAccount(val googleId: String, val idToken: String, val displayName: String?) {
    val googleToken: String get() = idToken
}

/** Google Sign-In for the app: the sign-in screen, and the account it returns. */
class GoogleAuthClientImpl(private val context: Context) : AuthCallback {

    private val client by lazy {
        GoogleSignIn.getClient(
            context,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.google_server_client_id))
                .requestEmail()
                .build()
        )
    }

    fun getSignInIntent(): Intent = client.signInIntent

    /** The account of a finished sign-in; fails with the sign-in's error. */
    suspend fun getGoogleAccount(response: Task<*>): GoogleAccount =
        (response.await() as GoogleSignInAccount).toGoogleAccount()

    /** The account of a finished sign-in, or null when it brought none. */
    suspend fun requestAccount(response: Task<GoogleSignInAccount?>): GoogleAccount? =
        response.await()?.toGoogleAccount()

    private fun GoogleSignInAccount.toGoogleAccount() =
        GoogleAccount(googleId = id.orEmpty(), idToken = idToken.orEmpty(), displayName = displayName)
}
