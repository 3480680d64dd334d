/*
 * Declares an interface with no members, imposing nothing on implementers.
 */
package com.tormetor.android.stocks.features.all.assetlist;

public interface AssetListOption {}
