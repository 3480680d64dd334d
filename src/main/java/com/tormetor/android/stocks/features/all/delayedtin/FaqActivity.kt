package com.tormetor.android.stocks.features.all.delayedtin

import android.content.Context
import android.content.Intent
import app.onboarding3.ConfigKeys
import com.tormetor.android.stocks.features.all.webview.WebViewActivity

/** The FAQ: the CRM's FAQ page in the in-app web view. */
object FaqActivity {
    fun createIntent(context: Context): Intent =
        WebViewActivity.createIntent(context, ConfigKeys.faqLink.lpVar.let { it.value() ?: it.defaultValue() } as String)
}
