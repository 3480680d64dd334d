/*
 * Hosts the account closure flow in its own activity. In onCreate it sets Compose content that
 * applies AppTheme, provides analyticsManager through LocalAnalyticsManager, and starts
 * SlideNavigator at AccountClosureScreen. Callers open it with getIntent.
 */
package com.tormetor.android.stocks.features.all.settings.closure

import android.content.Intent

import android.content.Context

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.analytics.manager.LocalAnalyticsManager
import com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity
import com.tormetor.android.stocks.navigation.voyager.SlideNavigator
import com.tormetor.android.stocks.ui.theme.AppTheme

internal class AccountClosureActivity : HiltInjectingActivity(17) {

    lateinit var analyticsManager: AnalyticsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                // analyticsManager is lateinit and is read here, so it must be assigned before
                // this content composes, or Kotlin throws UninitializedPropertyAccessException.
                CompositionLocalProvider(LocalAnalyticsManager provides analyticsManager) {
                    SlideNavigator(AccountClosureScreen())
                }
            }
        }
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, AccountClosureActivity::class.java)
    }
}
