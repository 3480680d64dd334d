package com.tormetor.android.stocks.onboarding.ui.main

import kotlinx.coroutines.flow.h_2

/**
 * Invoking this always throws IllegalStateException, so any caller that reaches it fails
 * immediately.
 */
object MissingInsetAnimationProgress : () -> h_2 {
    override fun invoke(): h_2 = throw IllegalStateException("No progress found!")
}
