/*
 * Inflates a PositionDetailsBinding3 with the supplied inflater, using parent only for layout
 * parameters.
 */
package com.tormetor.android.stocks.features.all.portfolio.position

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.PositionDetailsBinding3

object PositionDetailsButtonInflater : (LayoutInflater, ViewGroup) -> PositionDetailsBinding3 {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): PositionDetailsBinding3 {
        // With attachToRoot false, the caller adds the returned root view to a parent.
        return PositionDetailsBinding3.inflate(layoutInflater, parent, false)
    }

}
