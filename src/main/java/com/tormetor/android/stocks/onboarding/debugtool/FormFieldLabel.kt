/*
 * Renders the label as Text when it is non-null; a null label emits no composable at all.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

private class FormFieldLabel(
    private val label: String?
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        label?.let {
            Text(text = it)
        }
    }
}
