/*
 * Starts the Adjust SDK with a token and a five-part app secret read from resources, then stores
 * the Google advertising ID in the analytics preferences once it arrives. It also registers an
 * activity lifecycle observer and launches the three user-tracking coroutines. Because everything
 * runs inside one coroutineScope, init only returns after all three launched tracking jobs have
 * finished.
 */
package com.tormetor.android.stocks.analytics.manager

import android.app.Application
import analytics.events.ActivityLifecycleObserver
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.tormetor.android.stocks.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun AnalyticsManagerImpl.init() {
    coroutineScope {
        // Initialise Adjust
        val token = context.getString(R.string.adjust_app_token)
        val environment = if ("live".equals("live", true)) {
            AdjustConfig.ENVIRONMENT_PRODUCTION
        } else {
            AdjustConfig.ENVIRONMENT_SANDBOX
        }
        val config = AdjustConfig(context, token, environment)
        // Each entry must parse as a Long, or toLong throws, and there must be at least five
        // entries, or indexing below fails.
        val secretArray = context.resources.getStringArray(R.array.adjust_app_secret)
        val longSecretArray = secretArray.map { it.toLong() }
        config.setAppSecret(
            longSecretArray[0],
            longSecretArray[1],
            longSecretArray[2],
            longSecretArray[3],
            longSecretArray[4]
        )
        // The delay is in seconds.
        config.setDelayStart(10.0)
        Adjust.onCreate(config)
        // Fetch the Google advertising ID
        Adjust.getGoogleAdId(
            context,
        ) { adsId ->
            with(analyticsSettings.preferences.edit()) {
                // The ID is written from the SDK callback, possibly after init moves on; apply
                // saves it asynchronously.
                putString("ads_id", adsId)
                apply()
            }
        }
        // Register AppLifecycle observer
        val lifecycle = ActivityLifecycleObserver()
        (context as Application).registerActivityLifecycleCallbacks(lifecycle)
        // Initialise required API sync listeners
        launch { trackUserTypeUpdate() }
        launch { trackUserUpdate() }
        launch { trackUserData() }
    }
}
