/*
 * Dispatches a tapped text link to one of several screens, picked by an integer type code. The
 * caller passes the screen object together with the code, and onClick casts that object to the one
 * class the code expects before opening login, support chat or an FAQ link from it. Nothing but
 * these casts ties a code to its screen class. updateDrawState uses the same code to decide
 * whether the link keeps its underline.
 */
package com.tormetor.android.stocks.features.all.common

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.tormetor.android.stocks.features.all.delayedtin.TinAccountBlockedDialogFragment
import com.tormetor.android.stocks.features.all.delayedtin.TinAccountSuspendedDialogFragment
import com.tormetor.android.stocks.features.all.login.LoginActivity
import com.tormetor.android.stocks.features.all.renravo.ConfirmAccountInfoActivity
import com.tormetor.android.stocks.features.all.renravo.KycConfirmationActivity
import com.tormetor.android.stocks.features.all.tabbar.TabBarActivity
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.YapilyBankSelectionActivity
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.consent.YapilyConsentActivity
import com.tormetor.android.stocks.freshchat.SupportTopic
import com.tormetor.android.stocks.onboarding.BaseOnboardingInformationActivity
import com.tormetor.android.stocks.onboarding.proofofid.ProofOfIdActivity
import com.tormetor.android.stocks.onboarding.taxnumber.SkipTinConfirmationDialogFragment
import app.onboarding3.ConfigKeys
import app.ui.inputfilter.OnceValue

/**
 * Clickable span whose action depends on [type]; [actionClickView] is the screen the action runs on.
 */
class ActionClickableSpan(
    private val actionClickView: Any,
    private val type: Int,
) : ClickableSpan() {

    /**
     * A code paired with the wrong screen object fails here, at tap time, with a
     * ClassCastException from the cast in that branch.
     */
    override fun onClick(widget: View) {
        when (type) {
            0 -> {
                // Type 0 gets to the activity through the welcome card fragment's event handler,
                // so this works only when that fragment is hosted by a TabBarActivity.
                val context = (actionClickView as WelcomeCardFragment).welcomeCardEventHandler as TabBarActivity
                context.startActivity(LoginActivity.getIntent(context))
            }

            1 -> {
                val fragment = actionClickView as TinAccountBlockedDialogFragment
                fragment.freshChat.showConversations(fragment.requireContext())
            }

            2 -> {
                val intent = Intent(Intent.ACTION_VIEW)
                val fragment = actionClickView as TinAccountSuspendedDialogFragment
                // The config value is cast to String, so a missing or non-String value throws
                // before any browser intent is started.
                intent.data = Uri.parse(fragment.crm.resolveValue(ConfigKeys.delayedTinFaq) as String)
                fragment.startActivity(intent)
            }

            3 -> {
                val activity = actionClickView as ConfirmAccountInfoActivity
                // Types 3 and 4 open the same AnnualData support topic and differ only in the
                // activity class they cast to.
                activity.freshChatHelper.showTopicConversations(activity, SupportTopic.AnnualData)
            }

            4 -> {
                val activity = actionClickView as KycConfirmationActivity
                activity.freshChatHelper.showTopicConversations(activity, SupportTopic.AnnualData)
            }

            5 -> {
                val activity = actionClickView as YapilyBankSelectionActivity
                activity.viewModel.onChatClick()
            }

            6 -> {
                (actionClickView as YapilyConsentActivity).viewModel.onFaqClick()
            }

            7 -> {
                val activity = actionClickView as BaseOnboardingInformationActivity
                activity.freshChatHelper.showConversations(activity)
            }

            8 -> {
                val activity = actionClickView as ProofOfIdActivity
                activity.freshChatHelper.showConversations(activity)
            }

            else -> {
                val intent = Intent(Intent.ACTION_VIEW)
                // Every code outside 0 to 8, including 9, ends up here. The bare cast smart-casts
                // actionClickView for the next two lines, which open the same delayedTinFaq link
                // as type 2.
                actionClickView as SkipTinConfirmationDialogFragment
                intent.data = Uri.parse(actionClickView.crmManager.resolveValue(ConfigKeys.delayedTinFaq) as String)
                actionClickView.startActivity(intent)
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // super applies the default link styling first. The underline is cleared only for the
        // listed codes, so types 0, 3 and 4 stay underlined.
        super.updateDrawState(ds)
        when (type) {
            1, 2, 5, 6, 7, 8, 9 -> ds.isUnderlineText = false
        }
    }
}
