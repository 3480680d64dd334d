/*
 * Requires non-empty text that fully matches the platform email address pattern.
 */
package com.tormetor.android.stocks.common.util.edittext.validator

import android.util.Patterns

class EmailValidator(errorMessage: String) : RegexValidator(true, Patterns.EMAIL_ADDRESS, errorMessage)
