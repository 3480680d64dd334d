/*
 * Binds one filter to a toggle callback so each invocation reports that filter's id.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import com.tormetor.android.stocks.common.domain.model.asset.ToggleFilter

internal class ItemClickLambda(
    private val onItemToggle: (String) -> Unit,
    private val filter: ToggleFilter
) : () -> Unit {

    override fun invoke() = onItemToggle(filter.id)
}
