/*
 * Starts collecting the view model's state when a Unit event arrives, tied to the fragment's view
 * lifecycle so collection runs only while the view is resumed.
 */
package com.tormetor.android.stocks.features.all.etf.risktest

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.inputfilter.OnceValue
import kotlinx.coroutines.launch

/** Observes the view model state while the view is resumed */
class EtfRiskTestStateObserver(private val fragment: EtfRiskTestFragment) : (OnceValue<Any>?) -> Unit {

    override fun invoke(onceValue: OnceValue<Any>?) {
        // Only a non-null payload continues; each such event launches another coroutine, so
        // repeated events add more collectors.
        onceValue?.take() as Unit? ?: return
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        val coroutineScope = viewLifecycleOwner.lifecycleScope
        coroutineScope.launch {
            // The block is cancelled whenever the view leaves RESUMED and restarted when it
            // returns, and the whole coroutine ends with the view lifecycle scope.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                fragment.viewModel.observeState()
            }
        }
    }
}
