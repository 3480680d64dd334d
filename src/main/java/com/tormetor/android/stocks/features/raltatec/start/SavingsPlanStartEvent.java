/*
 * Abstract base class with no members, extended by SavingsPlanStartOpened in this package.
 */
package com.tormetor.android.stocks.features.raltatec.start;

public abstract class SavingsPlanStartEvent {
}
