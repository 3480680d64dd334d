package com.tormetor.android.stocks.features.all.search.stocks

import android.os.Bundle
import androidx.activity.compose.setContent
import app.onboarding3.setLightStatusBar
import com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.portfolio.NavigationIntentFactory

class StocksBrowserActivity : HiltInjectingActivity(16) {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		window.setLightStatusBar(false)
		setContent {
			// A new StocksBrowserComposables instance is built whenever this content recomposes.
			StocksBrowserComposables().Content()
		}
	}

	companion object {
		/**
		 * Lives in the companion object, so every caller shares one factory.
		 */
		val intentFactory = NavigationIntentFactory(3, 0)
	}
}
