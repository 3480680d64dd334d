/*
 * Builds a list adapter that draws position rows, a details button row and a crypto disclaimer
 * row, each through its own data-binding delegate chosen by item type. The three delegates are
 * registered once, in the constructor. Only the button delegate captures the view model, so every
 * button row binds to that same instance.
 */
package com.tormetor.android.stocks.features.all.portfolio.position

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.PositionDetailsBinding3
import app.binding.PositionSummaryBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.portfolio.CryptoDisclaimerItem
import identity.Identifiable

class PositionDetailsDelegates(viewModel: PositionDetailsViewModel) : ListDelegationAdapter<List<Identifiable>>() {
    init {
        with(delegatesManager) {
            addDelegate(tabRowDelegate)
            addDelegate(detailsButtonDelegate(viewModel))
            addDelegate(cryptoDisclaimerDelegate)
        }
    }
}

private val tabRowDelegate = adapterDelegateViewBinding<PositionRowItem, Identifiable, PositionSummaryBinding>(
    { inflater, parent -> DataBindingUtil.inflate(inflater, R.layout.layout_position_details_two_row_item, parent, false) }
) {
    bind {
        binding.viewModel = item
        // Forces every binding expression to refresh and applies it at once, so a recycled row
        // shows its new item immediately instead of on a later frame.
        binding.invalidateAll()
        binding.executePendingBindings()
    }
}

private fun detailsButtonDelegate(viewModel: PositionDetailsViewModel) =
    adapterDelegateViewBinding<PositionDetailsButtonItem, Identifiable, PositionDetailsBinding3>(
        { inflater, parent -> DataBindingUtil.inflate(inflater, R.layout.layout_position_details_button_item, parent, false) }
    ) {
        bind {
            binding.viewModel = viewModel
            binding.setPosition(item)
            binding.executePendingBindings()
        }
    }

private val cryptoDisclaimerDelegate = adapterDelegateViewBinding<CryptoDisclaimerItem, Identifiable, ViewDataBinding>(
    { inflater, parent -> DataBindingUtil.inflate(inflater, R.layout.layout_crypto_disclaimer, parent, false) }
) {
    // The disclaimer binds no data, so this only flushes pending bindings.
    bind { binding.executePendingBindings() }
}
