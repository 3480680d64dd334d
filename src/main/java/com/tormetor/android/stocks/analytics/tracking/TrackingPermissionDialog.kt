/*
 * Shows a centered consent dialog asking whether the app may track the user. Its title, message
 * and button labels come from CRM copy keyed by TrackingCopy, each with a bundled string resource
 * passed as fallback. onViewCreated fills the views, applies optional colour overrides and logs an
 * opened event. The binding receives this fragment as tracker. Both button handlers end in answer,
 * which stores the choice, clears a preference flag and dismisses.
 */
package com.tormetor.android.stocks.analytics.tracking

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.analytics.events.TrackingPermissionOpened
import com.tormetor.android.stocks.R
import app.analytics.events.TrackingPermissionAllowTapped
import app.ui.binding2.ViewBindingBase
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.crm.toBoxedString
import app.onboarding3.TrackingCopy
import com.tormetor.android.stocks.user.core.UserSessionStorage

class TrackingPermissionDialog(
    private val analyticsManager: AnalyticsManager,
    userSession: UserSessionStorage,
    crmConfig: LeanplumManagerImpl
) : HiltInjectedFragment(R.layout.fragment_tracking_permission_dialog, 0) {

    private val userSession: UserSessionStorage = userSession
    /**
     * Stored as CrmEventListener, the type toBoxedString is called on; the colour lookups cast it
     * back, which holds because the constructor takes only LeanplumManagerImpl.
     */
    private val crmConfig: CrmEventListener = crmConfig

    /**
     * requireView() throws if the view does not exist yet, so first access must come no earlier
     * than onViewCreated.
     */
    private val viewBinding: ViewBindingBase by lazy { TrackingPermissionDialogFragmentViewBinding2(requireView()) }

    override fun onStart() {
        super.onStart()
        // If dialog is null, the window keeps its default size and position.
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.tracker = this
        viewBinding.lifecycleOwner = viewLifecycleOwner
        // The title goes to secondLabel and the description to firstLabel, so these views carry
        // the opposite text to their order.
        viewBinding.secondLabel.text = requireContext().unbox(
            crmConfig.toBoxedString(TrackingCopy.title, BoxedString.Simple(R.string.ad_tracking_consent_title))
        )
        viewBinding.firstLabel.text = requireContext().unbox(
            crmConfig.toBoxedString(TrackingCopy.description, BoxedString.Simple(R.string.ad_tracking_consent_message))
        )

        viewBinding.firstButton.text = requireContext().unbox(
            crmConfig.toBoxedString(
                TrackingCopy.primaryAction,
                BoxedString.Simple(R.string.ad_tracking_consent_positive_button_text)
            )
        )
        viewBinding.secondButton.text = requireContext().unbox(
            crmConfig.toBoxedString(
                TrackingCopy.secondaryAction,
                BoxedString.Simple(R.string.ad_tracking_consent_negative_button_text)
            )
        )

        // Button colours are optional CRM overrides
        val leanplumManager = crmConfig as LeanplumManagerImpl
        // Only a non-null string that Color.parseColor accepts, e.g. "#FF0000", replaces the
        // layout's colour; any other string is ignored.
        (leanplumManager.resolveValue(TrackingCopy.primaryColor) as String?)?.let {
            runCatching { Color.parseColor(it) }.getOrNull()?.let { color ->
                viewBinding.firstButton.setTextColor(color)
            }
        }

        (leanplumManager.resolveValue(TrackingCopy.secondaryColor) as String?)?.let {
            runCatching { Color.parseColor(it) }.getOrNull()?.let { color ->
                viewBinding.secondButton.setTextColor(color)
            }
        }

        // With back press and outside touches disabled, only the two buttons can close the dialog,
        // so answer always runs before it goes away.
        isCancelable = false

        analyticsManager.setScreenListener(TrackingPermissionOpened())
    }

    /** The first button: tracking allowed for every tracker. */
    fun onAllowClicked() {
        // Only allowing logs a tap event; denying records nothing extra.
        analyticsManager.setScreenListener(TrackingPermissionAllowTapped())
        answer(true)
    }

    /** The second button: tracking turned off for every tracker. */
    fun onDenyClicked() = answer(false)

    // Either answer is final: the flag that TrackingPermissionHelper reads stops the dialog
    // from being shown again.
    private fun answer(allowed: Boolean) {
        analyticsManager.setTrackingEnabled(allowed)
        // apply writes asynchronously, so dismissing right away does not wait for the disk.
        userSession.sharedPreferences.edit().putBoolean("SHOW_TRACKING_PERMISSION_DIALOG", false).apply()
        dismiss()
    }
}
