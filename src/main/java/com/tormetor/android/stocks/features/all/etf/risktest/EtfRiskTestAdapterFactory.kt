/*
 * Builds the risk test pager adapter on demand from the fragment's context and view model, so it
 * can be handed around as a plain factory function.
 */
package com.tormetor.android.stocks.features.all.etf.risktest

import android.content.Context

class EtfRiskTestAdapterFactory(private val fragment: EtfRiskTestFragment) : () -> EtfRiskTestViewPagerAdapter {

    override fun invoke(): EtfRiskTestViewPagerAdapter {
        // requireContext throws if the fragment is not attached, so this must only be invoked
        // while it is.
        val context: Context = fragment.requireContext()
        val viewPagerAdapter = EtfRiskTestViewPagerAdapter(
            context = context,
            viewModel = fragment.viewModel,
        )
        return viewPagerAdapter
    }
}
