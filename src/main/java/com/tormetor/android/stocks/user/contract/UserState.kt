/*
 * Maps each user state to whether a vertical action button shows and which string resource titles
 * it.
 */
package com.tormetor.android.stocks.user.contract

import androidx.annotation.StringRes
import com.tormetor.android.stocks.R

enum class UserState {
    BLOCKED,
    GUEST,
    ONBOARDING,
    WAITING,
    DEPOSIT,
    READY,
    DELETED;

    /**
     * There is no else here, so adding a state fails to compile until it is placed in one branch.
     */
    val showVerticalActionButton
        get() =
            when (this) {
                GUEST,
                ONBOARDING,
                WAITING,
                DEPOSIT -> true
                READY,
                BLOCKED,
                DELETED -> false
            }

    /**
     * The else gives WAITING its pending-application title and also covers the states whose button
     * is hidden.
     */
    val verticalActionButtonTitle
        @StringRes
        get() =
            when (this) {
                GUEST -> R.string.guest_create_account_button_title
                ONBOARDING -> R.string.guest_continue_onboarding_button_title
                DEPOSIT -> R.string.guest_deposit_button_title
                else -> R.string.onboarding_pending_application_banner_button
            }

}
