/*
 * Returns the fixed fragment each time, for use as an owner producer.
 */
package com.tormetor.android.stocks.features.all.etf.risktest

import androidx.fragment.app.Fragment

class ViewModelFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
