/*
 * Binds the terms and conditions intro layout, whose only referenced view is its continue button.
 */
package com.tormetor.android.stocks.features.all.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton

/** The views of fragment_crypto_prop_terms_conditions_intro.xml that its screen uses. */
class FragmentCryptoPropTermsConditionsIntroBinding(
    private val rootView: View,
    @JvmField val continueButton: SpinnerButton,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * This throws IllegalArgumentException if continue_button is not in the view's hierarchy.
         */
        @JvmStatic
        fun bind(view: View) = FragmentCryptoPropTermsConditionsIntroBinding(
            view,
            ViewCompat.requireViewById(view, R.id.continue_button),
        )

        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            bind(inflater.inflate(R.layout.fragment_crypto_prop_terms_conditions_intro, parent, attachToParent))
    }
}
