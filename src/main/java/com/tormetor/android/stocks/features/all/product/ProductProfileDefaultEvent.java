/*
 * Offers four distinct shared event instances. Since equals is not overridden, each one equals
 * only itself, so callers tell them apart by identity.
 */
package com.tormetor.android.stocks.features.all.product;

public final class ProductProfileDefaultEvent extends ProductProfileEvent {
    
    public static final ProductProfileDefaultEvent primary = new ProductProfileDefaultEvent();
    public static final ProductProfileDefaultEvent secondary = new ProductProfileDefaultEvent();
    public static final ProductProfileDefaultEvent tertiary = new ProductProfileDefaultEvent();
    public static final ProductProfileDefaultEvent quaternary = new ProductProfileDefaultEvent();
}
