/*
 * Leanplum action callback that defers a popup until an activity is active, queuing a
 * PopupPostponableAction with mode 0 or 1.
 */
package com.tormetor.android.stocks.crm.popups

import com.leanplum.ActionContext
import com.leanplum.LeanplumActivityHelper
import com.leanplum.callbacks.ActionCallback

class PopupActionCallback(val mode: Int) : ActionCallback() {
    override fun onResponse(actionContext: ActionContext): Boolean {
        return when (mode) {
            0 -> {
                LeanplumActivityHelper.queueActionUponActive(
                    PopupPostponableAction(
                        actionContext,
                        0
                    )
                )
                true
            }
            else -> {
                // Any mode other than 0 is passed on as 1, which selects the single-button popup.
                LeanplumActivityHelper.queueActionUponActive(
                    PopupPostponableAction(
                        actionContext,
                        1
                    )
                )
                true
            }
        }
    }
}
