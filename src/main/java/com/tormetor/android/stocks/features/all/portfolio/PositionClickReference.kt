/*
 * Position click handler that passes the tapped AssetItem unchanged to onPositionClick. It is
 * launched in viewModelScope, so the caller returns at once.
 */
package com.tormetor.android.stocks.features.all.portfolio

import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.common.domain.model.asset.AssetItem
import kotlinx.coroutines.launch

class PositionClickReference(
    private val receiver: PortfolioViewModel
) : Function1<AssetItem, Unit> {
    override fun invoke(p0: AssetItem) {
        receiver.viewModelScope.launch {
            receiver.onPositionClick(p0)
        }
    }
}
