/*
 * Runs when FullLoadingFragment's 10-second timer fires and moves onto the fragment's
 * lifecycleScope before touching views. There it makes the dialog cancelable, shows the timeout
 * text and fades in the timeout controls. It posts a TIMEOUT result without dismissing, which
 * leaves the dialog open for the close or chat actions.
 */
package com.tormetor.android.stocks.common.app.loading

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.alert.setDialogResult
import java.util.TimerTask
import kotlinx.coroutines.launch

internal class FullLoadingTimeoutTask(private val fragment: FullLoadingFragment) : TimerTask() {
    override fun run() {
        // Launching in lifecycleScope runs the view work on the main thread instead of the Timer
        // thread.
        fragment.lifecycleScope.launch {
            fragment.isCancelable = true
            fragment.viewBinder.status = fragment.getString(R.string.onboarding_wait_timeout)
            fragment.viewBinding.timeoutGroup.visibility = View.VISIBLE

            //Animate the appearing of the group
            for (id in fragment.viewBinding.timeoutGroup.referencedIds) {
                // Each referenced view starts fully transparent and is faded to opaque over 300
                // ms.
                fragment.viewBinding.root.findViewById<View>(id)!!.alpha = 0.0f
                fragment.viewBinding.root.findViewById<View>(id)!!.visibility = View.VISIBLE
                fragment.viewBinding.root.findViewById<View>(id)!!.animate().alpha(1.0f).setDuration(300).start()
            }
            setDialogResult(fragment, FullLoadingFragment.FULL_LOADING_REQUEST, FullLoadingFragment.LoadingState.TIMEOUT)
        }
    }
}
