/*
 * Backs the fees and legal settings screen: on construction it reports the commissions legal
 * screen to analytics, builds two info items whose links are resolved from config keys, and relays
 * clicked URLs to observers through a shared flow.
 */
package com.tormetor.android.stocks.features.all.settings.legal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.features.all.settings.SettingsInfoItem
import app.onboarding3.ConfigKeys
import app.analytics.events.CommissionsLegalScreen
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class FeesLegalViewModel(
    analyticsManager: AnalyticsManager,
    leanplumManager: LeanplumManagerImpl
) : ViewModel() {

    /**
     * With no replay or buffer, emit waits for active collectors, and a URL emitted while none are
     * collecting is dropped.
     */
    private val mutableEvents: MutableSharedFlow<String> = MutableSharedFlow()
    val events: SharedFlow<String> = mutableEvents.asSharedFlow()

    init {
        analyticsManager.setEventListener(CommissionsLegalScreen())
    }

    /**
     * A missing config value gives a null url, while a non-String value throws here.
     */
    val settingsItems = listOf(
        SettingsInfoItem(
            titleRes = R.string.settings_item_fees,
            url = leanplumManager.resolveValue(ConfigKeys.feesDocsLink) as String?
        ),
        SettingsInfoItem(
            titleRes = R.string.settings_item_about_legal,
            url = leanplumManager.resolveValue(ConfigKeys.legalDocsLink) as String?
        )
    )

    fun onItemClick(url: String) {
        viewModelScope.launch {
            mutableEvents.emit(url)
        }
    }
}
