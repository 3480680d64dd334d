package com.tormetor.android.stocks.features.all.settings.apptheme

import app.analytics.events.AnalyticsEvent
import app.analytics.events.ScreenEvent
import app.analytics.events.ThemeChangedEvent
import app.analytics.events.ValueEvent
import app.onboarding3.toNightMode
import app.theme.ThemePreferences
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.ApplicationTheme
import com.tormetor.android.stocks.navigation.deeplinks.DeepLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Changing the app theme (K1): the choice is saved in the user preferences and read back at the next start. */
@RunWith(RobolectricTestRunner::class)
class AppThemeViewModelTest {
    private val events = mutableListOf<AnalyticsEvent>()
    private val analytics = object : AnalyticsManager {
        override suspend fun initialize() {}
        override fun isTrackingEnabled() = true
        override fun setEventListener(screenEvent: ScreenEvent) {}
        override fun setScreenListener(analyticsEvent: AnalyticsEvent) { events += analyticsEvent }
        override fun setTrackingEnabled(z: Boolean) {}
        override fun setUserPropertyListener(valueEvent: ValueEvent) {}
        override fun trackDeepLink(deepLink: DeepLink) {}
    }

    // The app's user preferences ("user"), as its DI component hands them to ThemePreferences.
    private fun preferences() = ThemePreferences(RuntimeEnvironment.getApplication().getSharedPreferences("user", 0))

    private fun AppThemeViewModel.selected() = themeItems.value.single { it.selected }.appTheme

    @Test
    fun chosenThemeIsSavedAndSelectedAtTheNextStart() {
        val viewModel = AppThemeViewModel(preferences(), analytics)
        assertEquals(ApplicationTheme.Device, viewModel.selected())

        viewModel.onAppThemeClick(viewModel.themeItems.value.single { it.appTheme == ApplicationTheme.Dark })
        assertEquals(ApplicationTheme.Dark, viewModel.selected())
        assertTrue(events.single() is ThemeChangedEvent)

        // A new start reads the saved mode.
        assertEquals(ApplicationTheme.Dark.toNightMode(), preferences().getNightMode())
        assertEquals(ApplicationTheme.Dark, AppThemeViewModel(preferences(), analytics).selected())
    }
}
