package com.tormetor.android.stocks.analytics.tracking

import androidx.appcompat.app.AppCompatActivity
import com.tormetor.android.stocks.user.core.UserSession
import app.ui2.ProvidingFragmentFactory
import com.tormetor.android.stocks.common.app.BaseDialogFragment
import com.tormetor.android.stocks.user.core.UserPreferences
import com.tormetor.android.stocks.user.core.UserSessionImpl

/**
 * Determines whether to show a permission dialog
 */
class TrackingPermissionHelper(
    private val userSession: UserSession
) : TrackingPermissionPrompt {

    /**
     * The dialog shows only when the caller allows it and the stored flag is true or absent.
     */
    fun showIfRequired(
        activity: AppCompatActivity,
        providingFactory: ProvidingFragmentFactory,
        shouldShow: Boolean
    ) {
        // && short-circuits, so preferences are read only when shouldShow is true. The casts throw
        // unless the session is a UserSessionImpl backed by UserPreferences.
        val shouldShowPermissionsDialog = shouldShow &&
            ((userSession as UserSessionImpl).preferences as UserPreferences).sharedPreferences
                .getBoolean("SHOW_TRACKING_PERMISSION_DIALOG", true)
        if (shouldShowPermissionsDialog) {
            val fragmentManager = activity.supportFragmentManager
            val fragmentClassName = TrackingPermissionDialogFragment::class.java.name
            // The fragment is created by class name through the factory. The result must be a
            // BaseDialogFragment, or the cast throws.
            val dialogFragment = providingFactory.instantiate2(
                activity.classLoader,
                fragmentClassName
            ) as BaseDialogFragment
            dialogFragment.show(fragmentManager, "TrackingPermissionDialogFragment")
        }
    }
}
