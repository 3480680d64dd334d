/*
 * Abstract base with no members; AssetListEmptyState extends it.
 */
package com.tormetor.android.stocks.features.all.assetlist;

public abstract class AssetListState {}
