/*
 * Wraps the generated binding's bind method as a function object that turns an already inflated
 * root view into the fragment's layout binding.
 */
package com.tormetor.android.stocks.features.all.etf.risktest

import android.view.View
import com.tormetor.android.stocks.features.all.databinding.LayoutEtfRiskTestFragmentBinding

object EtfRiskTestBindingFactory : (View) -> LayoutEtfRiskTestFragmentBinding {

    override fun invoke(view: View): LayoutEtfRiskTestFragmentBinding {
        val bind: (View) -> LayoutEtfRiskTestFragmentBinding = LayoutEtfRiskTestFragmentBinding::bind
        return bind(view)
    }
}
