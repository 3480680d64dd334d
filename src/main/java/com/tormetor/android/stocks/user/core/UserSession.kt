/*
 * Keeps the signed-in state of the app's user: service credentials, PIN authorization and the
 * fetched user profile, each persisted as JSON and restored when the session is built. The
 * magic-link and Google login paths store new credentials through setCredentials, emit a
 * credentials event, fetch the profile via updateUser and then reset login flags. Client-id
 * conversion and token refresh also store new credentials and emit the event. The profile, plus
 * onboarding and waiting flags in storage, feeds computeUserState, whose result is pushed to
 * userState whenever the profile or those flags change. logout wipes the stores and returns to the
 * main screen.
 */
package com.tormetor.android.stocks.user.core

import android.content.Context

import navigation.MainScreenNavigator
import com.tormetor.android.stocks.common.domain.model.account.renravo.RenravoBody
import com.tormetor.android.stocks.common.domain.model.auth.AuthEnvelope
import com.tormetor.android.stocks.common.domain.model.auth.GoogleCredentials
import com.tormetor.android.stocks.common.domain.model.auth.RegisterGoogleCredentialsRequest
import com.tormetor.android.stocks.common.domain.model.login.Credentials
import com.tormetor.android.stocks.common.domain.model.login.Email
import com.tormetor.android.stocks.common.domain.model.login.MagicLinkAuthorize
import com.tormetor.android.stocks.common.domain.model.user.AccountType
import com.tormetor.android.stocks.common.domain.model.user.AnnualRenravo
import com.tormetor.android.stocks.common.domain.model.user.Blocked
import com.tormetor.android.stocks.common.domain.model.user.Deleted
import com.tormetor.android.stocks.common.domain.model.user.Deposit
import com.tormetor.android.stocks.common.domain.model.user.PinAuthorizationResponse
import com.tormetor.android.stocks.common.domain.model.user.Ready
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import com.tormetor.android.stocks.common.domain.model.user.UpdateUserResponse
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.user.contract.UserState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.inbox.model.AndroidToken
import app.inbox.model.UserDevice
import app.model.auth.CredentialsHolder
import app.auth.model.RefreshCredentialsRequest
import prefs.OnboardingFlag
import app.prefs.SharedPreferencesHolder
import prefs.SignInFlag
import prefs.SignUpFlag
import prefs.UserSessionContract
import prefs.WaitingFlag
import api.AuthApi
import api.DeviceApi
import api.PortfolioQueryApi
import api.RenravoApi
import api.UserApi
import com.tormetor.android.stocks.common.domain.model.user.UserPersonalData as UserAttributes

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

import org.slf4j.LoggerFactory

import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

/**
 * Implements the session contract on top of two credential holders: userAuthController receives
 * every credential set here, while clientAuthController gets a Basic credential built from a
 * client id before login or conversion calls.
 */
