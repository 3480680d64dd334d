package app.price

import com.tormetor.android.stocks.common.domain.model.money.BigMoney

/**
 * Maximum price bound.
 * @property value of the bound.
 */
public data class MaximumPriceBound(override val value: BigMoney) : PriceBound() {
    /**
     * This prints the label "MaximumPrice" instead of the class name.
     */
    override fun toString(): String = "MaximumPrice(value=$value)"
}
