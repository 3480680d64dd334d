package com.tormetor.android.stocks.features.all.product;

/**
 * An abstract class with no members that can serve only as a supertype.
 */
public abstract class ProductDetailsBase {
}
