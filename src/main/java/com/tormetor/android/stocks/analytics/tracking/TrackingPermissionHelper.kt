/*
 * Decides whether to show the tracking permission dialog and shows it when needed. The decision
 * combines the caller's flag with a stored boolean, and the dialog is built through the providing
 * fragment factory.
 */
package com.tormetor.android.stocks.analytics.tracking

import androidx.appcompat.app.AppCompatActivity
import com.tormetor.android.stocks.user.core.UserSession
import app.ui2.ProvidingFragmentFactory
import com.tormetor.android.stocks.common.app.BaseDialogFragment

/**
 * Determines whether to show a permission dialog
 */
class TrackingPermissionHelper(
    private val userSession: UserSession
) {

    fun showIfRequired(
        activity: AppCompatActivity,
        providingFactory: ProvidingFragmentFactory,
        shouldShow: Boolean
    ) {
        // && short-circuits, so preferences are read only when shouldShow is true.
        val shouldShowPermissionsDialog = shouldShow &&
            userSession.storage.sharedPreferences
                .getBoolean("SHOW_TRACKING_PERMISSION_DIALOG", true)
        // The stored flag defaults to true when absent, so the dialog keeps appearing until
        // something writes false. This method never writes it.
        if (shouldShowPermissionsDialog) {
            val fragmentManager = activity.supportFragmentManager
            val fragmentClassName = TrackingPermissionDialog::class.java.name
            // The fragment is created by class name through the factory, so the factory controls
            // how it is constructed. The cast throws if the result is not a BaseDialogFragment.
            val dialogFragment = providingFactory.instantiate(
                activity.classLoader,
                fragmentClassName
            ) as BaseDialogFragment
            dialogFragment.show(fragmentManager, "TrackingPermissionDialogFragment")
        }
    }
}
