/*
 * Describes an order to submit for one ISIN, carrying either a share quantity or a cash amount.
 */
package com.tormetor.android.stocks.domain.model.order

import com.tormetor.android.stocks.domain.model.money.BigMoney
import java.math.BigDecimal

class OrderRequest(
        val type: TradingType,
        val direction: OrderDirection,
        val isin: String,
        val price: BigMoney? = null,
        val feeEstimate: BigMoney?,
        val quantity: BigDecimal? = null,
        val cashAmount: BigMoney? = null) {

      /**
       * Routes UserInput.value by its runtime type: a BigDecimal fills quantity, a BigMoney fills
       * cashAmount, and any other type leaves both null.
       */
      constructor(type: TradingType, direction: OrderDirection, isin: String, price: BigMoney?, feeEstimate: BigMoney?, userInput: UserInput) : this(type, direction, isin, price, feeEstimate, userInput.value as? BigDecimal, userInput.value as? BigMoney)
    }
