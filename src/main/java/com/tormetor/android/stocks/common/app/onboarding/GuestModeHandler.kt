package com.tormetor.android.stocks.common.app.onboarding

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import java.io.Serializable

/**
 * Serializable, so an implementation can travel as a Serializable Intent or Bundle extra.
 */
interface GuestModeHandler : Serializable {

    fun isGuestModeFullyDisabled(): Boolean

    suspend fun disableGuestModeIfNeeded()

    fun disableGuestModeIfNeeded(link: OnboardingStepLink)

    fun setupToolbar(toolbar: Toolbar, activity: AppCompatActivity)

    fun setupBackPressed(activity: AppCompatActivity, defaultBack: (() -> Unit)?)

    /**
     * Runs [defaultBack], or leaves the app while the guest-mode rules keep the user in onboarding.
     */
    fun onBackPressed(activity: AppCompatActivity, defaultBack: (() -> Unit)?)
}
