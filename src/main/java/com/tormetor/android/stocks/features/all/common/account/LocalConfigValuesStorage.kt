package com.tormetor.android.stocks.features.all.common.account

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.tormetor.android.stocks.common.account.AccountCapabilityMarker
import com.tormetor.android.stocks.common.account.AccountSetting
import com.tormetor.android.stocks.common.account.FeatureFlag
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Feature-flag values set on this device with the debug tools, kept in [dataStore] under each
 * flag's key. They replace the flags' own values while ENABLE_FLAGS_OVERRIDE is set.
 */
class LocalConfigValuesStorage(val dataStore: DataStore<Preferences>) : AccountCapabilityMarker {
    private val values = ConcurrentHashMap<String, Boolean>()

    init {
        CoroutineScope(Dispatchers.IO).launch {
            dataStore.data.collect { preferences ->
                preferences.asMap().forEach { (key, value) -> if (value is Boolean) values[key.name] = value }
            }
        }
    }

    suspend fun setFlagValue(account: AccountSetting, value: Boolean) {
        values[account.key] = value
        dataStore.edit { it[booleanPreferencesKey(account.key)] = value }
    }

    /** The value set here for [flag] while overriding is on, else null. */
    fun overriddenValue(flag: AccountSetting): Boolean? =
        if (values[FeatureFlag.SettingsFlag.ENABLE_FLAGS_OVERRIDE.key] == true) values[flag.key] else null
}
