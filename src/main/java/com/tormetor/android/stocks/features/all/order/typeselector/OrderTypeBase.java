/*
 * Abstract class with no members, extended by OrderTypeLimitItem and UnavailableOrderType.
 */
package com.tormetor.android.stocks.features.all.order.typeselector;

public abstract class OrderTypeBase {
}
