/*
 * Stateless WhatsNewBase variant exposed through a single shared static instance.
 */
package com.tormetor.android.stocks.features.all.whatsnew;

public final class WhatsNewPlaceholder extends WhatsNewBase {
    public static final WhatsNewPlaceholder instance = new WhatsNewPlaceholder();
}
