/*
 * Builds the submit action, which parses the entered date text and hands the updated personal
 * details to goToNextStep.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.dateBirth

import com.tormetor.android.stocks.onboarding.ui.personalDetails.model.FormPersonalDetails

internal fun submitDateAction(
    viewModel: DateBirthViewModel,
    personalDetails: FormPersonalDetails,
    goToNextStep: (FormPersonalDetails) -> Unit,
): () -> Unit = {
        val date =
            try {
                viewModel.dateFormat.formatter.parseDateTime(viewModel.dateText)
            } catch (e: IllegalArgumentException) {
                // Text the formatter rejects gives a null dateOfBirth; goToNextStep is still
                // called.
                null
            }

        goToNextStep(personalDetails.copy(dateOfBirth = date?.toDate()))
    }
