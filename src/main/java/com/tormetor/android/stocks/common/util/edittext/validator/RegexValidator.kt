package com.tormetor.android.stocks.common.util.edittext.validator

import com.tormetor.android.stocks.ui.text.TextValidator
import java.util.regex.Pattern

/**
 * Validates a text against a regex
 * @param errorMessage the error message
 * @param required flag set to true if empty input is not acceptable
 */
open class RegexValidator(val required: Boolean, val pattern: Pattern, errorMessage: String) : TextValidator(errorMessage) {

    /**
     * Uses an empty error message, and empty input is rejected.
     */
    constructor(regex: String) : this(regex, "", true)

    constructor(regex: String, errorMessage: String, required: Boolean) : this(required, Pattern.compile(regex), errorMessage)

    /**
     * Empty text never reaches the pattern. matches() needs the whole text to match, not just a
     * substring.
     */
    override fun validate(text: String) =
        if (text.isEmpty()) !required else pattern.matcher(text).matches()
}
