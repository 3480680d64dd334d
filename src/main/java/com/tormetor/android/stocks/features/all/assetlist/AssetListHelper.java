/*
 * Declares a final class with no members or behavior.
 */
package com.tormetor.android.stocks.features.all.assetlist;

public final class AssetListHelper {}
