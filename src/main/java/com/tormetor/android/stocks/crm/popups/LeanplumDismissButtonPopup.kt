/*
 * Describes a CRM popup with a primary button and a dismiss button. DefaultParameters maps each
 * field to its message-parameter name and default value. DismissButtonResultHandler runs the
 * button's tracked action when the alert reports ACTION.
 */
package com.tormetor.android.stocks.crm.popups

import com.tormetor.android.stocks.crm.fragment.CrmAlertResult
import com.leanplum.ActionContext

class LeanplumDismissButtonPopup {
    /**
     * PopupPostponableAction reads these field names from the ActionContext to fill in the alert.
     */
    enum class DefaultParameters(val parameter: LeanplumMessageParam) {
        LOW_POSITION(LeanplumMessageParam("Low Position", false)),
        LIGHT_ICON(LeanplumMessageParam("Light Icon File", LeanplumMessageFileParam())),
        DARK_ICON(LeanplumMessageParam("Dark Icon File", LeanplumMessageFileParam())),
        TITLE(LeanplumMessageParam("Title Copy", null)),
        MESSAGE(LeanplumMessageParam("Message Copy", null)),
        LINK_COPY(LeanplumMessageParam("Link Copy", null)),
        LINK_URL(LeanplumMessageParam("Link URL", null)),
        BUTTON_COPY(LeanplumMessageParam("Button Copy", null)),
        BUTTON_ACTION(LeanplumMessageParam("Button Action", LeanplumMessageActionParam())),
        DISMISS_BUTTON_COPY(LeanplumMessageParam("Dismiss Button Copy", null));
    }

    class DismissButtonResultHandler(private val actionContext: ActionContext) : (CrmAlertResult) -> Unit {
        override fun invoke(result: CrmAlertResult) {
            if (result == CrmAlertResult.ACTION) {
                // Runs two tracked actions, first "Button Action action" and then "Button Action";
                // a CANCEL result runs neither.
                actionContext.runTrackedActionNamed("${DefaultParameters.BUTTON_ACTION.parameter.fieldName} action")
                actionContext.runTrackedActionNamed("${DefaultParameters.BUTTON_ACTION.parameter.fieldName}")
            }
        }
    }
}
