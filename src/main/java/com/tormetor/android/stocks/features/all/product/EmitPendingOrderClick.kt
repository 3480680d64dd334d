/*
 * Emits a LaunchOrderDetails request for the given order on the view model's chartRequests.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.model.order.SecurityOrder

internal suspend fun ProductProfileViewModel.emitPendingOrderClick(securityOrder: SecurityOrder) {
    chartRequests.emit(LaunchOrderDetails(securityOrder))
}
