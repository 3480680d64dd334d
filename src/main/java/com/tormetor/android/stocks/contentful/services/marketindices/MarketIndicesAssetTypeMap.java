/*
 * Builds a table once, when the class loads, that maps ContentfulAssetType ordinals to case
 * numbers: ALL 1, EQTY 2, CRYPTO 3, ETF 4, ETC 5, and 0 for any other constant, so a switch can
 * index it by ordinal.
 */
package com.tormetor.android.stocks.contentful.services.marketindices;

import com.tormetor.android.stocks.contentful.data.ContentfulAssetType;

// Maps ContentfulAssetType ordinals to switch case labels.
public abstract class MarketIndicesAssetTypeMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$contentful$data$ContentfulAssetType;

    static {
        int[] ordinals = new int[ContentfulAssetType.values().length];
        // A constant missing at run time raises NoSuchFieldError, which is caught here, so its
        // slot stays 0 and the remaining entries are still filled.
        try {
            ordinals[ContentfulAssetType.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ContentfulAssetType.EQTY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ContentfulAssetType.CRYPTO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ContentfulAssetType.ETF.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ContentfulAssetType.ETC.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$contentful$data$ContentfulAssetType = ordinals;
    }
}
