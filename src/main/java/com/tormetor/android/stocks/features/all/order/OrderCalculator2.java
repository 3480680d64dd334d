/*
 * Defines the contract an order calculator implements. It builds a TradingItem from a client order
 * type and user input. It turns configuration, available money, user input, a total and a fee into
 * an OrderOutcome. It also computes a BigMoney amount from an items provider, a configuration and
 * a display type.
 */
package com.tormetor.android.stocks.features.all.order;

import app.price.OrderOutcome;

import com.tormetor.android.stocks.common.domain.model.money.BigMoney;
import com.tormetor.android.stocks.common.domain.model.order.ClientOrderType;
import com.tormetor.android.stocks.common.domain.model.order.Fee;
import com.tormetor.android.stocks.common.domain.model.order.OrderConfiguration;
import com.tormetor.android.stocks.common.domain.model.order.OrderDisplayType;
import com.tormetor.android.stocks.common.domain.model.order.OrderItemsProvider;
import com.tormetor.android.stocks.common.domain.model.order.TradingItem;
import com.tormetor.android.stocks.common.domain.model.order.UserInput;

import java.math.BigDecimal;

public interface OrderCalculator2 {

    /**
     * Interface fields are implicitly public static final, so every implementation sees the same
     * OrderMathConfig.INSTANCE.
     */
    static final OrderMathConfig config = OrderMathConfig.INSTANCE;

    TradingItem createTradingItem(ClientOrderType type, UserInput userInput);

    OrderOutcome createOrder(OrderConfiguration configuration, ClientOrderType type,
                             BigMoney availableAmount, UserInput userInput,
                             BigDecimal totalAmount, Fee fee);

    BigMoney calculateAmount(OrderItemsProvider itemsProvider,
                             OrderConfiguration orderConfiguration,
                             OrderDisplayType displayType,
                             BigMoney availableAmount);
}
