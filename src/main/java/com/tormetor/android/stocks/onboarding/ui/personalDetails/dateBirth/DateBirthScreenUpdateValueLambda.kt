package com.tormetor.android.stocks.onboarding.ui.personalDetails.dateBirth

/**
 * Input is ignored once the text is as long as the pattern.
 */
internal fun DateBirthViewModel.updateValueAction(): (String) -> Unit = {
        // Nothing to add once the text is as long as the pattern
        if (dateText.length < dateFormat.datePattern.length) {
            dateText = when {
                // For example, with pattern "dd/MM/yyyy", text "12" and input "3", index 2 is '/',
                // which gives "12/3".
                dateText.length < dateFormat.datePattern.length
                        && dateFormat.datePattern[dateText.length].toString() ==
                        dateFormat.dateSeparator ->
                    // Should start with separator
                    dateText + dateFormat.dateSeparator + it

                else -> {
                    // Just add current date part to current date text
                    val newDate = dateText + it
                    val newLength = newDate.length
                    // If the pattern ends with a separator, it is appended as soon as it is the
                    // only character left.
                    val shouldAddLastSeparator = dateFormat.datePattern.last().toString() ==
                            dateFormat.dateSeparator && newLength ==
                            dateFormat.datePattern.lastIndex
                    if (shouldAddLastSeparator) {
                        newDate + dateFormat.dateSeparator
                    } else {
                        newDate
                    }
                }
            }
            // Validate date
            validateDate()
        }
    }
