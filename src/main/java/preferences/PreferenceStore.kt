/*
 * Wraps SharedPreferences so that a string can be stored under a key with one call.
 */
package preferences

import android.content.SharedPreferences
import androidx.core.content.edit

class PreferenceStore(
    val preferences: SharedPreferences
) {
    /**
     * The androidx edit extension applies the change asynchronously by default rather than
     * committing it.
     */
    fun saveString(key: String?, value: String?) = preferences.edit {
        putString(key, value)
    }
}
