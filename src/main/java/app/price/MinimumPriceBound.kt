package app.price

import com.tormetor.android.stocks.common.domain.model.money.BigMoney

/**
 * Minimum price bound.
 * @property value of the bound.
 */
public data class MinimumPriceBound(override val value: BigMoney) : PriceBound() {
    /**
     * This prints the label "MinimumPrice" instead of the class name.
     */
    override fun toString(): String = "MinimumPrice(value=$value)"
}
