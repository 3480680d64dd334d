/*
 * Inflates the section header layout through data binding and returns its typed binding.
 */
package com.tormetor.android.stocks.features.all.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.GettingStartedSectionBinding
import com.tormetor.android.stocks.R

internal object SectionHeaderInflater : (
    LayoutInflater, ViewGroup
) -> GettingStartedSectionBinding {
    /**
     * Passing false keeps the header detached, so the parent only supplies layout params. The null
     * binding component selects the default data binding component.
     */
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): GettingStartedSectionBinding = DataBindingUtil.inflate(
        layoutInflater,
        R.layout.layout_getting_started_section_header,
        root,
        false,
        null
    )
}
