package com.tormetor.android.stocks.features.all.debug

import api.StandInApis.Companion.awaitMain
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.tormetor.android.stocks.common.account.FeatureFlag
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.features.all.common.account.LocalConfigValuesStorage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The debug tools' feature toggles (K7; the mock deposit is in SettingsScreensTest). */
@RunWith(RobolectricTestRunner::class)
class DebugToolsTest {

    @Test
    fun toggledFlagsApplyOnlyWhileOverridden() {
        val context = RuntimeEnvironment.getApplication()
        val storage = LocalConfigValuesStorage(PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("local_config_values") })
        // Overriding is on, as a first switch of the screen leaves it (that switch also asks the CRM
        // for fresh content, which needs the CRM service).
        runBlocking { storage.setFlagValue(FeatureFlag.SettingsFlag.ENABLE_FLAGS_OVERRIDE, true) }
        val viewModel = FeaturesToggleViewModel(storage, LeanplumManagerImpl(context))
        fun settle() = awaitMain(500) { false }
        settle()
        assertEquals(true, viewModel.override.value)
        val flag = viewModel.flags.first()
        val item = viewModel.items.value.first()

        viewModel.toggleFlag(flag, item.isChecked, item)
        settle()
        assertEquals(!item.isChecked, viewModel.items.value.first().isChecked)
        assertEquals(!item.isChecked, storage.overriddenValue(flag))

        viewModel.toggleFlagsOverride()
        settle()
        assertEquals(true, viewModel.result.value!!.value)
        assertEquals(false, viewModel.override.value)
        assertNull(storage.overriddenValue(flag))
    }
}
