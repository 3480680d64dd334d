package com.tormetor.android.stocks.features.all.portfolio.position

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import identity.Identifiable

class PositionDetailsDelegates(viewModel: PositionDetailsViewModel) : ListDelegationAdapter<List<Identifiable>>() {
    init {
        // addDelegate assigns view types in call order, so reordering these changes the view type
        // numbers.
        with(delegatesManager) {
            addDelegate(tabRowDelegate)
            addDelegate(detailsButtonDelegate(viewModel))
            addDelegate(cryptoDisclaimerDelegate)
        }
    }
}
