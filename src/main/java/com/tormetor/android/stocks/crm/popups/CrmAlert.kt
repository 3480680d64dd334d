/*
 * Builds an AlertDialogFragment from the given texts, link and position, and gives it the icon
 * that suits the current night mode. It registers a fragment result listener tied to the activity,
 * then shows the dialog under the same request key. Only a result that is a CrmAlertResult reaches
 * the handler.
 */
package com.tormetor.android.stocks.crm.popups

import android.content.res.Configuration
import android.graphics.Bitmap
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.tormetor.android.stocks.crm.fragment.CrmAlertResult
import crm.alert.AlertDialogFragment

/**
 * Shows a CRM popup over [activity]: the icon that suits the current night mode, and the result
 * (ACTION or CANCEL) handed to [primaryButtonResultHandler].
 */
fun showCrmAlert(
    activity: FragmentActivity,
    title: String,
    message: String,
    primaryButton: String,
    secondaryButton: String? = null,
    darkIcon: Bitmap?,
    lightIcon: Bitmap?,
    lowPosition: Boolean,
    linkMessage: String?,
    linkUrl: String?,
    primaryButtonResultHandler: (CrmAlertResult) -> Unit,
) {
    // Keeps only the night bits of uiMode. Only UI_MODE_NIGHT_YES counts as night, so an undefined
    // night mode gets the light icon.
    val night = (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_YES
    // The chosen icon may be null when the caller has no icon for that mode.
    val icon = if (night) darkIcon else lightIcon
    val fragment = AlertDialogFragment().apply {
        // A null secondary button, link text or link URL still goes into the bundle, as a null
        // value.
        arguments = bundleOf(
            AlertDialogFragment.ARGS_TITLE to title,
            AlertDialogFragment.ARGS_DESCRIPTION to message,
            AlertDialogFragment.ARGS_ACTION_BUTTON to primaryButton,
            AlertDialogFragment.ARGS_DISMISS_BUTTON to secondaryButton,
            AlertDialogFragment.ARGS_LINK_COPY to linkMessage,
            AlertDialogFragment.ARGS_LINK_URL to linkUrl,
            AlertDialogFragment.ARGS_LOW_POSITION to lowPosition,
        )
        // Phones and tablets get the same icon.
        phoneImage = icon
        tabletImage = icon
    }
    val fragmentManager = activity.supportFragmentManager
    // Registered before show, with the activity as lifecycle owner, so results arrive only while
    // it is at least started. A later registration for this key replaces this one. A missing or
    // mistyped result is ignored.
    fragmentManager.setFragmentResultListener(AlertDialogFragment.LEANPLUM_DIALOG_REQUEST, activity) { _, result ->
        @Suppress("DEPRECATION")
        (result.getSerializable(AlertDialogFragment.DIALOG_RESULT_BUNDLE_KEY) as? CrmAlertResult)
            ?.let(primaryButtonResultHandler)
    }
    // The request key also serves as the fragment's tag.
    fragment.show(fragmentManager, AlertDialogFragment.LEANPLUM_DIALOG_REQUEST)
}
