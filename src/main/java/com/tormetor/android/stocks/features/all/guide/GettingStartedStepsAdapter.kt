package com.tormetor.android.stocks.features.all.guide

import com.tormetor.android.stocks.app.guide.GettingStartedStep
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tormetor.android.stocks.databinding.ItemGettingStartedSectionBinding
import com.tormetor.android.stocks.databinding.ItemGettingStartedStepBinding
import com.tormetor.android.stocks.databinding.ItemGettingStartedVariantStepBinding

class GettingStartedStepsAdapter(val viewModel: GettingStartedViewModel) : i5.a<List<Any>>() {

    init {

        // Accepts only NormalGettingStartedStep items. The variant class is separate, so the two
        // layouts never claim the same item.
        val normalStepItemDelegate = sh.b_2<NormalGettingStartedStep, Any, ItemGettingStartedStepBinding>(
            { layoutInflater, parent -> ItemGettingStartedStepBinding.inflate(layoutInflater, parent, false) },
            { item, _, _ -> item is NormalGettingStartedStep },
            { },
            { parent -> LayoutInflater.from(parent.context) }
        )

        // Matches only the variant class, which is used for the investment-plan card.
        val variantStepItemDelegate = sh.b_2<VariantGettingStartedStep, Any, ItemGettingStartedVariantStepBinding>(
            { layoutInflater, parent -> ItemGettingStartedVariantStepBinding.inflate(layoutInflater, parent, false) },
            { item, _, _ -> item is VariantGettingStartedStep },
            { },
            { parent -> LayoutInflater.from(parent.context) }
        )

        // Headers are not step contracts, so neither step delegate can match them.
        val sectionHeaderAdapterDelegate = sh.b_2<GettingStartedHeader, Any, ItemGettingStartedSectionBinding>(
            { layoutInflater, parent -> ItemGettingStartedSectionBinding.inflate(layoutInflater, parent, false) },
            { item, _, _ -> item is GettingStartedHeader },
            { },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) }
        )

        // Registration order defines the view types: header first, then the step cards.
        f.a(sectionHeaderAdapterDelegate)
        // The step delegates follow the header. Reordering these calls changes the view-type
        // numbering.
        f.a(normalStepItemDelegate)
        f.a(variantStepItemDelegate)
    }
}
