/*
 * Wraps one inflated additional-agreement layout: inflate or bind resolves the progress bar,
 * content view, checkbox, agreement text and confirm button once, and the screen then works
 * through these fields.
 */
package com.tormetor.android.stocks.features.all.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton

/** The views of fragment_crypto_additional_agreement.xml that its screen uses. */
class FragmentCryptoAdditionalAgreementBinding(
    private val rootView: View,
    @JvmField val progressBar: ProgressBar,
    @JvmField val content: View,
    @JvmField val agreementCheckbox: CheckBox,
    @JvmField val agreementText: TextView,
    @JvmField val confirmButton: SpinnerButton,
) : ViewBinding {
    /**
     * This is the view given to bind, which is the new layout's root unless inflate attached it to
     * a parent.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Each lookup throws IllegalArgumentException when its id is absent under view, so all
         * five views must exist.
         */
        @JvmStatic
        fun bind(view: View) = FragmentCryptoAdditionalAgreementBinding(
            view,
            ViewCompat.requireViewById(view, R.id.progress_bar),
            ViewCompat.requireViewById(view, R.id.content),
            ViewCompat.requireViewById(view, R.id.agreement_checkbox),
            ViewCompat.requireViewById(view, R.id.agreement_text),
            ViewCompat.requireViewById(view, R.id.confirm_button),
        )

        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            bind(inflater.inflate(R.layout.fragment_crypto_additional_agreement, parent, attachToParent))
    }
}
