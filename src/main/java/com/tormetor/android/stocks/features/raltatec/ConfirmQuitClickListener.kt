package com.tormetor.android.stocks.features.raltatec

import android.view.View

const val CLOSE_SETUP_FLOW = 0
const val CLOSE_CONFIRMATION_DIALOG = 1

class ConfirmQuitClickListener(val fragment: ConfirmQuitDialogFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any action other than closing the setup flow just dismisses the dialog
        when (action) {
            CLOSE_SETUP_FLOW -> {
                // The dialog is not dismissed here; closing is left to closeEditPlan.
                fragment.viewModel.closeEditPlan()
            }
            else -> {
                fragment.dismiss()
            }
        }
    }

}
