package idling

import androidx.test.espresso.IdlingResource

/**
 * An idling resource that is idle while [getActiveRequestCount] is 0; the subclass calls
 * [idleCallback] when its work runs out.
 */
abstract class BaseIdlingResource : IdlingResource {
    @JvmField
    var idleCallback: IdlingResource.ResourceCallback? = null

    abstract fun getActiveRequestCount(): Int

    override fun getName(): String = javaClass.simpleName

    override fun isIdleNow(): Boolean = getActiveRequestCount() == 0

    override fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback?) {
        idleCallback = callback
    }
}
