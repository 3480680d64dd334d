/*
 * Binds one radio row for a topic option. It puts the holder's CheckableItemBindings into the
 * layout, sets the title from the option's display name, and marks the row checked when it equals
 * the adapter's topicOption. A click passes the row's item to
 * SourceOfFundsAdapter.onRadioSelected. Payloads are ignored, so each bind rebinds fully.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds.widget

import android.view.View
import com.tormetor.android.stocks.BR
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterDelegateViewHolder
import app.databinding.AbstractRadioSelectionBinding
import app.item.CheckableItemBindings
import com.tormetor.android.stocks.domain.model.onboarding.StocksTopicOption as TopicOptionItem

internal class RadioOptionBindAction(
    private val holder: AdapterDelegateViewHolder<TopicOptionItem, AbstractRadioSelectionBinding>,
    private val viewBinder: CheckableItemBindings,
    private val adapter: SourceOfFundsAdapter,
) : (List<Any?>) -> Unit {
    override fun invoke(payloads: List<Any?>) {
        (holder.binding as AbstractRadioSelectionBinding).let { binding ->
            binding.setVariable(BR.viewModel, viewBinder)

            viewBinder.let { checkableItemBindings ->
                checkableItemBindings.setTitle((holder.item as TopicOptionItem).topicOption.displayName)
                // A row is checked only while its item equals adapter.topicOption; when that is
                // null, no row is checked. The adapter must rebind rows after a selection changes
                // for the marks to move.
                checkableItemBindings.setChecked(holder.item == adapter.topicOption)

                val clickListener =
                    View.OnClickListener { view -> onRadioClick(adapter, holder, view) }

                checkableItemBindings.setOnClick(clickListener)
            }
            (holder.binding as AbstractRadioSelectionBinding).executePendingBindings()
        }
    }

    private companion object {

        @Suppress("UNUSED_PARAMETER")
        fun onRadioClick(
            adapter: SourceOfFundsAdapter,
            holder: AdapterDelegateViewHolder<TopicOptionItem, AbstractRadioSelectionBinding>,
            view: View,
        ) {
            adapter.onRadioSelected(holder.item)
        }
    }
}
