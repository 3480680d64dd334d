package app.wrapper

import androidx.test.espresso.IdlingResource

/**
 * Base of the idling resources: holds the callback that is told when the resource turns idle.
 */
abstract class AgreementsLoaded {
    @Volatile
    var callback: IdlingResource.ResourceCallback? = null
}
