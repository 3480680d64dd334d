/*
 * Routes the tracking-permission dialog's fragment result back to the export view model from
 * inside a Compose DisposableEffect. The listener is registered on the activity's fragment manager
 * under a fixed request key and bound to the lifecycle owner. It is cleared again on dispose.
 */
package com.tormetor.android.stocks.features.all.logbook.export.request

import android.os.Bundle
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import com.tormetor.android.stocks.common.app.StocksBaseActivity

internal fun DisposableEffectScope.registerPermissionResultListener(
    activity: StocksBaseActivity,
    lifecycleOwner: LifecycleOwner,
    viewModel: RequestLogbookExportViewModel
): DisposableEffectResult {
    activity.supportFragmentManager.setFragmentResultListener(
        "TrackingPermissionDialogFragmentResultRequest",
        lifecycleOwner
    ) { requestKey, result -> onPermissionResult(viewModel, requestKey, result) }

    // Clears the listener when leaving the composition
    return onDispose {
        activity.supportFragmentManager?.clearFragmentResultListener("TrackingPermissionDialogFragmentResultRequest")
    }
}

private fun onPermissionResult(
    viewModel: RequestLogbookExportViewModel,
    requestKey: String,
    result: Bundle
) {
    val resultAccepted =
        result.getBoolean("TrackingPermissionDialogFragmentRequestAccepted")
    // Bundle.getBoolean returns false when the key is absent, so only an explicit acceptance
    // triggers submit; any other result does nothing.
    if (resultAccepted) viewModel.submit()
}
