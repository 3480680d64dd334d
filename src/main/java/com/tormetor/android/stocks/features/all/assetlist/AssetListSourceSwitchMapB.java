/*
 * Maps the same AssetListSource constants to 1 through 9 in a different order, so a switch reading
 * this array branches by these numbers.
 */
package com.tormetor.android.stocks.features.all.assetlist;

// Таблица порядковых номеров AssetListSource для оператора switch.
public abstract class AssetListSourceSwitchMapB {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$features$all$assetlist$AssetListSource;

    static {
        // There is one slot per constant; an unlisted or missing constant stays 0, since each
        // NoSuchFieldError is caught and filling continues.
        int[] map = new int[AssetListSource.values().length];
        try {
            map[AssetListSource.GAINERS_LOSERS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AssetListSource.TAG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[AssetListSource.CONTENTFUL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // ETF gets 4 here against 8 in AssetListSourceSwitchMap, and MARKET_INDEX gets 9
            // against 4, so the two arrays are not interchangeable.
            map[AssetListSource.ETF.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[AssetListSource.NEWLY_ADDED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[AssetListSource.AVAILABLE_CASH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[AssetListSource.CRYPTO.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[AssetListSource.ETC.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[AssetListSource.MARKET_INDEX.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$features$all$assetlist$AssetListSource = map;
    }
}
