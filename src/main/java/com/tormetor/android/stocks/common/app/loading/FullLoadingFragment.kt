/*
 * Shows a full-screen loading dialog that cannot be cancelled for its first 10 seconds, after
 * which a Timer runs FullLoadingTimeoutTask to reveal timeout controls. Callers end loading
 * through finishLoading, which shows the final status and, 500 ms later, posts SUCCESS or CLOSE
 * under FULL_LOADING_REQUEST and dismisses. The close and chat actions post CLOSE at once. The
 * task and timer are cancelled in onDetach.
 */
package com.tormetor.android.stocks.common.app.loading

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.tracking.HiltInjectedFragment
import com.tormetor.android.stocks.common.app.alert.setDialogResult
import com.tormetor.android.stocks.common.databinding.FragmentFullLoadingBinding
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import com.tormetor.android.stocks.freshchat.FreshChatHelperImpl
import com.tormetor.android.stocks.ui.viewbinding.viewBinding
import java.util.Timer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FullLoadingFragment(freshchat: FreshChatHelperImpl) : HiltInjectedFragment(R.layout.fragment_full_loading, 1) {
    enum class LoadingState {
        SUCCESS,
        CLOSE,
        TIMEOUT
    }

    companion object {
        const val FULL_LOADING_REQUEST = "FULL_LOADING_REQUEST"
        const val LOADING_TEXT_ARG = "loading_text_arg"
    }

    private val freshchat: FreshChatHelper = freshchat
    val viewBinding by viewBinding(FragmentFullLoadingBinding::bind)
    lateinit var viewBinder: LoadingStatusViewModel

    /**
     * The task holds this fragment and reads viewBinder and viewBinding, so it must not run before
     * onViewCreated has set them.
     */
    private val timeoutTask = FullLoadingTimeoutTask(this)

    private var timer: Timer? = null

    override fun getTheme(): Int = R.style.LoadingDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = CancelableDialog(this, requireActivity())

    override fun onDetach() {
        super.onDetach()
        // Cancelling both stops a pending timeout from touching the fragment after it is detached.
        timeoutTask.cancel()
        timer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = LoadingStatusViewModel(::onCloseClick, ::onFreshchatClick)
        viewModel.apply {
            isLoading = true
            showDone = false
            arguments?.let {
                // LOADING_TEXT_ARG holds a string resource id; without it the default waiting
                // title is shown, and with no arguments at all the status is left unset.
                status = getString(
                    if (it.containsKey(LOADING_TEXT_ARG)) it.getInt(
                        LOADING_TEXT_ARG
                    ) else R.string.onboarding_deposit_waiting_title
                )
            }
        }
        viewBinder = viewModel
        viewBinding.model = viewModel

        val timer = Timer()
        this.timer = timer
        // After 10000 ms the task runs on the Timer's own background thread.
        timer.schedule(timeoutTask, 10000)
        // Stays non-cancelable until the timeout task sets isCancelable back to true.
        isCancelable = false
    }

    fun onCloseClick() {
        setDialogResult(this@FullLoadingFragment, FULL_LOADING_REQUEST, LoadingState.CLOSE)
        dismissAllowingStateLoss()
    }

    private fun onFreshchatClick() {
        freshchat.showConversations(requireActivity())
        // Opening the chat also closes the dialog with a CLOSE result.
        onCloseClick()
    }

    fun finishLoading(statusText: String, success: Boolean) {
        viewBinder.apply {
            isLoading = false
            showDone = success
            status = statusText

        }
        // Hides the timeout controls in case the timeout already revealed them.
        viewBinding.timeoutGroup.visibility = View.GONE
        // Reassigns the same model to the binding after its fields changed.
        viewBinding.model = viewBinder

        // The 500 ms delay keeps the final status on screen before the result is posted; the job
        // is tracked by jobIdlingResource until it ends.
        val job = lifecycleScope.launch {
            delay(500)
            // A false success is reported as CLOSE, the same result the close button gives.
            setDialogResult(this@FullLoadingFragment, FULL_LOADING_REQUEST, if (success) LoadingState.SUCCESS else LoadingState.CLOSE)
            dismissAllowingStateLoss()
        }
        jobIdlingResource.track(job)
    }
}
