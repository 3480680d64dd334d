/*
 * Exposes one shared instance, used as the tag of every available item.
 */
package com.tormetor.android.stocks.features.all.order.typeselector;

public final class OrderTypeLimitItem extends OrderTypeBase {
  public static final OrderTypeLimitItem INSTANCE = new OrderTypeLimitItem();
}
