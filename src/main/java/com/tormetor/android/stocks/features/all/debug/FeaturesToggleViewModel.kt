/*
 * Backs a debug screen that lists the build-config and A/B feature flags and lets the user flip
 * each one, plus a master override setting. Rows start from each flag's default value, and toggles
 * write to the local config storage before updating the matching row. An init coroutine mirrors
 * the stored override setting into the override state, and toggleFlagsOverride reads that state to
 * decide its branch.
 */
package com.tormetor.android.stocks.features.all.debug

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.common.account.AccountCapabilityMarker
import com.tormetor.android.stocks.common.account.AccountSetting
import com.tormetor.android.stocks.common.account.FeatureFlag
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.features.all.common.account.LocalConfigValuesStorage
import app.ui.inputfilter.OnceValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class FeaturesToggleViewModel constructor(
    flagRepository: LocalConfigValuesStorage,
    crmSync: LeanplumManagerImpl
) : ViewModel() {

    private val flagRepository: AccountCapabilityMarker = flagRepository
    private val crmSync: CrmEventListener = crmSync

    /**
     * Build-config flags come first, then A/B flags; toggleFlagsOverride also uses this list to
     * map row titles back to flags.
     */
    val flags: List<AccountSetting> = FeatureFlag.BuildConfigFlag.values().toList() +
            FeatureFlag.AbFlag.values().toList()

    /**
     * Rows are seeded from defaultValue, not stored values, so they show defaults until toggled.
     */
    private val itemsState = MutableStateFlow(toUiItems(flags))
    val items = itemsState.asStateFlow()

    private val overrideState =
        MutableStateFlow(FeatureFlag.SettingsFlag.ENABLE_FLAGS_OVERRIDE.defaultValue)
    val override = overrideState.asStateFlow()

    private val mutableResult = MutableLiveData<OnceValue<Boolean>>()
    val result: MutableLiveData<OnceValue<Boolean>> = mutableResult

    init {
        // Keep overrideState in sync with the stored override setting.
        viewModelScope.launch {
            val settingsFlags = FeatureFlag.SettingsFlag.values().toList()
            val key = FeatureFlag.SettingsFlag.ENABLE_FLAGS_OVERRIDE.key
            // first throws NoSuchElementException if no key matches; here it finds the override
            // flag itself, comparing keys case-insensitively.
            val overrideFlag = settingsFlags.first { it.key.equals(other = key, ignoreCase = true) }
            val prefKey = booleanPreferencesKey(overrideFlag.key)
            val preferenceDataStoreFactory = (flagRepository as LocalConfigValuesStorage).dataStore
            // A missing preference falls back to the flag default; collect does not return on its
            // own, so it runs until viewModelScope is cancelled.
            preferenceDataStoreFactory.data.map { prefs -> prefs[prefKey] ?: overrideFlag.defaultValue }
                .collect {
                    overrideState.value = it
                }
        }
    }

    private fun toUiItems(flags: List<AccountSetting>): List<FlagUiModel> {
        return flags.map { flag ->
            FlagUiModel(flag.key, flag.defaultValue)
        }
    }

    /**
     * The stored and shown value is the negation of checked, so checked is the state before the
     * tap: checked=true stores false. Rows are matched by title.
     */
    fun toggleFlag(correspondingFlag: AccountSetting, checked: Boolean, uiItem: FlagUiModel) {
        viewModelScope.launch {
            (flagRepository as LocalConfigValuesStorage).setFlagValue(
                account = correspondingFlag,
                value = !checked,
            )

            itemsState.value = items.value.map { item ->
                if (item.title == uiItem.title) {
                    FlagUiModel(uiItem.title, !checked)
                } else {
                    item
                }
            }
        }
    }

    fun toggleFlagsOverride() {
        viewModelScope.launch {
            val oldValue = override.value
            // Only when switching from off to on does it write every row's current state to
            // storage and force a CRM content update; switching off writes only the setting.
            if (!oldValue) {
                val currentItems = items.value
                currentItems.forEach { item ->
                    val correspondingFlag = flags.first { flag ->
                        flag.key.equals(other = item.title, ignoreCase = true)
                    }

                    (flagRepository as LocalConfigValuesStorage).setFlagValue(
                        correspondingFlag,
                        item.isChecked
                    )
                }
                itemsState.value = currentItems
                (crmSync as LeanplumManagerImpl).forceContentUpdate()
            }
            (flagRepository as LocalConfigValuesStorage).setFlagValue(
                FeatureFlag.SettingsFlag.ENABLE_FLAGS_OVERRIDE,
                !oldValue
            )
            // Posts the value before the flip, e.g. false right after enabling the override.
            mutableResult.value = OnceValue(oldValue)
        }
    }
}
