/*
 * Describes a CRM popup with a single button. DefaultParameters names each field that is read from
 * the ActionContext. SingleButtonResultHandler runs the tracked button action once the alert
 * reports ACTION.
 */
package com.tormetor.android.stocks.crm.popups

import com.tormetor.android.stocks.crm.fragment.CrmAlertResult
import com.leanplum.ActionContext

class LeanplumSingleButtonPopup {
    enum class DefaultParameters(val parameter: LeanplumMessageParam) {
        LOW_POSITION(LeanplumMessageParam("Low Position", false)),
        LIGHT_ICON(LeanplumMessageParam("Light Icon File", LeanplumMessageFileParam())),
        DARK_ICON(LeanplumMessageParam("Dark Icon File", LeanplumMessageFileParam())),
        TITLE(LeanplumMessageParam("Title Copy", null)),
        MESSAGE(LeanplumMessageParam("Message Copy", null)),
        LINK_COPY(LeanplumMessageParam("Link Copy", null)),
        LINK_URL(LeanplumMessageParam("Link URL", null)),
        BUTTON_COPY(LeanplumMessageParam("Button Copy", null)),
        /**
         * Unlike the dismiss-button popup, this default is null rather than an action parameter;
         * the handlers use only fieldName.
         */
        BUTTON_ACTION(LeanplumMessageParam("Button Action", null)),
    }

    class SingleButtonResultHandler(private val actionContext: ActionContext) : (CrmAlertResult) -> Unit {
        override fun invoke(result: CrmAlertResult) {
            if (result == CrmAlertResult.ACTION) {
                // Two tracked actions run, "Button Action action" and then "Button Action"; CANCEL
                // does nothing.
                actionContext.runTrackedActionNamed("${DefaultParameters.BUTTON_ACTION.parameter.fieldName} action")
                actionContext.runTrackedActionNamed("${DefaultParameters.BUTTON_ACTION.parameter.fieldName}")
            }
        }
    }
}
