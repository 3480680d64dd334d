/*
 * Tracks the most recently started activity through the Application activity callbacks and clears
 * it when that same activity stops. The companion walks a fragment tree and refreshes the
 * fragments that are currently resumed.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.tormetor.android.stocks.common.network.socket.SocketCallback

class ResumedActivityTracker : Application.ActivityLifecycleCallbacks, SocketCallback {

    var currentActivity: Activity? = null

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        // The equality check means that when an older activity stops after a newer one has
        // started, the newer reference is kept.
        if(currentActivity == activity) currentActivity = null
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @JvmStatic
        fun notifyResumedFragments(fragment: Fragment) {

            // Only FragmentRefreshable fragments in the RESUMED state refresh, but every fragment
            // is still descended into.
            if (fragment is FragmentRefreshable && fragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
                fragment.refresh()
            }

            // Recurses depth-first through child fragments, so a parent refreshes before its
            // children.
            for (act in fragment.childFragmentManager.fragments) notifyResumedFragments(
                act
            )
        }
    }
}
