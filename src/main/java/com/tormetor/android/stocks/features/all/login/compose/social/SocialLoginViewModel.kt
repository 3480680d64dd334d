/*
 * Runs the login screen's email and Google sign-in paths and reports their results through
 * LiveData and a SharedFlow. For Google, googleSignInIntent emits the sign-in Intent and the
 * screen launches it. The screen then passes the result to onGoogleSignInResult, which turns it
 * into a Task for requestAccessTokenAndProceedWithSignIn and loginWithGoogleCredentials. The email
 * path submits the address and raises emailLoginSuccessState, and onConfirmationBackClick lowers
 * it again. Both paths set their own loading flag around the request, and an HttpError posts a
 * RetryableError whose action repeats the same call.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

import session.hasPin
import android.content.Intent
import androidx.activity.result.ActivityResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.user.core.UserSession
import app.ui.inputfilter.OnceValue
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.auth.GoogleAuthClientImpl
import com.tormetor.android.stocks.common.domain.model.auth.GoogleCredentials
import com.tormetor.android.stocks.common.domain.model.user.Deleted
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.features.all.login.LoginDataController
import com.tormetor.android.stocks.features.all.portfolio.isDepositReadyOrBlocked
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SocialLoginViewModel(
    private val loginRepository: LoginDataController,
    private val analyticsManager: AnalyticsManager,
    authClient: GoogleAuthClientImpl,
    private val userSession: UserSession,
    private val jobIdlingResource: JobIdlingResource
): ViewModel() {

    private val authService = authClient

    /**
     * The one outlet for navigation, support-chat and error events, with every value wrapped in a
     * new OnceValue.
     */
    private val loginEvent = MutableLiveData<OnceValue<SocialLoginState>>()
    val loginEvents = loginEvent

    private val emailLoading = MutableLiveData(false)
    val emailLoadingState = emailLoading

    private val googleLoading = MutableLiveData(false)
    val googleLoadingState = googleLoading

    private val emailLoginSuccess = MutableLiveData(false)
    val emailLoginSuccessState = emailLoginSuccess

    /**
     * It has no replay and no extra buffer, so an Intent emitted while nothing collects
     * googleSignInEvents is lost.
     */
    private val googleSignInFlow = MutableSharedFlow<Intent>()
    val googleSignInEvents: SharedFlow<Intent> = googleSignInFlow.asSharedFlow()

    private suspend fun loginWithGoogleCredentials(response: Task<*>) {
        // An HttpError thrown here or by socialLogin goes up to the caller's catch block, which
        // turns it into a RetryableError.
        val account = authService.getGoogleAccount(response)
        val credentials = GoogleCredentials(googleId = account.googleId, googleToken = account.googleToken)
        userSession.socialLogin(credentials)

        // Decide where to navigate once the social login has completed
        when {
            // This branch is checked first, so a deleted account wins over every other state. If
            // userResponse holds null, the safe call gives null, which is not Deleted, and the
            // next branch is tried.
            userSession.userResponse.value?.account is Deleted -> {
                loginEvent.value = OnceValue(SocialLoginStateVariant.AccountDeleted)
            }

            // Home is reached only if the deposit state is ready or blocked and the user has no
            // PIN yet; any other case continues onboarding.
            userSession.computeUserState().isDepositReadyOrBlocked() && !userSession.hasPin() -> {
                loginEvent.value = OnceValue(SocialLoginStateVariant.LoginSucceeded)
            }

            else -> {
                loginEvent.value = OnceValue(SocialLoginStateVariant.LaunchNextScreen)
            }
        }
    }

    fun googleSignInIntent() {
        viewModelScope.launch {
            val intent = authService.getSignInIntent()
            googleSignInFlow.emit(intent)
        }
    }

    fun onLoginWithEmail(email: String) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so LiveData.value can be set directly
            // inside this coroutine.
            emailLoading.value = true
            try {
                loginRepository.submitEmail(email)
                emailLoginSuccess.value = true
            } catch (error: HttpError) {
                // The retry lambda keeps the same email and only calls submitEmail again, without
                // touching emailLoading or emailLoginSuccess.
                loginEvent.value = OnceValue(RetryableError(error) {loginRepository.submitEmail(email)})
            } finally {
                // This runs on success, on HttpError, on any other exception and on cancellation
                // alike, so the flag is cleared however the coroutine ends.
                emailLoading.value = false
            }
        }
    }

    fun requestAccessTokenAndProceedWithSignIn(response: Task<*>) {
        viewModelScope.launch {
            googleLoading.value = true
            try {
                loginWithGoogleCredentials(response)
            } catch (error: HttpError) {
                // The retry reuses the same Task, so it reads the account from that earlier result
                // and does not start a new sign-in.
                loginEvent.value = OnceValue(RetryableError(error) { loginWithGoogleCredentials(response)})
            } finally {
                googleLoading.value = false
            }
        }
    }

    /** The user asks for the support chat. */
    fun onChatSupportClick() {
        // The value is set synchronously, outside any coroutine, so callers must be on the main
        // thread as LiveData.value requires.
        loginEvent.value = OnceValue(SocialLoginStateVariant.OpenSupportChat)
    }

    /** Back from "check your mail" to the form. */
    fun onConfirmationBackClick() {
        // Only this flag changes, and the loading flags and any pending loginEvents value stay as
        // they are.
        emailLoginSuccess.value = false
    }

    /** The Google sign-in screen's answer, cancelled or not. */
    fun onGoogleSignInResult(result: ActivityResult) {
        // A cancelled or failed sign-in still produces a Task here, so what follows depends on how
        // getGoogleAccount handles that Task.
        requestAccessTokenAndProceedWithSignIn(GoogleSignIn.getSignedInAccountFromIntent(result.data))
    }
}
