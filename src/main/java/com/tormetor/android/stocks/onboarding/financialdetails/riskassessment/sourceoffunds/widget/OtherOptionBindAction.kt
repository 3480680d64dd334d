/*
 * Binds the "other" source-of-funds row. On every bind it puts the holder's CheckableItemBindings
 * into the layout and sets the title from the item's topic option. It also installs a click
 * listener that passes the row's item to SourceOfFundsAdapter.onOtherSelected. Payloads are
 * ignored, so each bind is a full rebind.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds.widget

import android.view.View
import com.tormetor.android.stocks.BR
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterDelegateViewHolder
import app.databinding.TextItemBindingBase
import app.item.CheckableItemBindings
import com.tormetor.android.stocks.domain.model.onboarding.OtherSourceOfFund as OtherOptionItem

internal class OtherOptionBindAction(
    private val holder: AdapterDelegateViewHolder<OtherOptionItem, TextItemBindingBase>,
    private val viewBinder: CheckableItemBindings,
    private val adapter: SourceOfFundsAdapter,
) : (List<Any?>) -> Unit {

    override fun invoke(payloads: List<Any?>) {
        (holder.binding as TextItemBindingBase).let { binding ->
            binding.setVariable(BR.viewModel, viewBinder)
            viewBinder.let { checkBox ->
                checkBox.setTitle((holder.item as OtherOptionItem).topicOption.displayName)

                // The listener reads holder.item at click time, not at bind time, so a recycled
                // holder reports the item it currently shows.
                val clickListener =
                    View.OnClickListener { view -> onOtherClick(adapter, holder, view) }

                checkBox.setOnClick(clickListener)
            }
            (holder.binding as TextItemBindingBase).executePendingBindings()
        }
    }

    private companion object {

        @Suppress("UNUSED_PARAMETER")
        fun onOtherClick(
            adapter: SourceOfFundsAdapter,
            holder: AdapterDelegateViewHolder<OtherOptionItem, TextItemBindingBase>,
            view: View,
        ) {
            adapter.onOtherSelected(holder.item)
        }
    }
}
