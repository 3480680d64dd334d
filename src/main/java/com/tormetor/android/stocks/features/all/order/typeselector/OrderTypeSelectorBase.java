/*
 * Abstract class with no members, extended by the OrderTypeNone singleton.
 */
package com.tormetor.android.stocks.features.all.order.typeselector;

public abstract class OrderTypeSelectorBase {
}
