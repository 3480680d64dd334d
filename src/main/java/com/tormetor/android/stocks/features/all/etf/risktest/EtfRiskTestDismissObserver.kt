/*
 * Consumes a one-shot dismiss event, posts its Boolean as the dialog result under a fixed key and
 * then closes the dialog.
 */
package com.tormetor.android.stocks.features.all.etf.risktest

import com.tormetor.android.stocks.common.app.alert.setDialogResult
import app.ui.inputfilter.OnceValue

/** Hands the dismiss result on and closes this dialog */
class EtfRiskTestDismissObserver(private val fragment: EtfRiskTestFragment) : (OnceValue<Any>?) -> Unit {

    override fun invoke(onceValue: OnceValue<Any>?) {
        // take() consumes the payload; a null holder or null payload returns early, so nothing is
        // posted and the dialog stays open.
        val onDismiss = onceValue?.take() as Boolean? ?: return
        setDialogResult(fragment, "ETF_ON_DISMISS_REQUEST", onDismiss)
        fragment.dismissAllowingStateLoss()
    }
}
