/*
 * Binds the failed risk test layout, resolving its title text and continue button once so that
 * callers reach them as fields.
 */
package com.tormetor.android.stocks.features.all.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton

/** The views of fragment_crypto_prop_risk_test_failed.xml that its screen uses. */
class FragmentCryptoPropRiskTestFailedBinding(
    private val rootView: View,
    @JvmField val titleView: TextView,
    @JvmField val continueButton: SpinnerButton,
) : ViewBinding {
    /**
     * This is the root handed to bind.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * requireViewById throws IllegalArgumentException when title_view or continue_button is
         * missing.
         */
        @JvmStatic
        fun bind(view: View) = FragmentCryptoPropRiskTestFailedBinding(
            view,
            ViewCompat.requireViewById(view, R.id.title_view),
            ViewCompat.requireViewById(view, R.id.continue_button),
        )

        /**
         * It inflates without attaching by default, so the returned binding's root is the new
         * layout.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            bind(inflater.inflate(R.layout.fragment_crypto_prop_risk_test_failed, parent, attachToParent))
    }
}
