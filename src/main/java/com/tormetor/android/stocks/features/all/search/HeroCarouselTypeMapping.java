/*
 * Builds, once at class load, a table indexed by hero carousel item type ordinal. It numbers six
 * types from 1 to 6 in the order RECENTLY_ADDED, GAINERS_AND_LOSERS, CRYPTO, REAL_ETF_LIST, ETC
 * and CONTENTFUL.
 */
package com.tormetor.android.stocks.features.all.search;

import com.tormetor.android.stocks.features.all.search.hero.HeroCarouselItem$Type;

// Ordinal lookup table used by switches over the hero carousel item type.
public abstract class HeroCarouselTypeMapping {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$features$all$search$hero$HeroCarouselItem$Type;

    static {
        // The table is sized to the current constant count, so types not listed, or listed but
        // absent at run time, keep the default 0.
        int[] is = new int[HeroCarouselItem$Type.values().length];
        try {
            is[HeroCarouselItem$Type.RECENTLY_ADDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[HeroCarouselItem$Type.GAINERS_AND_LOSERS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[HeroCarouselItem$Type.CRYPTO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[HeroCarouselItem$Type.REAL_ETF_LIST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[HeroCarouselItem$Type.ETC.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[HeroCarouselItem$Type.CONTENTFUL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$features$all$search$hero$HeroCarouselItem$Type = is;
    }
}