class UserSession(
    context: Context,
    val storage: UserSessionStorage,
    private val preferences: SharedPreferencesHolder,
    private val authService: AuthApi,
    private val deviceService: DeviceApi,
    private val userService: PortfolioQueryApi,
    private val userAuthController: CredentialsHolder,
    private val clientAuthController: CredentialsHolder,
    private val renravoService: RenravoApi,
    private val attributesService: UserApi,
    private val app: MainScreenNavigator,
) : UserSessionContract {
    /**
     * Seeded while the user field still holds null, so it starts as GUEST; the init block below
     * runs after all these flows exist and pushes any restored state through setUser.
     */
    private val userStateFlow: MutableStateFlow<UserState> =
        MutableStateFlow(computeUserState())
    override val userState: StateFlow<UserState> = userStateFlow.asStateFlow()

    private val userResponseFlow: MutableStateFlow<UpdateUserResponse?> = MutableStateFlow(null)
    override val userResponse: StateFlow<UpdateUserResponse?> = userResponseFlow.asStateFlow()

    /**
     * Has no replay or buffer, so emit suspends until current collectors take the event, and the
     * event is dropped if nobody is collecting at that moment.
     */
    private val credentialsEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    override val credentialsEvent: SharedFlow<Unit> = credentialsEvents.asSharedFlow()

    private val loggedUserEvents: MutableSharedFlow<UserAttributes> = MutableSharedFlow()
    override val loggedUserEvent: SharedFlow<UserAttributes> = loggedUserEvents.asSharedFlow()

    /**
     * Written only through setCredentials, which also persists it and hands it to
     * userAuthController.
     */
    override var credentials: ServiceCredentials? = null
        private set
    override val pinAuthorizationResponse: PinAuthorizationResponse?
        get() = pinAuthorization

    private var pinAuthorization: PinAuthorizationResponse? = null

    var user: UpdateUserResponse? = null
        private set

    /**
     * Each stored blob is decoded separately; a decode failure (IllegalArgumentException) is
     * logged and treated as if nothing was stored.
     */
    init {
        val savedCredentials = storage.migrateToSecure("credentials")
            ?.let { tokenData ->
                try {
                    storage.json.decodeFromString(ServiceCredentials.serializer(), tokenData)
                } catch (exception: IllegalArgumentException) {
                    LOG.error("Couldn't parse the saved credentials: ", exception)
                    null
                }
            }

        val savedUser = storage.sharedPreferences.getString("user", null)?.let { userData ->
            try {
                storage.json.decodeFromString(UpdateUserResponse.serializer(), userData)
            } catch (exception: IllegalArgumentException) {
                LOG.error("Couldn't parse the saved user: ", exception)
                null
            }
        }

        val savedPinAuthorization = storage.migrateToSecure("pin_authorization")
            ?.let { pinData ->
                try {
                    storage.json.decodeFromString(PinAuthorizationResponse.serializer(), pinData)
                } catch (exception: IllegalArgumentException) {
                    LOG.error("Couldn't parse saved pin authorization: ", exception)
                    null
                }
            }

        // The restore is all or nothing: credentials must exist and be valid, and a saved user, if
        // present, must have a non-empty profile id; otherwise nothing is applied. A saved user or
        // pin authorization without usable credentials is not restored.
        savedCredentials.let {
            when {
                it == null -> LOG.info("Couldn't restore the session")
                !it.isValid || (savedUser != null && savedUser.profile.id.isEmpty()) -> {
                    LOG.error("Invalid persisted session")
                }
                else -> {
                    LOG.info("Session restored")
                    setCredentials(it)
                    setUser(savedUser)
                    setPinAuthorization(savedPinAuthorization)
                }
            }
        }
    }

    /**
     * Credentials and user are cleared through their setters first, so userState drops to GUEST
     * and the auth holder is emptied before the stores are wiped.
     */
    override fun logout() {
        setCredentials(null)
        setUser(null)
        storage.clearAll()
        preferences.preferences.edit().clear().apply()
        setPinAuthorization(null)
        app.openMainScreen()
    }

    /**
     * Does nothing without current credentials; otherwise installs the client id as a Basic client
     * credential, trades the current credentials for new ones, stores them and emits a credentials
     * event.
     */
    override suspend fun convertClientId(clientId: String) {
        val googleCredentials = credentials ?: return
        val clientCredentials = ServiceCredentials(
            type = "Basic", token = clientId
        )
        clientAuthController.credentials = clientCredentials
        authService.refreshCredentials(RefreshCredentialsRequest(googleCredentials))
            .let { setCredentials(it) }
        credentialsEvents.emit(Unit)
    }

    /**
     * Failures of the renravo request are not caught and reach the caller; in the required branch
     * the info in the result is read from the user again after that request returns.
     */
    @Throws(HttpError::class)
    override suspend fun checkAnnualRenravo(): AnnualRenravo {
        val user = user
        val workAroundInfo =
            user?.renravoInfo
        // A null renravo info or a null required flag counts as not required, and no
        // renravo request is made.
        return if (workAroundInfo?.required == true) {
            val renravo: RenravoBody = renravoService.getRenravo()
            AnnualRenravo(this.user?.renravoInfo, renravo)
        } else {
            AnnualRenravo(user?.renravoInfo, null)
        }
    }

    /**
     * Checks run in order, so Deleted and Blocked win over any account type and ONBOARDING wins
     * over WAITING: a GUEST account with both flags set yields ONBOARDING. A USER account that is
     * neither Deposit nor Ready, a GUEST with neither flag, or a missing user or account gives
     * GUEST.
     */
    override fun computeUserState(): UserState {
        val account = user?.account ?: return UserState.GUEST
        return when {
            account is Deleted -> UserState.DELETED
            account is Blocked -> UserState.BLOCKED
            account.accountType == AccountType.GUEST &&
                    storage.getFlag(OnboardingFlag) -> UserState.ONBOARDING
            account.accountType == AccountType.GUEST &&
                    storage.getFlag(WaitingFlag) -> UserState.WAITING
            account.accountType == AccountType.USER && account is Deposit -> UserState.DEPOSIT
            account.accountType == AccountType.USER && account is Ready -> UserState.READY
            else -> UserState.GUEST
        }
    }

    /**
     * Either refreshes saved credentials when close to expiry or registers anonymous ones, then
     * always fetches the profile; failures of the auth and profile calls are not caught here.
     */
    override suspend fun init() {
        if (credentials != null) {
            LOG.info("Using saved credentials.")
            refreshTokenIfNeeded()
        } else {
            LOG.info("Registering anonymous credentials.")
            registerAnonymousCredentials()
        }
        updateUser()
    }

    /**
     * Clears storage before authorizing, sets a Basic client credential from clientId, and hands
     * the credentials returned for the magic-link token to updateLoggedUser.
     */
    override suspend fun login(token: String, clientId: String) {
        storage.clearAll()
        clientAuthController.credentials = ServiceCredentials(
            type = "Basic",
            token = clientId
        )
        authService.authorizeWithMagicLink(
            MagicLinkAuthorize(
                "magiclink",
                credentials = Credentials(
                    token = token
                )
            )
        ).let { updateLoggedUser(it) }
    }

    /** Asks the backend to mail a magic login link to [email]. */
    suspend fun submitEmail(email: Email) {
        authService.requestMagicLink(email)
    }

    /**
     * Returns early when there are no credentials, they are invalid, or they give no expiration
     * date.
     */
    override suspend fun refreshTokenIfNeeded() {
        val googleCredentials = credentials ?: return
        val expirationDate = credentials.let {
            if (it?.isValid == true) {
                it.getExpirationDate()
            } else return
        }

        // Refreshes once now is past the expiration minus a 14-day margin: credentials expiring in
        // 10 days give a threshold 4 days ago, so they are refreshed; ones expiring in 20 days
        // give a threshold 6 days ahead and are kept.
        val expired = expirationDate?.minus(REFRESH_MARGIN)?.isBeforeNow ?: return
        if (!expired) return

        authService.refreshCredentials(RefreshCredentialsRequest(googleCredentials))
            .let { setCredentials(it) }
        credentialsEvents.emit(Unit)
    }

    override suspend fun registerAnonymousCredentials() {
        // Registers with a default envelope and stores the credentials the service returns; the
        // profile is not fetched here.
        authService.register(AuthEnvelope()).let { setCredentials(it) }
    }

    override suspend fun requestUserAttributes() {
        try {
            // Only accounts of type USER are queried for attributes.
            if (user?.account?.accountType == AccountType.USER) {
                loggedUserEvents.emit(attributesService.getUser())
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (throwable: Throwable) {
            LOG.info("Failed to fetch user data: ${throwable.message}")
            FirebaseCrashlytics.getInstance().log("$user failed to get user data")
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }

    /**
     * Writes the credentials as JSON to encrypted preferences, or removes them for null, then
     * hands the same value to userAuthController; no credentials event is emitted here, so callers
     * that need one emit it themselves.
     */
    override fun setCredentials(value: ServiceCredentials?) {
        LOG.info("Setting Credentials: {}", if (value == null) "null" else "[hidden]")

        val editor = storage.encryptedPreferences
        if (value == null) {
            editor.removeKey("credentials")
        } else {
            editor.putString(
                "credentials",
                storage.json.encodeToString(
                    ServiceCredentials.serializer(),
                    value
                )
            )
        }
        userAuthController.credentials = value
        this.credentials = value
    }

    override suspend fun setDeviceId() {
        val sp = preferences.preferences
        // Device tokens are sent only when an fb_token is stored; the two advertising ids may be
        // null.
        val uniqueID = sp.getString("fb_token", null) ?: return
        val adsID = sp.getString("ads_id", null)

        val adjustAdId = sp.getString("adjust_adid", null)

        try {
            deviceService.updateUserDevice(
                UserDevice(
                    firebaseToken = uniqueID,
                    androidToken = AndroidToken(
                        androidId = adjustAdId,
                        gpsAdid = adsID
                    )
                )
            )
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().recordException(exception)
            LOG.error("Error registering device " + "firebase and marketing-related tokens")
        }
    }

    /**
     * Same persistence pattern as setCredentials, under the pin_authorization key, without
     * touching any auth holder.
     */
    override fun setPinAuthorization(value: PinAuthorizationResponse?) {
        LOG.info("Setting PinAuthorization: {}", if (value == null) "null" else "[hidden]")
        val editor = storage.encryptedPreferences
        if (value == null) {
            editor.removeKey("pin_authorization")
        } else {
            editor.putString(
                "pin_authorization",
                storage.json.encodeToString(PinAuthorizationResponse.serializer(), value)
            )
        }
        pinAuthorization = value
    }

    override fun setUser(value: UpdateUserResponse?) {
        LOG.info("Setting User: {}", value)
        // An equal value returns before storing or emitting, so a repeated fetch of the same
        // profile does not rewrite preferences; setUser(null) while no user is set does nothing.
        if (this.user == value) return

        // The profile goes to plain shared preferences, unlike credentials and pin authorization,
        // which go to encrypted ones.
        val editor = storage.sharedPreferences
        if (value == null) {
            editor.removeKey("user")
        } else {
            editor.putString(
                "user",
                storage.json.encodeToString(UpdateUserResponse.serializer(), value)
            )
        }
        this.user = value
        value?.let { FirebaseCrashlytics.getInstance().setUserId(it.profile.id) }

        userResponseFlow.value = value
        // State is recomputed after user is assigned, since computeUserState reads it.
        userStateFlow.value = computeUserState()
    }

    override fun updateWaitingState(isWaiting: Boolean) {
        val lastState = computeUserState()

        // Setting waiting also clears the onboarding flag, because computeUserState checks
        // ONBOARDING before WAITING and a guest with both flags would not show WAITING.
        if (isWaiting) {
            storage.setFlag(OnboardingFlag, false)
        }
        storage.setFlag(WaitingFlag, isWaiting)

        val newState = computeUserState()
        // userState is written only when the derived state changed.
        if (lastState != newState) {
            userStateFlow.value = computeUserState()
        }
    }

    /**
     * Sets the onboarding flag; for a GUEST account this moves the state to ONBOARDING whatever
     * the waiting flag holds.
     */
    override fun completeOnboarding() {
        val lastState = computeUserState()
        storage.setFlag(OnboardingFlag, true)

        val newState = computeUserState()
        if (lastState != newState) {
            userStateFlow.value = computeUserState()
        }
    }

    /**
     * Clears storage, exchanges the Google credentials for service credentials, and finishes
     * through updateLoggedUser.
     */
    override suspend fun socialLogin(googleCredentials: GoogleCredentials) {
        storage.clearAll()
        authService.authorizeWithCredentials(RegisterGoogleCredentialsRequest(googleCredentials))
            .let { updateLoggedUser(it) }
    }

    /**
     * Credentials are stored and announced before the profile fetch, and completeLogin runs last
     * because it derives flags from the freshly fetched user.
     */
    override suspend fun updateLoggedUser(value: ServiceCredentials) {
        setCredentials(value)
        credentialsEvents.emit(Unit)
        updateUser()
        completeLogin()
    }

    /**
     * Sets onboarding, then for a DEPOSIT or READY user sets waiting, which clears onboarding
     * again; otherwise waiting is cleared and onboarding stays. A GUEST account thus ends in
     * ONBOARDING, while a READY user stays READY since the flags only affect GUEST accounts. The
     * stored pin and the sign-in and sign-up flags are then reset.
     */
    private fun completeLogin() {
        completeOnboarding()
        updateWaitingState(computeUserState() == UserState.DEPOSIT || computeUserState() == UserState.READY)
        storage.savePin(null)
        storage.setFlag(SignInFlag, false)
        storage.setFlag(SignUpFlag, false)
    }

    /**
     * A failing profile fetch propagates before any user or device update; the device id is sent
     * only after the new user is stored.
     */
    override suspend fun updateUser() {
        val updateUserResponse = userService.getUserProfile()
        setUser(updateUserResponse)
        setDeviceId()
    }

    private companion object {
        private val LOG = LoggerFactory.getLogger(UserSession::class.java.simpleName)
        /**
         * Subtracted from the expiration date in refreshTokenIfNeeded so refreshing starts before
         * the credentials expire.
         */
        private val REFRESH_MARGIN = TimeUnit.DAYS.toMillis(14)
    }
}
