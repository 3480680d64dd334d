/*
 * Provides the bottom sheet shown after a "no" answer. Its continue button posts an empty result
 * under REQUEST_ON_CONTINUE, and the question activity listens for that result.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.investing

import android.os.Bundle
import android.view.View
import com.tormetor.android.stocks.onboarding.databinding.FragmentStartInvestingBinding
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.BaseBottomSheetDialog
import com.tormetor.android.stocks.common.app.alert.setDialogResult
import com.tormetor.android.stocks.ui.viewbinding.viewBinding

class StartInvestingFragment : BaseBottomSheetDialog(R.layout.fragment_start_investing) {

    private val viewBinding by viewBinding(FragmentStartInvestingBinding::bind)
    private lateinit var viewBinder: InvestingActionBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click callback is wired only after the view exists, since the binding is created
        // from that view.
        viewBinder = InvestingActionBinding(::onContinueClick)
        viewBinding.apply {
            clickCallback = viewBinder
        }
    }

    private fun onContinueClick() {
        // The key must match the listener in PreviousInvestmentsQuestionActivity. The payload is
        // empty because only the event matters.
        setDialogResult(this, "REQUEST_ON_CONTINUE", "")
    }
}
