/*
 * Starts the given intent as an activity from the held context.
 */
package com.tormetor.android.stocks.onboarding.ui.main

import android.content.Context
import android.content.Intent

class OpenActivityHandler(private val context: Context) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        context.startActivity(intent)
    }
}
