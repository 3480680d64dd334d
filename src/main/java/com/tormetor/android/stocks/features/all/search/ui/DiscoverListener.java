/*
 * An interface with no methods; ResourceId implements it purely to be usable as this type.
 */
package com.tormetor.android.stocks.features.all.search.ui;

public interface DiscoverListener {
}
