/*
 * Starts AlertActivity with the input under the OPEN_ALERT extra, and reduces the activity's
 * result to a Boolean for the caller.
 */
package com.tormetor.android.stocks.features.all.alert.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Is the contract for opening the alert detail page via the activity start for result.
 */
class OpenAlertContract : ActivityResultContract<AlertActivity.Companion.OpenAlertInput, Boolean>() {
    override fun createIntent(context: Context, input: AlertActivity.Companion.OpenAlertInput): Intent {
        return Intent(context, AlertActivity::class.java).apply {
            // The input must be Parcelable or Serializable for this putExtra overload to compile.
            putExtra("OPEN_ALERT", input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Any result other than OK counts as no alert created, and so does a missing intent or a
        // missing ALERT_CREATED extra.
        val result = if (resultCode == Activity.RESULT_OK) intent else null
        return result?.getBooleanExtra("ALERT_CREATED", false) ?: false
    }
}
