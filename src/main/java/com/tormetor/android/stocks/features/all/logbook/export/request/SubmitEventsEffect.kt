/*
 * Turns the view model's submit events into UI actions. The primary event shows the
 * tracking-permission dialog, and the secondary event replaces this screen with the export
 * confirmation screen.
 */
package com.tormetor.android.stocks.features.all.logbook.export.request

import cafe.adriel.voyager.navigator.Navigator
import com.tormetor.android.stocks.analytics.tracking.TrackingPermissionDialog
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import androidx.fragment.app.DialogFragment
import com.tormetor.android.stocks.features.all.logbook.export.confirmation.LogbookExportConfirmationScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CoroutineScope.collectSubmitEvents(
    viewModel: RequestLogbookExportViewModel,
    activity: StocksBaseActivity,
    navigator: Navigator
) {
    // collectLatest cancels handling of an event that is still running when a newer event arrives.
    viewModel.submitEventsFlow.collectLatest { action ->
        when (action) {
            RequestLogbookExportActionImpl.primary -> {
                // The dialog is built by the activity's fragment factory from its class name, so a
                // custom factory can supply its dependencies.
                val trackingPermissionDialogFragment = activity.supportFragmentManager.fragmentFactory.instantiate(
                    activity.classLoader,
                    TrackingPermissionDialog::class.java.name) as DialogFragment
                trackingPermissionDialogFragment.show(activity.supportFragmentManager, TRACKING_DIALOG_TAG)
            }
            RequestLogbookExportActionImpl.secondary -> {
                val confirmationScreen = LogbookExportConfirmationScreen()
                // Replacing the screen, rather than pushing a new one, means going back from the
                // confirmation skips this request screen.
                navigator.replace(confirmationScreen)
            }
        }
    }
}

private const val TRACKING_DIALOG_TAG = "TrackingPermissionDialogFragment"
