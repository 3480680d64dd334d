/*
 * Binds the crypto test's host layout, exposing the ViewPager2 that holds its pages.
 */
package com.tormetor.android.stocks.features.all.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.tormetor.android.stocks.R

/** The views of fragment_crypto_prop_test.xml that its screen uses. */
class FragmentCryptoPropTestBinding(
    private val rootView: View,
    @JvmField val pager: ViewPager2,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * This throws IllegalArgumentException when R.id.pager is absent.
         */
        @JvmStatic
        fun bind(view: View) = FragmentCryptoPropTestBinding(
            view,
            ViewCompat.requireViewById(view, R.id.pager),
        )

        /**
         * The binding is built from whatever view inflate returns, which is parent itself when
         * attachToParent is true.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            bind(inflater.inflate(R.layout.fragment_crypto_prop_test, parent, attachToParent))
    }
}
