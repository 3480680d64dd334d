package com.tormetor.android.stocks.onboarding.ui.personalDetails.dateBirth

import android.content.Context

/**
 * Initializes the date format for the given context and revalidates the entered date.
 * */
internal fun DateBirthViewModel.handleInitialComposition(context: Context) {
    // The pattern is set from this context before validateDate runs.
    dateFormat.setupPattern(context)
    validateDate()
}
