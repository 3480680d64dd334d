/*
 * Defines three fixed, three-entry lists of order type selector items built from hardcoded plain
 * strings, always ordered market, today-only limit, then zero-commission. The lists differ only in
 * the zero-commission entry: standardItems gives it the usual description, unavailableItems swaps
 * in a not-supported description and an UnavailableOrderType tag, and remainingOrdersItems adds a
 * plural-resource extra description. In each list the trailing boolean is true only for the market
 * entry. Arrays.asList yields fixed-size lists, so add or remove throws
 * UnsupportedOperationException, while set writes through to the backing array and changes the
 * list for every caller.
 */
package com.tormetor.android.stocks.features.all.order.typeselector;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.common.domain.BoxedString;
import com.tormetor.android.stocks.common.domain.model.order.OrderDisplayType;
import java.util.Arrays;

import java.util.List;

/**
 * The order type selector list items, constructed locally.
 */
public abstract class OrderTypeSelectorItems {

    /**
     * The default selector items when all of them are available.
     */
    public static final List standardItems =
            Arrays.asList(new OrderTypeItem[]{
                    new OrderTypeItem(
                            OrderDisplayType.MARKET,
                            new BoxedString.Plain("Market Buy"),
                            new BoxedString.Plain("We'll execute your order immediately at the best current market price."),
                            OrderTypeLimitItem.INSTANCE,
                            true
                    ),
                    new OrderTypeItem(
                            OrderDisplayType.LIMIT_ORDER_1D,
                            new BoxedString.Plain("Limit Buy (today only)"),
                            new BoxedString.Plain("Set your price, we\u2019ll automatically execute the order if it hits. Valid until 17:30."),
                            OrderTypeLimitItem.INSTANCE,
                            false
                    ),
                    new OrderTypeItem(
                            OrderDisplayType.BASIC,
                            new BoxedString.Plain("Zero Buy"),
                            new BoxedString.Plain("Pay zero commission. This order executes today after 16:00"),
                            OrderTypeLimitItem.INSTANCE,
                            false
                    )
            });

    /**
     * Same entries as standardItems except the zero-commission one, whose tag slot holds an
     * UnavailableOrderType carrying a string resource id instead of the OrderTypeLimitItem
     * singleton. That makes it distinguishable by type, and two such tags are equal whenever their
     * resource ids match.
     */
    public static final List unavailableItems = Arrays.asList(new OrderTypeItem[]{
            new OrderTypeItem(
                    OrderDisplayType.MARKET,
                    new BoxedString.Plain("Market Buy"),
                    new BoxedString.Plain("We'll execute your order immediately at the best current market price."),
                    OrderTypeLimitItem.INSTANCE,
                    true
            ),
            new OrderTypeItem(
                    OrderDisplayType.LIMIT_ORDER_1D,
                    new BoxedString.Plain("Limit Buy (today only)"),
                    new BoxedString.Plain("Set your price, we\u2019ll automatically execute the order if it hits. Valid until 17:30."),
                    OrderTypeLimitItem.INSTANCE,
                    false
            ),
            new OrderTypeItem(
                    OrderDisplayType.BASIC,
                    new BoxedString.Plain("Zero Buy"),
                    new BoxedString.Plain("This order type is not supported for this product."),
                    new UnavailableOrderType(R.string.order_type_selector_unavailable_tag),
                    false
            )
    });

    /**
     * Same entries as standardItems, but the zero-commission item uses the constructor that takes
     * an extra BoxedString before the tag: a WithArguments value pointing at a plural resource
     * with the numbers 2 and 2. The resulting text therefore depends on how that plural resolves
     * for those values; the other two items omit this argument.
     */
    public static final List remainingOrdersItems = Arrays.asList(new OrderTypeItem[]{
            new OrderTypeItem(
                    OrderDisplayType.MARKET,
                    new BoxedString.Plain("Market Buy"),
                    new BoxedString.Plain("We'll execute your order immediately at the best current market price."),
                    OrderTypeLimitItem.INSTANCE,
                    true
            ),
            new OrderTypeItem(
                    OrderDisplayType.LIMIT_ORDER_1D,
                    new BoxedString.Plain("Limit Buy (today only)"),
                    new BoxedString.Plain("Set your price, we\u2019ll automatically execute the order if it hits. Valid until 17:30."),
                    OrderTypeLimitItem.INSTANCE,
                    false
            ),
            new OrderTypeItem(
                    OrderDisplayType.BASIC,
                    new BoxedString.Plain("Zero Buy"),
                    new BoxedString.Plain("Pay zero commission. This order executes today after 16:00"),
                    new BoxedString.WithArguments(
                            R.plurals.order_type_extra_description_remaining_orders,
                            2,
                            2
                    ),
                    OrderTypeLimitItem.INSTANCE,
                    false
            )
    });
}
