/*
 * Inflates a PositionSummaryBinding with the supplied inflater, using parent only for layout
 * parameters.
 */
package com.tormetor.android.stocks.features.all.portfolio.position

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.PositionSummaryBinding

object PositionTabRowInflater : (LayoutInflater, ViewGroup) -> PositionSummaryBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): PositionSummaryBinding {
        // attachToRoot false leaves adding the root view to the caller.
        return PositionSummaryBinding.inflate(layoutInflater, parent, false)
    }

}
