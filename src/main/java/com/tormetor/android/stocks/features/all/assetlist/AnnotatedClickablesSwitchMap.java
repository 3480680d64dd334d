/*
 * Maps AnnotatedClickables ordinals to case numbers: AboutEtf to 1, AboutCryptoCommission to 2,
 * and every other ordinal to 0.
 */
package com.tormetor.android.stocks.features.all.assetlist;

// Таблица порядковых номеров AnnotatedClickables для оператора switch.
public abstract class AnnotatedClickablesSwitchMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$features$all$assetlist$AnnotatedClickables;

    static {
        int[] map = new int[AnnotatedClickables.values().length];
        // A constant missing at run time leaves its slot at 0 instead of failing class
        // initialization.
        try {
            map[AnnotatedClickables.AboutEtf.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnnotatedClickables.AboutCryptoCommission.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$features$all$assetlist$AnnotatedClickables = map;
    }
}
