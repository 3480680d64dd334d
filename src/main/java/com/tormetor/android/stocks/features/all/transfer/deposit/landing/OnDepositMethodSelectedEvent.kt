/*
 * An event that carries the selected DepositItem, typed as a DepositLandingSection.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing

import com.tormetor.android.stocks.common.domain.model.deposit.DepositItem

data class OnDepositMethodSelectedEvent(
    val depositListItem: DepositItem
) : DepositLandingSection()
