package com.tormetor.android.stocks.features.all.order

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import java.math.BigDecimal

/** A valid order by shares: its total, tax and fee excluded. */
data class TotalCash(val totalCost: BigMoney) : AsyncOrderBase()

/** A valid order by cash: the quantity it buys. */
data class TotalQuantity(val totalQuantity: BigDecimal) : AsyncOrderBase()

/** More shares than the cash (or the holding) allows; [maxQuantity] is what it allows. */
data class MaxQuantity(val maxQuantity: BigDecimal) : SyncOrderBase()

/** More shares than one order may hold. */
data class ShareLimit(val shareLimit: BigDecimal) : SyncOrderBase()

/** A higher value than one order may have. */
data class ValueLimit(val valueLimit: BigMoney) : SyncOrderBase()

/** Less cash than the fractional minimum, rounded up to whole currency units. */
data class MinimumFractionalAmount(val minimumFractional: BigMoney) : SyncOrderBase()

/** Fewer shares than the minimum order value buys. */
data class MinimumQuantity(val minimumQuantity: BigDecimal) : SyncOrderBase()

/** A sell that would leave less than the minimum remainder. */
data class MinimumRemainder(val minimumRemainder: BigDecimal) : SyncOrderBase()

/** A limit price below the collar's lower bound. */
data class LowerLimitOutcome(val minimum: BigMoney) : SyncOrderBase()
