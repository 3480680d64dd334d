/*
 * Describes one settings row (its Item code, label, icon and badge count) and uses the label's
 * string form as its identity.
 */
package com.tormetor.android.stocks.features.all.settings

import com.tormetor.android.stocks.common.domain.BoxedString
import identity.Identifiable

data class MenuItemIdentifiable(
    val position: Int,
    val label: BoxedString,
    val icon: Int,
    val badgeCount: Int,
) : Identifiable {
    override val id: String
        get() = label.toString()
}
