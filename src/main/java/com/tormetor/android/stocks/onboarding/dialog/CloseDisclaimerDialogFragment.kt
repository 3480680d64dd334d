package com.tormetor.android.stocks.onboarding.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.analytics.tracking.HiltInjectedFragment
import com.tormetor.android.stocks.common.app.onboarding.GuestModeHandler
import com.tormetor.android.stocks.features.all.settings.communication.notification.SwitchableFunctionObserver
import com.tormetor.android.stocks.onboarding.databinding.FragmentCloseDisclosureDialogBinding
import com.tormetor.android.stocks.onboarding.databinding.FragmentCloseDisclosureDialogBindingImpl
import com.tormetor.android.stocks.ui.viewbinding.ViewBindingDelegate
import com.google.android.gms.internal.mlkit_vision_barcode.c6_2
import app.analytics.events.OnboardingCloseDisclaimerOpened

/**
 * Dialog fragment that cannot be cancelled and tracks an opened event each time its view is
 * created.
 */
class CloseDisclaimerDialogFragment(
    val analyticsManager: AnalyticsManager,
    val guestModeHandler: GuestModeHandler
) : HiltInjectedFragment(R.layout.fragment_close_disclosure_dialog, 10) {

    val viewBindingDelegate: ViewBindingDelegate = c6_2.a(this, FragmentCloseDisclosureDialogBinding::bind)
    val viewModel: CloseDisclaimerDialogViewModel by viewModels()

    private val viewBinding: FragmentCloseDisclosureDialogBinding
        get() = viewBindingDelegate.getValue(this, CloseDisclaimerDialogFragment::viewBinding) as FragmentCloseDisclosureDialogBinding

    override fun getTheme(): Int {
        return R.style.Widget_AppTheme_RoundedDialog
    }

    /**
     * Runs after super.onStart so the dialog window exists. It is skipped when there is no dialog
     * or no window.
     */
    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        if (((dialog != null))) {
            val attributes = dialog.getWindow()
            if (((attributes != null))) {
                // -2 is wrap-content in both directions and gravity 17 centres the window.
                attributes.setLayout(-2, -2)
                attributes.setGravity(17)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding
        val viewModelValue = viewModel
        val bindingImpl = binding as FragmentCloseDisclosureDialogBindingImpl
        bindingImpl.mViewModel = viewModelValue
        // Bit 0 of mDirtyFlags is set under the binding's own lock before notifyPropertyChanged
        // and requestRebind.
        synchronized(bindingImpl) {
            bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 1L
        }
        bindingImpl.notifyPropertyChanged(180)
        bindingImpl.requestRebind()
        // Bound to the view lifecycle owner, not the fragment.
        viewBinding.setLifecycleOwner(getViewLifecycleOwner())
        // The user cannot close the dialog by pressing back or tapping outside it.
        setCancelable(false)
        val observableState = viewModel.observableState
        val lifecycleOwner = viewLifecycleOwner
        val observerFunction = CloseDisclaimerDialogFragmentObserverLambda(this)
        // The observation is scoped to viewLifecycleOwner, so it follows the view rather than the
        // fragment.
        observableState.observe(lifecycleOwner, SwitchableFunctionObserver(observerFunction, 14))
        // Sent on every onViewCreated, so a recreated view records the event again.
        val openedEvent = OnboardingCloseDisclaimerOpened()
        analyticsManager.track(openedEvent)
    }
}
