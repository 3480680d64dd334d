/*
 * Abstract class that declares no members and no constructors.
 */
package com.tormetor.android.stocks.features.all.product.order.details;

public abstract class OrderDetailsBase {
}
