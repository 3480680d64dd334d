/*
 * Supplies the row content for a submit button, drawing one "Submit" label.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val submitButtonContent: @Composable RowScope.() -> Unit = {

        Text(
            text = "Submit",
        )
    }
