/*
 * Maps each listed AssetListSource ordinal to a case number from 1 to 9 in the order written, so a
 * switch over this array picks its branch by that number.
 */
package com.tormetor.android.stocks.features.all.assetlist;

// Таблица порядковых номеров AssetListSource для оператора switch.
public abstract class AssetListSourceSwitchMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$features$all$assetlist$AssetListSource;

    static {
        // The array is sized by values().length, so every constant has a slot, and any constant
        // not listed below keeps 0.
        int[] map = new int[AssetListSource.values().length];
        // The numbers differ from AssetListSourceSwitchMapB; for example, CRYPTO is 6 here but 7
        // there, so a switch must read the table it was written against.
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
            map[AssetListSource.MARKET_INDEX.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[AssetListSource.NEWLY_ADDED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[AssetListSource.CRYPTO.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[AssetListSource.ETC.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[AssetListSource.ETF.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[AssetListSource.AVAILABLE_CASH.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$features$all$assetlist$AssetListSource = map;
    }
}
