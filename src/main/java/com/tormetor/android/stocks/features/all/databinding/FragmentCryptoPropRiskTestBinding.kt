/*
 * Gives the risk test screen typed access to its three question radio groups and the continue
 * button, all found once when the layout is bound.
 */
package com.tormetor.android.stocks.features.all.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton

/** The views of fragment_crypto_prop_risk_test.xml that its screen uses. */
class FragmentCryptoPropRiskTestBinding(
    private val rootView: View,
    @JvmField val question1: RadioGroup,
    @JvmField val question2: RadioGroup,
    @JvmField val question3: RadioGroup,
    @JvmField val continueButton: SpinnerButton,
) : ViewBinding {
    /**
     * Returns the view that bind received.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * This fails with IllegalArgumentException if any of the four ids is not under view.
         */
        @JvmStatic
        fun bind(view: View) = FragmentCryptoPropRiskTestBinding(
            view,
            ViewCompat.requireViewById(view, R.id.question1),
            ViewCompat.requireViewById(view, R.id.question2),
            ViewCompat.requireViewById(view, R.id.question3),
            ViewCompat.requireViewById(view, R.id.continue_button),
        )

        /**
         * With attachToParent set to true, LayoutInflater.inflate returns parent, so the binding's
         * root and its lookups then start from parent.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            bind(inflater.inflate(R.layout.fragment_crypto_prop_risk_test, parent, attachToParent))
    }
}
