/*
 * Shows the guide's sections in a RecyclerView as one flat list of section headers and step cards.
 * Each row type has its own delegate, picked by an instance check on the item. Every delegate
 * inflates its layout through DataBindingUtil and gives the binding the shared view model, so rows
 * can call back into it. submitList flattens the sections into that list and redraws it.
 */
package com.tormetor.android.stocks.features.all.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.GettingStartedBinding2
import app.binding.GettingStartedBinding3
import app.binding.GettingStartedStepBindingBase
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import com.tormetor.android.stocks.R

class GettingStartedStepsAdapter(val viewModel: GettingStartedViewModel) : ListDelegationAdapter<List<Any>>() {

    init {

        // Standard step cards: binds the view model and step, then executes pending bindings so
        // the row is filled before it is laid out.
        val normalStepItemDelegate = DslViewBindingListAdapterDelegate<NormalGettingStartedStep, Any, GettingStartedBinding2>(
            { layoutInflater, parent -> DataBindingUtil.inflate(layoutInflater, R.layout.layout_getting_started_guide_item, parent, false) },
            { item, _, _ -> item is NormalGettingStartedStep },
            { bind { binding.viewModel = viewModel; binding.setStep(item); binding.executePendingBindings() } },
            { parent -> LayoutInflater.from(parent.context) }
        )

        // Same binding flow as the standard card, with the variant layout and base binding type.
        val variantStepItemDelegate = DslViewBindingListAdapterDelegate<VariantGettingStartedStep, Any, GettingStartedStepBindingBase>(
            { layoutInflater, parent -> DataBindingUtil.inflate(layoutInflater, R.layout.layout_getting_started_guide_variant_item, parent, false) },
            { item, _, _ -> item is VariantGettingStartedStep },
            { bind { binding.viewModel = viewModel; binding.setStep(item); binding.executePendingBindings() } },
            { parent -> LayoutInflater.from(parent.context) }
        )

        // Headers set the view model and header but do not call executePendingBindings, so their
        // values land on the next binding pass rather than at once.
        val sectionHeaderAdapterDelegate = DslViewBindingListAdapterDelegate<GettingStartedSectionHeader, Any, GettingStartedBinding3>(
            { layoutInflater, parent -> DataBindingUtil.inflate(layoutInflater, R.layout.layout_getting_started_section_header, parent, false) },
            { item, _, _ -> item is GettingStartedSectionHeader },
            { bind { binding.mViewModel = viewModel; binding.setSectionHeader(item) } },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) }
        )

        // Registration order defines the view types: header first, then the step cards.
        delegatesManager.addDelegate(sectionHeaderAdapterDelegate)
        delegatesManager.addDelegate(normalStepItemDelegate)
        delegatesManager.addDelegate(variantStepItemDelegate)
    }

    /** Each section's header, followed by its steps while the section is expanded. */
    fun submitList(sections: List<GettingStartedSection>) {
        // Sections A (expanded, steps a1 and a2) and B (collapsed) flatten to [A header, a1, a2, B
        // header]. A collapsed section keeps only its header.
        items = sections.flatMap { listOf(it.header) + if (it.header.isExpanded) it.items else emptyList() }
        // There is no diffing, so any change rebinds every visible row.
        notifyDataSetChanged()
    }
}
