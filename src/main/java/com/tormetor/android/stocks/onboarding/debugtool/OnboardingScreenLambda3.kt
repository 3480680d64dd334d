/*
 * Supplies the onboarding debug tool's title as a composable that renders "Onboarding Tool" text.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Styling comes from the shared theme's regular text style rather than the surrounding default.
 */
internal val onboardingToolTitle: @Composable () -> Unit = {

                                Text(
                                    text = "Onboarding Tool",
                                    style = com.tormetor.android.stocks.ui.theme.regularTextStyle(14, 0, 0L, 6),
                                )
                            }
