/*
 * A function object that throws IllegalStateException whenever it is asked for a progress flow.
 */
package com.tormetor.android.stocks.onboarding.ui.main

import kotlinx.coroutines.flow.Flow

object MissingInsetAnimationProgress : () -> Flow<Float> {
    override fun invoke(): Flow<Float> = throw IllegalStateException("No progress found!")
}
