/*
 * A RecyclerView adapter that shows one list mixing bank rows and section headers, picking the row
 * type by checking each item's class at run time. YapilyBank items get a bank row whose binding
 * receives the shared YapilyViewModel as well as the bank. AxisLabelFormatter items get a header
 * row whose text is the item's label, resolved with the adapter's context. Any other item type
 * matches neither check.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.binding.SingleTextBinding
import app.binding.YapilyBankBinding
import app.chart.formatting.AxisLabelFormatter
import app.chart.formatting.SectionHeaderViewBinder
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.deposit.YapilyBank

class YapilyBankSelectionAdapter(
    private val context: Context,
    private val viewModel: YapilyViewModel
) : ListDelegationAdapter<List<Any>>() {

    init {
        // The bank delegate is chosen only when the item is a YapilyBank. It inflates with
        // attachToRoot false because RecyclerView attaches item views itself.
        delegatesManager.addDelegate(adapterDelegateViewBinding<YapilyBank, Any, YapilyBankBinding>(
            { inflater, parent ->
                // Inflates the data binding without a binding component
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.layout_yapily_bank_item,
                    parent,
                    false,
                )
            },
            { item, _, _ -> item is YapilyBank },
            block = {
                bind {
                    // Every bank row gets the same view model, so the row layout's bindings act on
                    // the one screen state.
                    binding.viewModel = viewModel
                    binding.setBank(item)
                }
            },
        ))

        delegatesManager.addDelegate(adapterDelegateViewBinding<AxisLabelFormatter, Any, SingleTextBinding>(
            { inflater, parent ->
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.layout_section_header,
                    parent,
                    false,
                )
            },
            { item, _, _ -> item is AxisLabelFormatter },
            block = {
                val viewBinder = SectionHeaderViewBinder().apply {
                    // This block runs once for each view holder that is created, so each header
                    // holder keeps its own binder. Style and margin are set only here; each bind
                    // just changes the text.
                    textAppearance = R.style.TextAppearance_MaisonDemi_Large
                    startMargin = context.resources
                        .getDimension(R.dimen.side_margin)
                        .toInt()
                }
                bind {
                    binding.viewModel = viewBinder
                    // The label is resolved with the context on every bind and turned into a plain
                    // String for the binder.
                    viewBinder.text = item.getLabel(context).toString()
                }
            },
        ))
    }
}
