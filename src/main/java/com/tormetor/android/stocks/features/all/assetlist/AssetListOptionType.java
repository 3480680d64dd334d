/*
 * Declares no members; AssetListNoneOption implements it as a stateless option.
 */
package com.tormetor.android.stocks.features.all.assetlist;

public interface AssetListOptionType {
}
