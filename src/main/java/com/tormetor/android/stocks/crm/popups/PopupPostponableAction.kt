/*
 * Shows a CRM alert in the current foreground activity, built from the parameters of a Leanplum
 * message. PopupActionCallback queues this action. When it runs, mode 0 builds a two-button alert
 * whose secondary button reads the dismiss-button copy, and any other mode builds a one-button
 * alert. Each required string must be present, or no alert is shown; the icons, low position and
 * link fields are optional. The primary button's result handler runs the message's tracked button
 * action.
 */
package com.tormetor.android.stocks.crm.popups

import androidx.fragment.app.FragmentActivity
import bitmaps.toBitmap
import com.leanplum.ActionContext
import com.leanplum.LeanplumActivityHelper
import com.leanplum.callbacks.PostponableAction

// Allows using popup actions in foreground/current activity
class PopupPostponableAction(val actionContext: ActionContext, val mode: Int) : PostponableAction() {
    /**
     * Runs once LeanplumActivityHelper finds an active activity. The current activity must be a
     * FragmentActivity; otherwise nothing happens.
     */
    override fun run() {
        // Mode 0 matches PopupActionCallback's mode 0; every other value takes the else branch.
        when(mode) {
            // Two-button popup: the title, message, button copy and dismiss button copy must all
            // be non-null, and a missing one silently skips the alert. Icon streams are decoded to
            // bitmaps with toBitmap, and a missing stream leaves that icon null.
            0 -> {
                (LeanplumActivityHelper.getCurrentActivity() as? FragmentActivity)?.let {
                    // Field names come from the enums, so "Title Copy" reads the title; both enums
                    // use the same names for the title, message and button copy.
                    actionContext.stringNamed(LeanplumSingleButtonPopup.DefaultParameters.TITLE.parameter.fieldName)?.let { title ->
                        actionContext.stringNamed(LeanplumSingleButtonPopup.DefaultParameters.MESSAGE.parameter.fieldName)?.let { message ->
                            actionContext.stringNamed(LeanplumSingleButtonPopup.DefaultParameters.BUTTON_COPY.parameter.fieldName)?.let { primaryButton ->
                                actionContext.stringNamed(LeanplumDismissButtonPopup.DefaultParameters.DISMISS_BUTTON_COPY.parameter.fieldName)?.let { secondaryButton ->
                                    showCrmAlert(
                                        activity = it,
                                        title = title,
                                        message = message,
                                        primaryButton = primaryButton,
                                        secondaryButton = secondaryButton,
                                        darkIcon = actionContext.streamNamed(LeanplumDismissButtonPopup.DefaultParameters.DARK_ICON.parameter.fieldName)?.toBitmap(),
                                        lightIcon = actionContext.streamNamed(LeanplumDismissButtonPopup.DefaultParameters.LIGHT_ICON.parameter.fieldName)?.toBitmap(),
                                        lowPosition = actionContext.booleanNamed(LeanplumDismissButtonPopup.DefaultParameters.LOW_POSITION.parameter.fieldName),
                                        linkMessage = actionContext.stringNamed(LeanplumDismissButtonPopup.DefaultParameters.LINK_COPY.parameter.fieldName),
                                        linkUrl = actionContext.stringNamed(LeanplumDismissButtonPopup.DefaultParameters.LINK_URL.parameter.fieldName),
                                        primaryButtonResultHandler = LeanplumDismissButtonPopup.DismissButtonResultHandler(actionContext)
                                    )
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                (LeanplumActivityHelper.getCurrentActivity() as? FragmentActivity)?.let {
                    // One-button popup: only the title, message and button copy are required. No
                    // secondary button is passed, and the single-button handler runs the button
                    // action on ACTION.
                    actionContext.stringNamed(LeanplumSingleButtonPopup.DefaultParameters.TITLE.parameter.fieldName)?.let { title ->
                        actionContext.stringNamed(LeanplumSingleButtonPopup.DefaultParameters.MESSAGE.parameter.fieldName)?.let { message ->
                            actionContext.stringNamed(LeanplumSingleButtonPopup.DefaultParameters.BUTTON_COPY.parameter.fieldName)?.let { buttonCopy ->
                                showCrmAlert(
                                    activity = it,
                                    title = title,
                                    message = message,
                                    primaryButton = buttonCopy,
                                    darkIcon = actionContext.streamNamed(LeanplumSingleButtonPopup.DefaultParameters.DARK_ICON.parameter.fieldName)?.toBitmap(),
                                    lightIcon = actionContext.streamNamed(LeanplumSingleButtonPopup.DefaultParameters.LIGHT_ICON.parameter.fieldName)?.toBitmap(),
                                    lowPosition = actionContext.booleanNamed(LeanplumSingleButtonPopup.DefaultParameters.LOW_POSITION.parameter.fieldName),
                                    linkMessage = actionContext.stringNamed(LeanplumSingleButtonPopup.DefaultParameters.LINK_COPY.parameter.fieldName),
                                    linkUrl = actionContext.stringNamed(LeanplumSingleButtonPopup.DefaultParameters.LINK_URL.parameter.fieldName),
                                    primaryButtonResultHandler = LeanplumSingleButtonPopup.SingleButtonResultHandler(actionContext)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
