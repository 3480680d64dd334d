/*
 * Deletes the last digit and revalidates; a trailing separator goes with it, so with "/" the text
 * "12/" becomes "1".
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.dateBirth

internal fun DateBirthViewModel.backspaceAction(): () -> Unit = {
        val shouldRemoveSeparator = dateText.lastOrNull()
            .toString() == dateFormat.dateSeparator

        dateText = dateText.dropLast(
            if (shouldRemoveSeparator) {
                2
            } else {
                1
            }
        )
        validateDate()
    }
