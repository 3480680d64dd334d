package app.preferences

import android.content.SharedPreferences

/**
 * Holds the SharedPreferences instance for use inside this module only.
 */
internal class PreferencesStore(
    internal val sharedPreferences: SharedPreferences
)
