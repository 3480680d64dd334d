/*
 * Event carrying the web view intent builder and slug string needed to open one risk-based plan.
 */
package com.tormetor.android.stocks.features.raltatec.start

import com.tormetor.android.stocks.features.all.webview.WebViewIntentBuilder

internal data class OpenRiskBasedPlan(
    val builder: WebViewIntentBuilder,
    val slug: String,
) : SavingsPlanStartEvent()
