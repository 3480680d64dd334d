/*
 * Alert text as string resource ids, which default to the account-closed dialog strings, plus its
 * action.
 */
package com.tormetor.android.stocks.onboarding.step

import com.tormetor.android.stocks.R

data class OnboardingStepAlertState(
    val title: Int = R.string.account_closed_dialog_message,
    val buttonTitle: Int = R.string.account_closed_dialog_got_it,
    val action: () -> Unit
)
