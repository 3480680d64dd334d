/*
 * Four statuses an onboarding progress step can hold.
 */
package com.tormetor.android.stocks.common.domain.model.onboarding

enum class ProgressStepStatus {
    PENDING,
    COMPLETE,
    VERIFYING,
    NOT_STARTED
}
