package app.theme

import android.content.SharedPreferences
import app.onboarding3.toNightMode
import com.tormetor.android.stocks.common.domain.ApplicationTheme

class ThemePreferences(
    userSharedPreferences: SharedPreferences
) {
    val preferences = userSharedPreferences

    /**
     * Falls back to the night mode of ApplicationTheme.Device when no value has been stored under
     * "SELECTED_NIGHT_MODE".
     */
    fun getNightMode(): Int {
        return preferences.getInt("SELECTED_NIGHT_MODE", ApplicationTheme.Device.toNightMode())
    }

    /** Saves the chosen night mode, which the application applies at its next start. */
    fun setNightMode(nightMode: Int) {
        preferences.edit().putInt("SELECTED_NIGHT_MODE", nightMode).apply()
    }
}
