/*
 * Callback that receives the outcome of account name matching as a status.
 */
package com.tormetor.android.onboarding.domain.step.deposit

import com.tormetor.android.onboarding.domain.step.deposit.events.MatchingStatus

interface AccountNameMatchingStatusListener {

    fun onAccountNameMatchingCompleted(status: MatchingStatus)
}
