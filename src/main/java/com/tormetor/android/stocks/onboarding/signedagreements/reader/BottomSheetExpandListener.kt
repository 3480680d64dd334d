/*
 * Makes a BottomSheetDialog open fully expanded when shown, by finding its design_bottom_sheet
 * view and setting that view's BottomSheetBehavior state to STATE_EXPANDED.
 */
package com.tormetor.android.stocks.onboarding.signedagreements.reader

import android.content.DialogInterface
import android.view.View
import com.tormetor.android.stocks.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetExpandListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        (dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
