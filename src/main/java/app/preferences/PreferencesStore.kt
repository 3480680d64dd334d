/*
 * Holds a SharedPreferences instance that the whole module can reach.
 */
package app.preferences

import android.content.SharedPreferences

class PreferencesStore(
    internal val sharedPreferences: SharedPreferences
)
