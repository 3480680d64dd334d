/*
 * Shows a full-width, non-cancelable dialog saying the account is blocked, with a counter of days
 * left until the deletion cut-off read from the user session. onViewCreated wires the primary
 * button to the FAQ screen. It builds a help line whose tail is a clickable span that opens
 * support conversations, and it styles the part of the description that holds the date. onStart
 * resizes the dialog window after the base class has started it.
 */
package com.tormetor.android.stocks.features.all.delayedtin

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.tracking.HiltInjectedFragment
import com.tormetor.android.stocks.common.utils.extension.daysBetween
import com.tormetor.android.stocks.features.all.databinding.FragmentTinAccountBlockedBinding
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import com.tormetor.android.stocks.freshchat.FreshChatHelperImpl
import com.tormetor.android.stocks.ui.viewbinding.viewBindingOf
import app.money.format.MoneyFormatter
import org.joda.time.DateTime
import com.tormetor.android.stocks.user.core.UserSession

/**
 * FreshChatHelperImpl comes in through the constructor but is used through the FreshChatHelper
 * property below, which the clickable span calls.
 */
class TinAccountBlockedDialogFragment(
    private val userSession: UserSession,
    freshChat: FreshChatHelperImpl,
    private val numberFormats: MoneyFormatter,
) : HiltInjectedFragment(R.layout.fragment_tin_account_blocked, 4) {
    val freshChat: FreshChatHelper = freshChat

    private val viewBinding: FragmentTinAccountBlockedBinding
            by viewBindingOf(this, FragmentTinAccountBlockedBinding::bind)

    override fun getTheme(): Int = R.style.Widget_AppTheme_RoundedDialog

    override fun onStart() {
        super.onStart()

        // dialog spans the full width and wraps its content height
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.primaryButton.setOnClickListener {
            startActivity(FaqActivity.createIntent(requireContext()))
        }

        // The text is the label, a space, then the chat support text wrapped in a ClickableSpan,
        // so only that last part opens conversations.
        viewBinding.needHelpText.text =
            buildSpannedString {
                append(getString(R.string.delayed_tin_account_blocked_need_help_label))
                append(" ")
                inSpans(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            freshChat.showConversations(requireActivity())
                        }
                    },
                ) {
                    append(getString(R.string.delayed_tin_account_blocked_chat_support_label))
                }
            }
        // A TextView does not pass taps to a ClickableSpan without LinkMovementMethod, so without
        // this line the support link would not react.
        viewBinding.needHelpText.movementMethod = LinkMovementMethod()

        val now = DateTime.now()
        // A missing user, TIN info or cut-off falls back to the current moment. Any negative day
        // difference is clamped to 0, so the counter never goes below 00.
        val cutOffDate = userSession.user?.delayedTinInfo?.accountDeletedCutOff ?: now
        val daysLeft = now.daysBetween(cutOffDate).coerceAtLeast(0)
        viewBinding.descriptionText.text =
            buildSpannedString {
                append(getString(R.string.delayed_tin_account_blocked_description_part_one))
                append(" ")
                val partTwo =
                    getString(
                        R.string.delayed_tin_account_blocked_description_part_two,
                        numberFormats.dateFormat.dayMonth().print(cutOffDate),
                    )
                // Only part two, which embeds the cut-off formatted as day and month, gets the
                // demi text appearance, and part one keeps the view's default style.
                inSpans(TextAppearanceSpan(requireContext(), R.style.TextAppearance_MaisonDemi_Small)) {
                    append(partTwo)
                }
            }
        // %02d pads to two digits: 5 becomes 05, 12 stays 12, and 100 or more is printed in full.
        viewBinding.daysCounter.setDaysLeft("%02d".format(daysLeft))

        // With this set, back presses and taps outside do not dismiss the dialog.
        isCancelable = false
    }
}
