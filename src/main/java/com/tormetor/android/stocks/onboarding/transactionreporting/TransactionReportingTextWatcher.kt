/*
 * Watches the identity-number field on the transaction-reporting screen, and only its after-change
 * callback does anything.
 */
package com.tormetor.android.stocks.onboarding.transactionreporting

import android.text.Editable
import android.text.TextWatcher
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.TransactionReportingData
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.TransactionReportingIdTypeConfig
import app.analytics.events.OnboardingUserModifiedMifid

class TransactionReportingTextWatcher(
    val data: TransactionReportingData?,
    val activity: TransactionReportingActivity,
    val config: TransactionReportingIdTypeConfig
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, st: Int, c: Int, af: Int) {

    }

    override fun onTextChanged(s: CharSequence?, st: Int, c: Int, b: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Runs on every edit: when the saved data already holds a number for this config's id
        // type, each change sends OnboardingUserModifiedMifid again.
        if (
            data != null && data.identityNumberType == config.type && data.identityNumber != null
        ) {
            activity.analyticsManager.setScreenListener(OnboardingUserModifiedMifid())
        }
        // Skip is shown only for a skippable config with empty text. For example, null text makes
        // s?.isEmpty() null, which is not false, so skip shows; "abc" gives false and hides it.
        activity.viewBinder.setShowSkip(config.skippable && s?.isEmpty() != false)
    }
}
