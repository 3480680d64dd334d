/*
 * Shows a full-width dialog about a suspended account, with the days left until the suspension
 * cut-off read from the user session. onViewCreated gives both buttons a
 * DialogButtonClickListener: one opens TIN input and dismisses, and the other only dismisses. It
 * builds a read-more line whose clickable tail logs a CRM event and opens the FAQ. It also
 * highlights the day count inside the description, next to a zero-padded counter.
 */
package com.tormetor.android.stocks.features.all.delayedtin

import android.os.Bundle
import android.text.Spanned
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
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.crm.LeanplumManagerType
import com.tormetor.android.stocks.crm.trackGeneral
import com.tormetor.android.stocks.features.all.databinding.FragmentTinAccountSuspendedBinding
import com.tormetor.android.stocks.ui.viewbinding.viewBindingOf
import org.joda.time.DateTime
import com.tormetor.android.stocks.user.core.UserSession

/**
 * LeanplumManagerImpl comes in through the constructor but is used through the CrmEventListener
 * property below, on which trackGeneral is called.
 */
class TinAccountSuspendedDialogFragment(
    private val userSession: UserSession,
    crm: LeanplumManagerImpl,
) : HiltInjectedFragment(R.layout.fragment_tin_account_suspended, 5) {
    val crm: CrmEventListener = crm

    private val viewBinding: FragmentTinAccountSuspendedBinding
            by viewBindingOf(this, FragmentTinAccountSuspendedBinding::bind)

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

        // Action 0 starts DelayedTinInputActivity and then dismisses, while action 1, like any
        // value other than 0, only dismisses.
        viewBinding.enterTinButton.setOnClickListener(DialogButtonClickListener(this, 0))
        viewBinding.closeButton.setOnClickListener(DialogButtonClickListener(this, 1))

        viewBinding.readMoreText.text =
            buildSpannedString {
                append(getString(R.string.delayed_tin_account_suspended_read_more))
                append(" ")
                inSpans(
                    object : ClickableSpan() {
                        // The CRM event is tracked first, then the FAQ screen is started.
                        override fun onClick(widget: View) {
                            crm.trackGeneral(LeanplumManagerType.DELAYED_TIN_CLICKED)
                            startActivity(FaqActivity.createIntent(requireContext()))
                        }
                    },
                ) {
                    append(getString(R.string.delayed_tin_account_suspended_read_more_cta))
                }
            }
        // Without this movement method, the ClickableSpan above would never receive taps.
        viewBinding.readMoreText.movementMethod = LinkMovementMethod()

        val now = DateTime.now()
        // The fallback to the current moment and the clamping at 0 match the blocked dialog, but
        // here the suspension cut-off is used.
        val cutOffDate = userSession.user?.delayedTinInfo?.accountSuspendedCutOff ?: now
        val daysLeft = now.daysBetween(cutOffDate).coerceAtLeast(0)
        viewBinding.descriptionText.text =
            buildSpannedString {
                // The day count goes into the string unpadded, and its first occurrence is
                // searched to place the style. For example, if 7 days are left and the formatted
                // text has 7 at index 20, the span covers index 20 up to 21. INCLUSIVE_EXCLUSIVE
                // widens the span for text inserted at its start but not at its end.
                val part = "$daysLeft"
                val description = getString(R.string.delayed_tin_account_suspended_enter_your_tin_description, part)
                append(description)
                val startIndex = description.indexOf(part)
                setSpan(
                    TextAppearanceSpan(requireContext(), R.style.TextAppearance_MaisonDemi_Small),
                    startIndex,
                    startIndex + part.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                )
            }

        // Unlike the description, the counter is zero-padded, so 7 days show as 07.
        viewBinding.daysCounter.setDaysLeft("%02d".format(daysLeft))
    }
}
