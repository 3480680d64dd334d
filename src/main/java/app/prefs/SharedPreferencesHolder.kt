/*
 * Holds one Android SharedPreferences instance, which callers reach through preferences.
 */
package app.prefs

import android.content.SharedPreferences

class SharedPreferencesHolder(
    val preferences: SharedPreferences
)
