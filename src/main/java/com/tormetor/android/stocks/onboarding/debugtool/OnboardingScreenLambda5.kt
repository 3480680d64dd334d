/*
 * Supplies the row content for an auto-run button, drawing one "Auto Run" text label.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val autoRunButtonContent: @Composable RowScope.() -> Unit = {

                Text(
                    text = "Auto Run",
                )
            }
