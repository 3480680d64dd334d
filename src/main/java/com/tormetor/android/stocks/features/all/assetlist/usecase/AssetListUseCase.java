/*
 * Empty marker interface; AssetListSearchUseCase implements it.
 */
package com.tormetor.android.stocks.features.all.assetlist.usecase;

public interface AssetListUseCase {
}
