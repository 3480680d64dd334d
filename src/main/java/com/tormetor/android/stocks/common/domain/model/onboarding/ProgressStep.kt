/*
 * Onboarding progress stages; declaration order sets ordinals from PERSONAL_DETAILS at 0 to
 * CONFIRMATIONS at 3.
 */
package com.tormetor.android.stocks.common.domain.model.onboarding

enum class ProgressStep {
    PERSONAL_DETAILS, PROOF_OF_ID, FINANCIAL_KNOWLEDGE, CONFIRMATIONS
}
