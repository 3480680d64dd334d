package com.tormetor.android.stocks.analytics.tracking

import android.view.View
import com.tormetor.android.stocks.analytics.databinding.FragmentTrackingPermissionDialogBinding

// Binds the tracking permission dialog layout to an already inflated view.
internal object TrackingPermissionDialogFragmentViewBinding2 :
    (View) -> FragmentTrackingPermissionDialogBinding {

    /**
     * This does not inflate anything; bind throws if the view lacks the layout's required
     * children.
     */
    override fun invoke(view: View): FragmentTrackingPermissionDialogBinding =
        FragmentTrackingPermissionDialogBinding.bind(view)
}
