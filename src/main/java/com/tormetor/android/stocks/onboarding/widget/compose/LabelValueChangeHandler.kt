/*
 * Function object that passes each new text straight to onValueChange, unchanged.
 */
package com.tormetor.android.stocks.onboarding.widget.compose

internal class LabelValueChangeHandler(
    private val onValueChange: (String) -> Unit,
) : (String) -> Unit {
    override operator fun invoke(text: String) {
        onValueChange(text)
    }
}
