/*
 * Holds the guide-visibility setting and publishes it as a one-entry list. Each value of
 * guideEnabled becomes a fresh ShowGuideToggle in uiState, and the toggle's callback updates
 * guideEnabled and the stored flag.
 */
package com.tormetor.android.stocks.features.all.settings.guide

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.user.core.UserSessionStorage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.prefs.SettingKey

class SettingsGuideViewModel(
    private val settings: UserSessionStorage
) : ViewModel() {
    /**
     * Starts as the inverse of the stored dismissed flag; an unset flag reads false, so the guide
     * starts enabled.
     */
    private val guideEnabled = MutableStateFlow(
        SettingsGuideState(
            !settings.sharedPreferences.getBoolean(
                "getting_started_dismissed_v4.8",
                false
            )
        )
    )

    val uiState = mutableStateOf<SettingsGuideBase>(Data(emptyList()))

    init {
        // Collecting emits the current value at once and replaces the empty list. Each press flips
        // the state this entry captured: true gives enabled false and stores dismissed as true.
        guideEnabled
            .onEach { state ->
                uiState.value = Data(
                    listOf(
                        ShowGuideToggle(
                            toggle = state.showGuideToggle,
                            onToggle = {
                                val enabled = !state.showGuideToggle
                                guideEnabled.value = SettingsGuideState(enabled)
                                // The stored flag means "dismissed", the inverse of the toggle
                                settings.setFlag(SettingKey.GETTING_STARTED_DISMISSED, !enabled)
                            }
                        )
                    )
                )
            }
            .launchIn(viewModelScope)
    }
}
