package app.price

import com.tormetor.android.stocks.common.domain.model.money.BigMoney

/**
 * The result of checking an order or a plan amount against its limits. [isValid] tells whether it
 * may go ahead.
 */
abstract class OrderOutcome(val isValid: Boolean)

/**
 * A plan amount checked against its bounds: empty, below the minimum or above the maximum, or
 * [OrderOutcomes.Valid].
 */
sealed class PriceBound(isValid: Boolean = false) : OrderOutcome(isValid) {
    open val value: BigMoney? get() = null
}

object OrderOutcomes {
    /** The amount lies within its bounds. */
    object Valid : PriceBound(true)
}
