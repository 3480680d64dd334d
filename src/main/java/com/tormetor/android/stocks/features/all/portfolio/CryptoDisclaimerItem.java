/*
 * Stateless singleton list item whose identity is a fixed ID string, the same for every reference.
 */
package com.tormetor.android.stocks.features.all.portfolio;

import identity.Identifiable;

public final class CryptoDisclaimerItem implements Identifiable {
    public static final CryptoDisclaimerItem INSTANCE = new CryptoDisclaimerItem();

    @Override
    public final String getId() {
        return "CRYPTO_DISCLAIMER";
    }
}
