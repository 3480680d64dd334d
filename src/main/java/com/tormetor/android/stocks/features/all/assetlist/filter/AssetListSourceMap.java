/*
 * Builds a lookup table that turns an AssetListSource constant's ordinal into a case number:
 * CRYPTO gives 1, ETC 2 and ETF 3.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter;

import com.tormetor.android.stocks.features.all.assetlist.AssetListSource;

/* Maps AssetListSource ordinals to switch case labels. */
public abstract class AssetListSourceMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$features$all$assetlist$AssetListSource;

    static {
        int[] is = new int[AssetListSource.values().length];
        // Each store sits in its own try, so a constant missing at run time is skipped and its
        // slot stays 0, matching no case.
        try {
            is[AssetListSource.CRYPTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AssetListSource.ETC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[AssetListSource.ETF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$features$all$assetlist$AssetListSource = is;
    }
}
