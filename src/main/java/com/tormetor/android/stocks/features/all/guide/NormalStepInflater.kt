/*
 * Inflates the normal step layout through data binding and returns its typed binding.
 */
package com.tormetor.android.stocks.features.all.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.GettingStartedStepBinding
import com.tormetor.android.stocks.R

internal object NormalStepInflater : (
    LayoutInflater, ViewGroup
) -> GettingStartedStepBinding {
    /**
     * Passing false keeps the row detached, so the parent only supplies layout params. The null
     * binding component selects the default data binding component.
     */
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): GettingStartedStepBinding = DataBindingUtil.inflate(
        layoutInflater,
        R.layout.layout_getting_started_guide_item,
        root,
        false,
        null
    )
}
