package injection

import androidx.activity.ComponentActivity

/** A Hilt base that fills its @Inject fields when asked (once, when the activity has a context). */
fun interface Injectable {
    fun inject()
}

/**
 * Has the Hilt base [activity] fill its fields as soon as it has a context (before onCreate
 * returns from super). [variant] is the merged listener's branch; every branch injects.
 */
fun <T> injectWhenContextAvailable(activity: T, variant: Int) where T : ComponentActivity, T : Injectable =
    activity.addOnContextAvailableListener { activity.inject() }
