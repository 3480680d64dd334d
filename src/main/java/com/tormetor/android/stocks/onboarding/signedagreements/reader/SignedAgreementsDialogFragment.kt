/*
 * Shows a bottom sheet listing the agreements passed in the fragment arguments, lets the user
 * check them, and reports a result when they continue. A lazily built adapter holds the items, and
 * its check callback pushes the "all checked" flag into the bindings object that the layout's
 * viewModel variable points at. viewBinder is assigned in onViewCreated, which runs before
 * onResume reads it. Only the continue action produces a result.
 */
package com.tormetor.android.stocks.onboarding.signedagreements.reader

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import com.tormetor.android.stocks.BR
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.BaseBottomSheetDialog
import com.tormetor.android.stocks.common.app.alert.setDialogResult
import com.tormetor.android.stocks.common.domain.model.onboarding.IdentifiableAgreement
import com.tormetor.android.stocks.onboarding.kyc.agreements.widget.AgreementsAdapter
import com.tormetor.android.stocks.onboarding.kyc.agreements.widget.AgreementsWidgetBindings
import com.tormetor.android.stocks.ui.viewbinding.viewBindingOf
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractAgreementsBinding

class SignedAgreementsDialogFragment : BaseBottomSheetDialog(R.layout.fragment_signed_agreements) {

    /**
     * The !! throws if the inflated layout has no data binding attached.
     */
    private val binding by viewBindingOf(this) { view -> DataBindingUtil.bind<AbstractAgreementsBinding>(view)!! }

    // Null when the fragment has no arguments; a missing list in present arguments is an error.
    private val agreements: List<IdentifiableAgreement>? by lazy {
        arguments?.let { args ->
            requireNotNull(
                BundleCompat.getParcelableArrayList(args, ARGS_AGREEMENTS, IdentifiableAgreement::class.java)
            ) {
                "Expected $ARGS_AGREEMENTS to have non-null ${Int::class.simpleName}"
            }
        }
    }

    private val adapter by lazy {
        AgreementsAdapter(requireContext()) { onAgreementCheck() }
    }

    private lateinit var viewBinder: AgreementsWidgetBindings

    override fun onResume() {
        super.onResume()
        // Items are submitted only while the adapter is empty, so coming back to the fragment does
        // not resubmit the argument list over the current items.
        if (adapter.state.items.isNullOrEmpty()) {
            // With no arguments, agreements is null and an empty list is submitted.
            adapter.submitItems(agreements.orEmpty())
        }
        // Recomputed on each resume so the bound flag matches the adapter's current check state.
        viewBinder.setAreAllAgreementsChecked(adapter.areAllAgreementsChecked())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinder = AgreementsWidgetBindings(::onContinueClick).apply {
            setAgreementsAdapter(this@SignedAgreementsDialogFragment.adapter)
        }
        binding.setVariable(BR.viewModel, viewBinder)
        dialog?.run {
            setOnShowListener(BottomSheetExpandListener())
        }
    }

    /**
     * Called by the adapter on every check change.
     */
    private fun onAgreementCheck() {
        viewBinder.setAreAllAgreementsChecked(adapter.areAllAgreementsChecked())
    }

    private fun onContinueClick() {
        // Sends RESULT_OK under CONTINUE_AGREEMENTS_REQUEST.
        setDialogResult(this, CONTINUE_AGREEMENTS_REQUEST, Activity.RESULT_OK)
    }

    companion object {
        /**
         * Bundle key the agreements list is read from.
         */
        private const val ARGS_AGREEMENTS = "ARGS_AGREEMENTS"
        private const val CONTINUE_AGREEMENTS_REQUEST = "CONTINUE_AGREEMENTS_REQUEST"
    }
}
