package app.prefs

import prefs.UserFlag

/** Settings of the user kept as flags in the user preferences. */
object SettingKey {
    /** The getting-started guide was dismissed; the settings guide toggle shows the inverse. */
    val GETTING_STARTED_DISMISSED = UserFlag("getting_started_dismissed_v4.8")
}
