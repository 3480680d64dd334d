/*
 * Returns the given fragment on every call, for use as a view model owner producer.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext

import androidx.fragment.app.Fragment

class ViewModelsDefault1(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
