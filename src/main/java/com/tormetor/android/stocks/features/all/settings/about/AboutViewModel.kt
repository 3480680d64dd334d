/*
 * Computes the About page data once, at construction. The title is the app label plus its version.
 * The item list depends on an A/B flag. Item clicks are turned into events on one of two streams,
 * which the screen collects to open a web page or the licences list.
 */
package com.tormetor.android.stocks.features.all.settings.about

import app.analytics.events.CuratedListEvent
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.account.FeatureFlag.AbFlag
import com.tormetor.android.stocks.common.account.FeatureFlagChecker
import com.tormetor.android.stocks.common.utils.extension.getAppVersion
import com.tormetor.android.stocks.features.all.settings.SettingsInfoItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The constructor parameters are not stored as properties. They are only used inside init.
 */
class AboutViewModel(
    context: Context,
    featureFlagChecker: FeatureFlagChecker,
    analyticsManager: AnalyticsManager,
) : ViewModel() {

    val appTitle: String

    val settingsItems: List<SettingsInfoItem?>

    /**
     * Has no replay or buffer. emit suspends until every current subscriber receives the value,
     * and a value emitted while nobody collects is dropped.
     */
    private val mutableUrlEvents: MutableSharedFlow<String> = MutableSharedFlow()
    val urlEvents: SharedFlow<String> = mutableUrlEvents.asSharedFlow()

    private val mutableFossEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    val fossEvents: SharedFlow<Unit> = mutableFossEvents.asSharedFlow()

    init {
        val appTitleLabelId = context.applicationInfo.labelRes
        // A labelRes of 0 means there is no string resource, so the non-localized label is used
        // instead.
        val appName = if (appTitleLabelId == 0) {
            context.applicationInfo.nonLocalizedLabel.toString()
        } else {
            context.getString(appTitleLabelId)
        }
        // For example, a label "App" and a getAppVersion() result of "1.0" give "App 1.0".
        appTitle = "$appName ${context.getAppVersion()}"

        val showIceQuoteProvider =
            featureFlagChecker.isEnabled(AbFlag.APP_SETTINGS_SHOW_ICE_QUOTE_PROVIDER)

        // Holds one or two entries. When the flag is on, the ICE item comes first, and the
        // third-party libraries item is always last.
        settingsItems = buildList {
            if (showIceQuoteProvider) {
                // Its null url means the screen's click handler ignores this item.
                this += SettingsInfoItem(R.string.settings_item_about_ice, null)
            }

            // "FOSS_DEPENDENCIES" is a marker matched in onItemClick, not a real URL.
            this += SettingsInfoItem(R.string.settings_item_about_third_party_libs, "FOSS_DEPENDENCIES")
        }

        analyticsManager.setEventListener(CuratedListEvent())
    }

    fun onItemClick(url: String) {
        // Launched in viewModelScope because emit suspends. The coroutine is cancelled when the
        // view model is cleared.
        viewModelScope.launch {
            // The third-party libraries item goes to its own event stream instead of the URL stream
            when (url) {
                "FOSS_DEPENDENCIES" -> mutableFossEvents.emit(Unit)
                else -> mutableUrlEvents.emit(url)
            }
        }
    }
}
