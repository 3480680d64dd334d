/*
 * Handles the confirmation screen's buttons by action code: YES opens the KYC confirmation screen,
 * and any other code only closes the activity.
 */
package com.tormetor.android.stocks.features.all.renravo

import android.view.View

class ConfirmAccountInfoClickListener(private val activity: ConfirmAccountInfoActivity, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            YES -> {
                activity.startActivity(KycConfirmationActivity.createIntent(activity))
                // Finishing after startActivity removes this screen from the back stack, so Back
                // from the next screen skips it.
                activity.finish()
            }
            else -> {
                activity.finish()
            }
        }
    }

    companion object {

        const val YES = 0
    }
}
