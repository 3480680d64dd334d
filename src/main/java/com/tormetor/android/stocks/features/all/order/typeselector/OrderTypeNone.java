/*
 * Exposes one shared instance under OrderTypeSelectorBase, not OrderTypeBase.
 */
package com.tormetor.android.stocks.features.all.order.typeselector;

public final class OrderTypeNone extends OrderTypeSelectorBase {
  public static final OrderTypeNone INSTANCE = new OrderTypeNone();
}
