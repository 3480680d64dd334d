/*
 * Exposes a shared instance of a member-free SecondaryInputBase subclass through INSTANCE.
 */
package com.tormetor.android.stocks.features.all.delayedtin.input.secondary;

public final class SecondaryInputDefault
        extends SecondaryInputBase {

    public static final SecondaryInputDefault INSTANCE = new SecondaryInputDefault();
}
