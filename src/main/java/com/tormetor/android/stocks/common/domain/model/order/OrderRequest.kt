/*
 * Holds the data of an order request and, through its companion, the element serializers that
 * OrderRequestSerializer looks up by index. A secondary constructor splits a UserInput into the
 * quantity or cash amount fields.
 */
package com.tormetor.android.stocks.common.domain.model.order

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import java.math.BigDecimal

@Serializable(with = OrderRequestSerializer::class)
class OrderRequest(
    val type: TradingType,
    val direction: OrderDirection,
    val isin: String,
    val securityType: SecurityType?,
    val price: BigMoney? = null,
    val feeEstimate: BigMoney?,
    val quantity: BigDecimal? = null,
    val cashAmount: BigMoney? = null
) {
    /**
     * Routes userInput.value by runtime type: a BigDecimal fills quantity, a BigMoney fills
     * cashAmount, and any other value leaves both null.
     */
    constructor(
        type: TradingType,
        direction: OrderDirection,
        isin: String,
        securityType: SecurityType?,
        price: BigMoney?,
        feeEstimate: BigMoney?,
        userInput: UserInput
    ) : this(type, direction, isin, securityType, price, feeEstimate, quantity = userInput.value as? BigDecimal, cashAmount = userInput.value as? BigMoney)

    /**
     * Index 6 is a ContextualSerializer with no fallback, so BigDecimal is resolved from the
     * format's SerializersModule at run time and fails if none is registered there.
     */
    companion object {
        // Element serializers by index; null where the serializer picks a fixed one itself
        val serializers: Array<KSerializer<*>?> = arrayOf(
            serializer<TradingType>(),
            serializer<OrderDirection>(),
            null,
            serializer<SecurityType>(),
            null,
            null,
            ContextualSerializer(BigDecimal::class, null, emptyArray()),
            null
        )
    }
}
