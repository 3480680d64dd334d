/*
 * An empty abstract base; ProductProfileDefaultEvent extends it.
 */
package com.tormetor.android.stocks.features.all.product;

public abstract class ProductProfileEvent {
}
