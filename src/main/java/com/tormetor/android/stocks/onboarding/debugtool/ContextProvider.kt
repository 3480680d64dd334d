package com.tormetor.android.stocks.onboarding.debugtool

import android.content.Context

/**
 * Hands the application context to the presenters that read texts and resources from it.
 */
class ContextProvider(val context: Context)
