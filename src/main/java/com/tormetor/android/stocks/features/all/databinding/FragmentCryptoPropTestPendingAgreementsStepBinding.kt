/*
 * Binds the pending agreements step layout, whose continue button is a plain Button rather than a
 * SpinnerButton.
 */
package com.tormetor.android.stocks.features.all.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.tormetor.android.stocks.R

/** The views of fragment_crypto_prop_test_pending_agreements_step.xml that its screen uses. */
class FragmentCryptoPropTestPendingAgreementsStepBinding(
    private val rootView: View,
    @JvmField val continueButton: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * This throws IllegalArgumentException if continue_button is missing from view.
         */
        @JvmStatic
        fun bind(view: View) = FragmentCryptoPropTestPendingAgreementsStepBinding(
            view,
            ViewCompat.requireViewById(view, R.id.continue_button),
        )

        /**
         * When attachToParent is true, LayoutInflater.inflate returns parent, so the binding then
         * takes parent as its root.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            bind(inflater.inflate(R.layout.fragment_crypto_prop_test_pending_agreements_step, parent, attachToParent))
    }
}
