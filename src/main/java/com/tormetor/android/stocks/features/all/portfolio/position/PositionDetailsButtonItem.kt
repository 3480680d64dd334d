/*
 * Holds the label text for the details button row; every instance shares one fixed id.
 */
package com.tormetor.android.stocks.features.all.portfolio.position

import com.tormetor.android.stocks.common.domain.BoxedString
import identity.Identifiable

data class PositionDetailsButtonItem(val text: BoxedString) : Identifiable {
    override val id = "position_details_button_item"
}
