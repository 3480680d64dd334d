/*
 * Exposes one shared instance of a stateless SupportDestination subtype.
 */
package com.tormetor.android.stocks.features.all.settings.support;

public final class SupportDefaultDestination extends SupportDestination {
    public static final SupportDefaultDestination instance = new SupportDefaultDestination();
}
