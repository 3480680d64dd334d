/*
 * Opens the ETF risk disclosure link in an external viewer, reading the URL from the CRM tracker's
 * config values.
 */
package com.tormetor.android.stocks.features.all.etf.risktest

import android.content.Intent
import android.net.Uri
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.onboarding3.ConfigKeys
import app.ui.inputfilter.OnceValue

class OpenRiskDisclosureAction(private val host: EtfRiskTestFragment) : (OnceValue<Any>?) -> Unit {

    override fun invoke(ignore: OnceValue<Any>?) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            try {
                // The tracker cast, the config lookup, the String cast and the parse all run
                // inside the try, so a failure in any of them is handled below.
                data = Uri.parse((host.crmTracker as LeanplumManagerImpl).resolveValue(ConfigKeys.etfRiskDisclosureLink) as String)
            } catch (e: Exception) {
                // A failure in the lookup or cast is caught and logged, and no activity is
                // started.
                FirebaseCrashlytics.getInstance().recordException(e)
                // apply is inline, so this return leaves invoke itself, not just the lambda.
                return
            }
        }
        host.startActivity(intent)
    }
}
