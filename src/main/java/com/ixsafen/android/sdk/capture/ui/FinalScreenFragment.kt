/*
 * Final screen with one submit button that calls onNext on the listener inherited from
 * MessageFragment. The presenter is injected while the view is inflated, and it records the screen
 * on every onStart.
 */
package com.ixsafen.android.sdk.capture.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.common.SdkController
import com.ixsafen.android.sdk.capture.ui.widget.Button

import javax.inject.Inject

class FinalScreenFragment : MessageFragment() {

    @Inject
    lateinit var presenter: FinalScreenPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ixsafen_fragment_final, container, false).apply {
            SdkController.getInstance().getSdkComponent().inject(this@FinalScreenFragment)

            // If nextActionListener is null, a tap does nothing.
            findViewById<Button>(R.id.submit).setOnClickListener { _: View ->
                nextActionListener?.onNext()
            }
        }

    override fun onStart() {
        super.onStart()
        presenter.trackFinalScreen()
    }

    companion object {
        @JvmStatic
        fun createInstance(): FinalScreenFragment = FinalScreenFragment()
    }
}
