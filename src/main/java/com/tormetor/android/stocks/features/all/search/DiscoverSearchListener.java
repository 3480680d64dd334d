package com.tormetor.android.stocks.features.all.search;

/**
 * Declares no members, so implementers owe no methods.
 */
public interface DiscoverSearchListener {
}
