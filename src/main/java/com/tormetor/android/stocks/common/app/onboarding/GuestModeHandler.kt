package com.tormetor.android.stocks.common.app.onboarding

import androidx.appcompat.app.a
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

    fun setupToolbar(toolbar: Toolbar, activity: a)

    fun setupBackPressed(activity: a, defaultBack: () -> Unit)

    /**
     * Unlike setupBackPressed, this accepts a null activity.
     */
    fun onBackPressed(activity: a?, defaultBack: () -> Unit)
}
