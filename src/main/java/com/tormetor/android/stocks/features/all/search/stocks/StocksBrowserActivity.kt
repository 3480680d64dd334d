/*
 * Hosts the stocks browser Compose content in a Hilt-injecting activity and provides an Intent to
 * launch it. onCreate sets the status bar style before setContent installs
 * stocksBrowserActivityLambda3 as the whole UI, so the window is set up before any content draws.
 */
package com.tormetor.android.stocks.features.all.search.stocks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.onboarding3.setLightStatusBar
import com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.portfolio.NavigationIntentFactory

class StocksBrowserActivity : HiltInjectingActivity(16) {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setLightStatusBar(window, false)
		// The theme wraps the bottom-sheet navigator, which wraps the slide navigator.
		setContent(content = stocksBrowserActivityLambda3)
	}

	companion object {
		val intentFactory = NavigationIntentFactory(3, 0)

		/**
		 * The Intent carries no extras.
		 */
		fun getIntent(context: Context): Intent = Intent(context, StocksBrowserActivity::class.java)
	}
}
