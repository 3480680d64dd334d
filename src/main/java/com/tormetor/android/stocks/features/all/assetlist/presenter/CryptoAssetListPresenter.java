package com.tormetor.android.stocks.features.all.assetlist.presenter;

/**
 * Declares no members; the crypto presenter's getData is not part of it.
 */
public interface CryptoAssetListPresenter extends BaseAssetListPresenter {
}
