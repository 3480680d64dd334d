/*
 * Stores a toggle callback with one filter; invoking it passes that filter's id to the callback.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import com.tormetor.android.stocks.common.domain.model.asset.ToggleFilter

internal class ItemToggleLambda(
    private val onItemToggle: (String) -> Unit,
    private val filter: ToggleFilter
) : () -> Unit {

    override fun invoke() = onItemToggle(filter.id)
}
