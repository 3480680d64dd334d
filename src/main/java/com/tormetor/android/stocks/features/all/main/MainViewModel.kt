/*
 * Drives startup either by signing in from a link uri (login) or by restoring the current session
 * (initializeUserSession), and posts each outcome to state wrapped in OnceValue. Only failures and
 * closed accounts write sessionActive, always setting it to false. sessionFailed records whether
 * the last attempt failed, and that decides whether the next initializeUserSession waits for the
 * splash delay.
 */
package com.tormetor.android.stocks.features.all.main

import session.hasPin
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.common.domain.model.user.Deleted
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.features.all.login.LoginDataController
import app.ui.inputfilter.OnceValue
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.tormetor.android.stocks.user.core.UserSession
import org.slf4j.LoggerFactory

class MainViewModel(
    private val userSession: UserSession,
    private val loginService: LoginDataController,
    private val jobIdlingResource: JobIdlingResource
) : ViewModel() {

    private val logger = LoggerFactory.getLogger("MainViewModel")
    private val mutableState = MutableLiveData<OnceValue<MainState>>()
    val state: LiveData<OnceValue<MainState>> = mutableState

    var sessionActive: Boolean = true
        private set

    private var sessionFailed = false

    fun login(uri: Uri, verifiedToken: String) {
        val loginJob = viewModelScope.launch {
            try {
                // The email comes from the last path segment, so a uri ending in /login/abc gives
                // "abc". A uri with no path segments sends an empty string.
                val email = uri.lastPathSegment ?: ""
                loginService.userSession.login(email, verifiedToken)

                // The account is checked only after login succeeds, so a deleted account shows
                // ACCOUNT_CLOSED and skips the onboarding states.
                if (userSession.userResponse.value?.account is Deleted) {
                    sessionActive = false
                    mutableState.value = OnceValue(MainStateVariant.ACCOUNT_CLOSED)
                } else {
                    val onboardingState =
                        if (userSession.hasPin()) MainStateVariant.BIOMETRICS_INITIALIZE else MainStateVariant.DEEP_LINK_INITIALIZE
                    mutableState.value = OnceValue(onboardingState)
                }
                sessionFailed = false
            } catch (magicLinkError: HttpError) {
                sessionActive = false
                // The AUTH_012 code gets its own state. Any other HttpError is wrapped in
                // MagicLinkError.
                if (magicLinkError.errorCode == "AUTH_012") {
                    mutableState.value = OnceValue(MainStateVariant.JUMIO_EMAIL_VERIFICATION)
                } else {
                    mutableState.value = OnceValue(MagicLinkError(magicLinkError))
                }
                sessionFailed = true
            }
        }
        jobIdlingResource.track(loginJob)
    }

    fun initializeUserSession() {
        viewModelScope.launch {
            // Keeps the splash screen up for a minimum time unless the previous attempt failed
            val delayJob = launch {
                if (!sessionFailed) delay(SPLASH_DESIRED_DELAY)
            }

            try {
                userSession.init()
                // On failure the catch posts the error state without waiting for delayJob.
                delayJob.join()
                mutableState.value = OnceValue(MainStateVariant.TAB_BAR_INITIALIZE)
                sessionFailed = false
            } catch (error: HttpError) {
                logger.error("Couldn't initialize the UserSession")
                sessionActive = false
                mutableState.value = OnceValue(UserSessionInitFailure(error))
                sessionFailed = true
            }
        }
    }

    companion object {
        /**
         * Minimum splash time in milliseconds.
         */
        private const val SPLASH_DESIRED_DELAY = 1000L
    }
}
