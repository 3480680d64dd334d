/*
 * Decides what the Back button does for an activity: it either shows a close-confirmation dialog,
 * or hands Back to a GuestModeHandler or a plain callback. setupBackCallback picks the route from
 * the DISCLAIMER_ON_CLOSE flag. When that flag is on, the registered callback calls
 * showCloseDisclaimerDialog, which builds the dialog through the injected fragment factory. It
 * gives the dialog a view state holding the callback and the default back action.
 */
package com.tormetor.android.stocks.onboarding.leanplum

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.tormetor.android.stocks.common.account.AccountFeatureMarker
import com.tormetor.android.stocks.common.account.FeatureFlag
import com.tormetor.android.stocks.common.app.onboarding.GuestModeHandler
import com.tormetor.android.stocks.onboarding.dialog.BackPressedCallback
import com.tormetor.android.stocks.onboarding.dialog.CloseDisclaimerDialogFragment
import com.tormetor.android.stocks.onboarding.dialog.DefaultBackCallback
import com.tormetor.android.stocks.onboarding.dialog.GuestModeHandlerViewState
import disclaimer.CloseDisclaimerHandler
import app.ui2.ProvidingFragmentFactory

class CloseDisclaimerHandlerImpl(
    override val featureFlagProvider: AccountFeatureMarker,
    private val fragmentFactory: ProvidingFragmentFactory
) : CloseDisclaimerHandler
{
    override fun setupBackCallback(
        activity: AppCompatActivity,
        handler: GuestModeHandler?,
        back: (() -> Unit)?
    ) {

        // The flag is read once at setup, so the chosen route stays for this registration even if
        // the flag changes later.
        val isDisclaimerOnAppCloseEnabled =
            featureFlagProvider.isEnabled(FeatureFlag.AbFlag.DISCLAIMER_ON_CLOSE)

        if(isDisclaimerOnAppCloseEnabled){
            // Passing the activity as lifecycle owner ties the callback to it, so it is removed
            // when the activity is destroyed. The callback passes itself so the dialog state can
            // hold it.
            activity.onBackPressedDispatcher.addCallback(
                activity,
                object : BackPressedCallback(){
                    override fun handleOnBackPressed() {
                        // show dialog
                        showCloseDisclaimerDialog(
                            activity,
                            handler,
                            back,
                            this
                        )
                    }
                })
        }else{
            if(handler!=null){
                handler.setupBackPressed(activity, back)
            }else{
                // Without a handler, Back only runs the given action. When back is null the press
                // is consumed and nothing else happens.
                activity.onBackPressedDispatcher.addCallback(
                    activity
                ){
                    back?.invoke()
                }
            }
        }
    }

    override fun showCloseDisclaimerDialog(
        activity: AppCompatActivity,
        handler: GuestModeHandler?,
        back: (() -> Unit)?,
        backCallback: BackPressedCallback?) {
            val disclaimerDialog =
                fragmentFactory.instantiate(
                    activity.classLoader,
                    CloseDisclaimerDialogFragment::class.java.name
                ) as CloseDisclaimerDialogFragment

                // Only whether a handler exists is passed, not the handler itself. The back lambda
                // is wrapped as a DefaultBackCallback, or is null when absent.
                val viewState = GuestModeHandlerViewState(
                    handler!=null,
                    backCallback,
                    if(back!=null) object: DefaultBackCallback(){
                        override fun defaultBack() {
                            back.invoke()
                        }
                    } else null)

                disclaimerDialog.arguments = bundleOf(
                    "CloseDisclaimerViewState" to viewState)

                disclaimerDialog.show(
                    activity.supportFragmentManager,
                    "CloseDisclaimerDialogFragment")
            }
}
