package com.tormetor.android.stocks.features.all.settings.closure

import android.content.Intent

import android.content.Context

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.analytics.manager.LocalAnalyticsManager
import com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity
import com.tormetor.android.stocks.navigation.voyager.RootNavigator
import com.tormetor.android.stocks.ui.theme.StocksTheme

internal class AccountClosureActivity : HiltInjectingActivity(17) {

    /**
     * Must be set before the first composition reads it in the provider below, or reading the
     * lateinit throws.
     */
    lateinit var analyticsManager: AnalyticsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            StocksTheme {
                // Every screen in the closure flow reads the analytics manager through
                // LocalAnalyticsManager.
                CompositionLocalProvider(LocalAnalyticsManager provides analyticsManager) {
                    RootNavigator(AccountClosureScreen())
                }
            }
        }
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, AccountClosureActivity::class.java)
    }
}
