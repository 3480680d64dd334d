package com.tormetor.android.stocks.features.all.settings.guide

import android.content.Context
import android.os.Looper
import com.tormetor.android.stocks.common.serialisation.di.SerialisationModule
import com.tormetor.android.stocks.user.core.UserSessionStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The guide toggle of support and help (K5): off is stored as "dismissed" and holds for the next visit. */
@RunWith(RobolectricTestRunner::class)
class SettingsGuideViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val storage = UserSessionStorage(
        context, context.getSharedPreferences("user", 0), context.getSharedPreferences("secure", 0), SerialisationModule.provideJson()
    )

    private fun SettingsGuideViewModel.toggle(): ShowGuideToggle {
        shadowOf(Looper.getMainLooper()).idle()
        return (uiState.value as Data).items.single() as ShowGuideToggle
    }

    @Test
    fun guideShowsUntilSwitchedOff() {
        val viewModel = SettingsGuideViewModel(storage)
        assertTrue(viewModel.toggle().toggle)

        viewModel.toggle().onToggle()
        assertEquals(false, viewModel.toggle().toggle)
        assertTrue(storage.sharedPreferences.getBoolean("getting_started_dismissed_v4.8", false))
        assertEquals(false, SettingsGuideViewModel(storage).toggle().toggle)

        viewModel.toggle().onToggle()
        assertEquals(true, SettingsGuideViewModel(storage).toggle().toggle)
    }
}
