/*
 * Controls the guest-mode restriction on Back and toolbar navigation, using the
 * GUEST_MODE_DISABLED flag and a stored completion flag. While the feature flag is on and the
 * stored flag is unset, Back closes the whole task. The toolbar gets no Up arrow whenever the
 * feature flag is on. disableGuestModeIfNeeded asks onboarding for the next step and sets the
 * stored flag when that step is outside the listed steps or the user is neither a guest nor
 * onboarding. After that, Back runs the normal action.
 */
package com.tormetor.android.stocks.onboarding.leanplum

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.tormetor.android.stocks.common.account.AccountFeatureMarker
import com.tormetor.android.stocks.common.account.FeatureFlag
import com.tormetor.android.stocks.common.app.onboarding.GuestModeHandler
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.onboarding.sdk.Onboarding
import com.tormetor.android.stocks.user.contract.UserState
import app.prefs.GuestModeControlKey
import com.tormetor.android.stocks.user.core.UserSession
import com.tormetor.android.stocks.user.core.UserSessionStorage

class GuestModeHandlerImpl(
    private val featureFlagProvider: AccountFeatureMarker,
    private val userSessionStorage: UserSessionStorage,
    private val userSession: UserSession,
    private val onboarding: Onboarding
) : GuestModeHandler {

    override fun isGuestModeFullyDisabled(): Boolean = !guestModeDisabled || finishedGuestModeControl()

    /**
     * The literal comparison always holds, so the value is the feature flag, read again on every
     * access.
     */
    private val guestModeDisabled: Boolean
        get() = if ("live".equals("live", ignoreCase = true)) {
            featureFlagProvider.isEnabled(FeatureFlag.AbFlag.GUEST_MODE_DISABLED)
        } else {
            false
        }

    override fun onBackPressed(activity: AppCompatActivity, defaultBack: (() -> Unit)?) {
        // finishAffinity closes this activity and those below it in the same task, so the user
        // cannot step back out of onboarding.
        if (guestModeDisabled && !finishedGuestModeControl()) {
            activity.finishAffinity()
        } else {
            defaultBack?.invoke()
        }
    }

    override fun setupBackPressed(activity: AppCompatActivity, defaultBack: (() -> Unit)?) {
        activity.onBackPressedDispatcher.addCallback(
            activity
        ) {
            onBackPressed(
                activity
            ) {
                // The caller's action runs first, then the activity is finished in every case.
                defaultBack?.also { it() }
                activity.finish()
            }
        }
    }

    override fun setupToolbar(toolbar: Toolbar, activity: AppCompatActivity) {
        if (!guestModeDisabled) {
            activity.setSupportActionBar(toolbar)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    override suspend fun disableGuestModeIfNeeded() {
        try {
            // A missing step, links or href makes nextLink null and leaves the flag unchanged. An
            // HttpError is swallowed with the same result.
            val nextLink = onboarding.requestCurrentStep()?.links?.next?.href
            nextLink?.run {
                disableGuestModeIfNeeded(nextLink)
            }
        } catch (e: HttpError) {
        }
    }

    override fun disableGuestModeIfNeeded(link: OnboardingStepLink) =
        disableGuestMode(link)

    private fun availableOnboardingSteps() = listOf(
        OnboardingStepLink.AGREEMENTS,
        OnboardingStepLink.EMAIL_VERIFICATION,
        OnboardingStepLink.PERSONAL_DETAILS,
        OnboardingStepLink.APPLICANT,
        OnboardingStepLink.BIRTH_LOCATION,
        OnboardingStepLink.ADDRESS_DETAILS
    )

    private fun disableGuestMode(nextLink: OnboardingStepLink) {
        // Example: next step AGREEMENTS with user state GUEST keeps the restriction. A step
        // outside this list, or any other user state, sets the flag.
        if (nextLink in availableOnboardingSteps() &&
            userSession.computeUserState() in listOf(UserState.GUEST, UserState.ONBOARDING)
        ) {
            return
        } else {
            finishGuestModeControl()
        }
    }

    private fun finishedGuestModeControl(): Boolean = userSessionStorage.getFlag(GuestModeControlKey)
    private fun finishGuestModeControl() {
        // The flag is only ever set to true here, so once finished the restriction stays off.
        if (!userSessionStorage.getFlag(GuestModeControlKey))
            userSessionStorage.setFlag(GuestModeControlKey, true)
    }
}
