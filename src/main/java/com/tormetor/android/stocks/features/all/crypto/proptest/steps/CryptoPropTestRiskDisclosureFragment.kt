/*
 * Shows a static risk disclosure layout as one step of the crypto test flow; its only behavior is
 * reporting the read-more screen to analytics on each resume.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest.steps

import app.analytics.events.CryptoPropAgreementReadMoreScreen
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager

class CryptoPropTestRiskDisclosureFragment(private val analyticsManager: AnalyticsManager) :
    HiltInjectedFragment(R.layout.fragment_crypto_prop_test_risk_disclosure, 5) {

    override fun onResume() {
        super.onResume()
        analyticsManager.setEventListener(CryptoPropAgreementReadMoreScreen())
    }
}
