/*
 * Defines a stateless option type in which every instance equals every other, all hash to one
 * fixed value and each prints as None.
 */
package com.tormetor.android.stocks.features.all.assetlist;

public final class AssetListNoneOption implements AssetListOptionType {

    public static final AssetListNoneOption instance = new AssetListNoneOption();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof AssetListNoneOption)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return -2027414746;
    }

    @Override
    public final String toString() {
        return "None";
    }
}
