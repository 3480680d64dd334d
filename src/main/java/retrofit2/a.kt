package retrofit2

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Activity helpers that the shrinker merged under one name. */
@Suppress("ClassName")
class a {
    companion object {
        /** Hides the soft keyboard of [activity]'s focused window. */
        @JvmStatic
        fun m(activity: Activity) {
            val view = activity.currentFocus ?: View(activity)
            (activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
