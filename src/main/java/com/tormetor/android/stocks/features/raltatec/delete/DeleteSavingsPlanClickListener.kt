/*
 * Turns a click on a delete-dialog button into its action, chosen by the which value given at
 * construction.
 */
package com.tormetor.android.stocks.features.raltatec.delete

import android.view.View

internal class DeleteSavingsPlanClickListener(private val fragment: DeleteSavingsPlanDialogFragment, private val which: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (which) {
            // Only POSITIVE deletes; every other value, NEGATIVE included, just closes the dialog.
            POSITIVE -> {
                fragment.viewModel.deletePlan()
                fragment.dismiss()
            }
            else -> fragment.dismiss()
        }
    }
}
