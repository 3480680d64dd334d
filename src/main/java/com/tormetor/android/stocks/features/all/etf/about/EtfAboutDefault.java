/*
 * Exposes a shared instance of a member-free EtfAboutBase subclass through INSTANCE.
 */
package com.tormetor.android.stocks.features.all.etf.about;

public final class EtfAboutDefault
        extends EtfAboutBase {

    public static final EtfAboutDefault INSTANCE = new EtfAboutDefault();
}
