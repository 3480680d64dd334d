/*
 * Event carrying the URL that the ETF explainer opens with ACTION_VIEW.
 */
package com.tormetor.android.stocks.features.all.etf.about

data class OpenFeedbackForm(val url: String) : EtfAboutBase()
