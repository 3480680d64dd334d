/*
 * Offers two distinct shared action instances, refresh and retry, which can only be told apart by
 * identity because the class has no fields.
 */
package com.tormetor.android.stocks.features.all.search.availablecash;

public final class AvailableCashActionObject implements AvailableCashAction {
    public static final AvailableCashActionObject refresh = new AvailableCashActionObject();
    public static final AvailableCashActionObject retry = new AvailableCashActionObject();
}
