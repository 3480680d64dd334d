package com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.w_2
import app.binding.SingleTextBinding
import app.binding.YapilyBankBinding
import app.chart.formatting.AxisLabelFormatter
import app.chart.formatting.SectionHeaderViewBinder
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.deposit.YapilyBank
import rh.f_2
import sh.b_2

/**
 * Lists two row kinds: bank rows for YapilyBank items and section headers for AxisLabelFormatter
 * items.
 */
class YapilyBankSelectionAdapter(
    private val context: Context,
    private val viewModel: YapilyViewModel
) : f_2() {

    init {
        f.a(b_2(
            { inflater, parent ->
                // Inflates the data binding without a binding component
                w_2.l(
                    inflater,
                    R.layout.layout_yapily_bank_item,
                    parent,
                    false,
                    null
                ) as YapilyBankBinding
            },
            { item, _, _ -> item is YapilyBank },
            {
                // Every bank row binds the same view model that was passed to the adapter.
                bind {
                    binding.viewModel = viewModel
                    binding.setBank(item as YapilyBank)
                }
            },
            { parent -> LayoutInflater.from(parent.context) }
        ))

        f.a(b_2(
            { inflater, parent ->
                w_2.l(
                    inflater,
                    R.layout.layout_section_header,
                    parent,
                    false,
                    null
                ) as SingleTextBinding
            },
            { item, _, _ -> item is AxisLabelFormatter },
            {
                // Created outside bind, so one binder is reused across rebinds and only its text
                // changes per item.
                val viewBinder = SectionHeaderViewBinder().apply {
                    textAppearance = R.style.TextAppearance_MaisonDemi_Large
                    // getDimension returns pixels as a float and toInt truncates, e.g. 16.5
                    // becomes 16.
                    startMargin = context.resources
                        .getDimension(R.dimen.side_margin)
                        .toInt()
                }
                bind {
                    binding.viewModel = viewBinder
                    viewBinder.text = (item as AxisLabelFormatter).getLabel(context).toString()
                }
            },
            { parent -> LayoutInflater.from(parent.context) }
        ))
    }
}
