/*
 * Event subclass with no fields, offered as a single shared INSTANCE.
 */
package com.tormetor.android.stocks.features.raltatec.start;

public final class SavingsPlanStartOpened extends SavingsPlanStartEvent {

    public static final SavingsPlanStartOpened INSTANCE = new SavingsPlanStartOpened();
}
