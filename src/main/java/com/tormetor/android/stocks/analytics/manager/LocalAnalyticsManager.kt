/*
 * Provides the analytics manager to Compose, falling back to a no-op manager.
 */
package com.tormetor.android.stocks.analytics.manager

import androidx.compose.runtime.staticCompositionLocalOf

val LocalAnalyticsManager = staticCompositionLocalOf<AnalyticsManager>() { NoOpAnalyticsManager }
