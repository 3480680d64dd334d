package com.tormetor.android.stocks.analytics.tracking

import android.view.View
import app.ui.binding2.CardActionBinding
import app.ui.binding2.ViewBindingBase

// Binds the tracking permission dialog layout to an already inflated view.
internal object TrackingPermissionDialogFragmentViewBinding2 :
    (View) -> ViewBindingBase {

    /**
     * This does not inflate anything; bind throws if the view lacks the layout's required
     * children.
     */
    override fun invoke(view: View): ViewBindingBase = CardActionBinding(view)
}
