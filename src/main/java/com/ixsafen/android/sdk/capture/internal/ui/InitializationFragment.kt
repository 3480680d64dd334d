/*
 * Shows a progress layout while SDK initialization finishes, then passes control to the host
 * through NextActionListener.onNext. onAttach registers an observer that injects the presenter
 * when the host activity reaches ON_CREATE, and keeps the attach context as the listener. onStart
 * connects the presenter's configuration-fetch stream through m to proceedToNext, or to
 * logInitializationFailure for a Throwable. onStop calls d on the shared CompositeDisposable, so
 * the connection is made again on each start.
 */
package com.ixsafen.android.sdk.capture.internal.ui

import android.content.Context
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.common.SdkController
import com.ixsafen.android.sdk.capture.internal.ui.viewmodel.InitializationPresenter
import com.ixsafen.android.sdk.capture.internal.util.annotation.InternalIxsafenApi
import com.ixsafen.android.sdk.capture.ui.NextActionListener
import com.ixsafen.android.sdk.capture.utils.plusAssign

import io.reactivex.rxjava3.disposables.CompositeDisposable

import javax.inject.Inject

@InternalIxsafenApi
class InitializationFragment : Fragment(R.layout.ixsafen_progress_dialog_layout) {

    @Inject
    internal lateinit var initializationPresenter: InitializationPresenter
    private val disposable = CompositeDisposable()
    private var nextActionListener: NextActionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Inject once the host activity has been created, then stop observing
        requireActivity().lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    SdkController.getInstance().getSdkComponent().inject(this@InitializationFragment)
                    // Removing the observer keeps a later ON_CREATE from injecting the presenter a
                    // second time.
                    source.lifecycle.removeObserver(this)
                }
            }
        })
        // If the host does not implement NextActionListener this is null, and a finished fetch
        // then does nothing.
        nextActionListener = context as? NextActionListener
    }

    override fun onDetach() {
        super.onDetach()
        nextActionListener = null
    }

    override fun onStart() {
        super.onStart()
        // Every onStart adds a new connection, and the matching onStop calls d on it.
        disposable += initializationPresenter.onConfigurationFetchComplete.m(
            { proceedToNext() }, ::logInitializationFailure
        )
    }

    private fun proceedToNext() {
        nextActionListener?.onNext()
    }

    private fun logInitializationFailure(throwable: Throwable) {
        Log.e(TAG, "Failed to complete initialization", throwable)
    }

    override fun onStop() {
        super.onStop()
        disposable.d()
    }

    companion object {
        fun newInstance(): InitializationFragment = InitializationFragment()
        private const val TAG = "InitializationFragment"
    }
}
