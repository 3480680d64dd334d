/*
 * Inflates the variant step layout through data binding and returns it typed as
 * GettingStartedStepBindingBase.
 */
package com.tormetor.android.stocks.features.all.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.GettingStartedStepBindingBase
import com.tormetor.android.stocks.R

internal object VariantStepInflater : (
    LayoutInflater, ViewGroup
) -> GettingStartedStepBindingBase {
    /**
     * Passing false keeps the row detached, so the parent only supplies layout params. The null
     * binding component selects the default data binding component.
     */
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): GettingStartedStepBindingBase = DataBindingUtil.inflate(
        layoutInflater,
        R.layout.layout_getting_started_guide_variant_item,
        root,
        false,
        null
    )
}
