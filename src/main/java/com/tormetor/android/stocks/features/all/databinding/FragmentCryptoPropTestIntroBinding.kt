/*
 * Binds the test intro layout, resolving its label, its two checkboxes, its hint and error texts
 * and the spinner button once, so the screen reads and updates them as fields.
 */
package com.tormetor.android.stocks.features.all.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton

/** The views of fragment_crypto_prop_test_intro.xml that its screen uses. */
class FragmentCryptoPropTestIntroBinding(
    private val rootView: View,
    @JvmField val label: TextView,
    @JvmField val checkBox: CheckBox,
    @JvmField val hintText: TextView,
    @JvmField val secondCheckBox: CheckBox,
    @JvmField val errorText: TextView,
    @JvmField val spinner: SpinnerButton,
) : ViewBinding {
    /**
     * This is the view passed to bind.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * All six ids must be present under view; the first missing one makes requireViewById
         * throw IllegalArgumentException.
         */
        @JvmStatic
        fun bind(view: View) = FragmentCryptoPropTestIntroBinding(
            view,
            ViewCompat.requireViewById(view, R.id.label),
            ViewCompat.requireViewById(view, R.id.check_box),
            ViewCompat.requireViewById(view, R.id.hint_text),
            ViewCompat.requireViewById(view, R.id.second_check_box),
            ViewCompat.requireViewById(view, R.id.error_text),
            ViewCompat.requireViewById(view, R.id.spinner),
        )

        /**
         * With the defaults the layout is inflated unattached, and the binding's root is the new
         * view.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            bind(inflater.inflate(R.layout.fragment_crypto_prop_test_intro, parent, attachToParent))
    }
}
