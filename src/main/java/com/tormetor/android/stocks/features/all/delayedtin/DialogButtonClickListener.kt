package com.tormetor.android.stocks.features.all.delayedtin

import android.view.View
import com.tormetor.android.stocks.features.all.delayedtin.input.DelayedTinInputActivity

/**
 * Action 0 opens the TIN input screen and dismisses the dialog, any other action only dismisses it.
 */
class DialogButtonClickListener(
    private val fragment: TinAccountSuspendedDialogFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) = when (action) {
        0 -> {
            // The intent is built before dismiss, while requireContext still has a context to
            // return.
            fragment.startActivity(DelayedTinInputActivity.createIntent(fragment.requireContext()))
            fragment.dismiss()
        }
        else -> fragment.dismiss()
    }
}
