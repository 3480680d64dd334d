/*
 * Exposes one shared AssetListState with no fields through instance.
 */
package com.tormetor.android.stocks.features.all.assetlist;

public final class AssetListEmptyState extends AssetListState {

    public static final AssetListEmptyState instance = new AssetListEmptyState();
}
