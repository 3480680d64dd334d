/*
 * Forwards analytics calls (tracking consent, events, experiment variants, screens, user id,
 * attributes and user type) to every injected engine, then writes a debug line for each. As a
 * lifecycle observer, onCreate launches two coroutines that collect the session's user-state and
 * user-response flows. Each flow feeds a collector class that calls back into this instance.
 * initUserInfo sends the theme attribute, then sends the stored email and name. If either is
 * missing, it first fetches personal details asynchronously and caches them. All launched
 * coroutines share one job.
 */
package com.tormetor.android.stocks.common.analytics

import analytics.AnalyticsEngine
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import analytics.AnalyticsScreen
import analytics.ThemeAttribute
import analytics.UserAttribute
import analytics.UserEmailAttribute
import analytics.UserNameAttribute
import androidx.lifecycle.LifecycleOwner
import com.tormetor.android.onboarding.domain.OnboardingStepLink
import com.tormetor.android.onboarding.domain.step.personalDetails.PersonalDetails
import com.tormetor.android.onboarding.domain.step.personalDetails.PersonalDetailsStep
import com.tormetor.android.stocks.common.account.AccountStatus
import dispatchers.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import onboarding.OnboardingStepFactory
import com.tormetor.android.stocks.user.core.UserSession
import com.tormetor.android.stocks.user.core.UserSessionStorage
import theme.AppThemeManager

class AnalyticsManagerImpl(
    private var userSession: UserSession,
    private val onboardingStepFactory: OnboardingStepFactory,
    private val userSessionStorage: UserSessionStorage,
    private val appThemeManager: AppThemeManager,
    private val engines: Set<@JvmSuppressWildcards AnalyticsEngine>,
) : AnalyticsManager, CoroutineScope {

    val logger: org.slf4j.Logger = org.slf4j.LoggerFactory.getLogger("AnalyticsManager")

    /**
     * Parent of every coroutine launched here, so cancelling it stops both flow collections and
     * any pending detail fetch.
     */
    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = AppDispatchers.mainThread + job

    override fun allowUserTracking(allowed: Boolean) {
        engines.forEach {
            it.allowUserTracking(allowed)
        }
    }

    /**
     * Each engine gets the event before the debug line is written, so an engine that throws skips
     * the remaining engines and the log.
     */
    override fun sendEvent(analyticsEvent: AnalyticsEvents) {
        engines.forEach {
            it.sendEvent(analyticsEvent)
        }
        logger.debug("Sending event: ${analyticsEvent.eventName} with arguments: ${analyticsEvent.paramBundle}")
    }

    override fun sendExperimentData(variants: List<String>) {
        engines.forEach {
            it.sendExperimentData(variants)
        }
        logger.debug("Sending LP experiment data: $variants")
    }

    override fun sendScreen(screen: AnalyticsScreen) {
        engines.forEach {
            it.sendScreen(screen)
        }
        logger.debug("Sending screen: ${screen.screenName} with arguments: ${screen.paramBundle}")
    }

    override fun sendUser(userId: String) {
        engines.forEach {
            it.sendUser(userId)
        }
        logger.debug("Sending user ID: $userId")
    }

    override fun sendUserAttribute(userAttribute: UserAttribute) {
        engines.forEach {
            it.sendUserAttribute(userAttribute)
        }
        logger.debug("Sending user attribute: ${userAttribute.name} = ${userAttribute.value}")
    }

    internal fun initUserInfo() {
        // The theme attribute is sent first and synchronously, whatever the user's status.
        sendUserAttribute(ThemeAttribute(appThemeManager.themeState.value.name))
        // If either value is missing, both are fetched and both are overwritten. For example, a
        // stored email with a null name still refetches both.
        if (userSessionStorage.userEmail == null || userSessionStorage.userName == null) {
            launch {
                try {
                    // Guests skip the whole fetch, so nothing is stored or sent for them.
                    if (userSession.userState != AccountStatus.GUEST) {
                        // The cast throws if the factory returns another step type, and the catch
                        // below turns that into a warning.
                        val personalDetailsStep = onboardingStepFactory.createStep(OnboardingStepLink.PERSONAL_DETAILS) as PersonalDetailsStep
                        // Null data ends the coroutine without touching storage.
                        val personalDetails = (personalDetailsStep.fetchDescription().data as PersonalDetails?) ?: return@launch
                        // Storage is filled even for blocked users. Later calls then take the else
                        // branch, which also sends nothing for them.
                        userSessionStorage.userName = personalDetails.firstName
                        userSessionStorage.userEmail = personalDetails.email
                        if (userSession.userState != AccountStatus.BLOCKED) {
                            sendUserAttribute(UserEmailAttribute(personalDetails.email))
                            sendUserAttribute(UserNameAttribute(personalDetails.firstName))
                        }
                    }
                } catch (e: Exception) {
                    logger.warn("Unable to fetch user info to analytics")
                }
            }
        } else if (userSession.userState != AccountStatus.BLOCKED) {
            userSessionStorage.userEmail?.let {
                sendUserAttribute(UserEmailAttribute(it))
            }
            userSessionStorage.userName?.let {
                sendUserAttribute(UserNameAttribute(it))
            }
        }
    }

    /**
     * The collection runs inside a coroutine under job, so it stops when job is cancelled.
     */
    private fun trackUserTypeUpdate() {
        launch {
            userSession.getUserStateFlow()
                .collect(
                    UserStateCollector(this@AnalyticsManagerImpl)
                )
        }
    }

    private fun trackUserUpdate() {
        launch {
            userSession.getUserResponseStateFlow()
                .collect(
                    UserResponseCollector(this@AnalyticsManagerImpl)
                )
        }
    }

    override fun onResume(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    /**
     * The collectors are launched before initUserInfo. Every non-null user response calls
     * initUserInfo again, so user info is pushed at creation and after each user update.
     */
    override fun onCreate(owner: LifecycleOwner) {
        trackUserTypeUpdate()
        trackUserUpdate()

        initUserInfo()
    }
    override fun onDestroy(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onStart(owner: LifecycleOwner) {}

    internal fun updateUserState(userState: AccountStatus) {
        // This when is an expression without else, so a new AccountStatus value fails compilation
        // until it is mapped. The names shift here: DEPOSIT maps to ONBOARDED and READY maps to
        // DEPOSITED.
        val analyticsUserType = when (userState) {
            AccountStatus.GUEST -> AnalyticsUserType.GUEST
            AccountStatus.ONBOARDING -> AnalyticsUserType.ONBOARDING
            AccountStatus.WAITING -> AnalyticsUserType.PENDING
            AccountStatus.DEPOSIT -> AnalyticsUserType.ONBOARDED
            AccountStatus.READY -> AnalyticsUserType.DEPOSITED
            AccountStatus.BLOCKED -> AnalyticsUserType.BLOCKED
            AccountStatus.DELETED -> AnalyticsUserType.DELETED
        }

        engines.forEach {
            it.sendUserType(analyticsUserType)
        }
        logger.debug("Sending user state: ${userState.name}")
    }

    companion object {
        init {
            org.slf4j.LoggerFactory.getLogger("AnalyticsManager")
        }
    }
}
