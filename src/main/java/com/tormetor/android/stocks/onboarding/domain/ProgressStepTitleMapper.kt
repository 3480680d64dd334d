/*
 * Gives each onboarding step the string resource shown as its title.
 */
package com.tormetor.android.stocks.onboarding.domain

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep

/**
 * Maps each onboarding [ProgressStep] to its title string resource id.
 */
fun ProgressStep.stepTitleRes(): Int = when (this) {

    // The when has no else branch, so adding a ProgressStep constant stops compilation until that
    // constant is given a title here.
    ProgressStep.PERSONAL_DETAILS -> {
        R.string.onboarding_progress_personal_details_title
    }
    ProgressStep.PROOF_OF_ID -> {
        R.string.onboarding_progress_proof_of_id_title
    }
    ProgressStep.FINANCIAL_KNOWLEDGE -> {
        R.string.onboarding_progress_questions_title
    }
    ProgressStep.CONFIRMATIONS -> {
        R.string.onboarding_progress_confirmation_title
    }
}
