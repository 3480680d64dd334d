package app.price

import com.tormetor.android.stocks.common.domain.model.money.BigMoney

/**
 * Empty price bound.
 * @property value of the bound.
 */
public data class EmptyPriceBound(override val value: BigMoney) : PriceBound() {
    /**
     * This prints the short label "Empty" instead of the class name.
     */
    override fun toString(): String = "Empty(value=$value)"
}
