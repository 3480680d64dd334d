/*
 * Two outcomes of account name matching delivered to the listener.
 */
package com.tormetor.android.onboarding.domain.step.deposit.events

enum class MatchingStatus {
    SUCCEEDED,
    FAILED
}
