package com.tormetor.android.stocks.ui.text

/**
 * Checks the text of an input field; [message] tells the user what is wrong when the check fails.
 */
abstract class TextValidator(val message: String?) {

    abstract fun validate(text: String): Boolean
}
