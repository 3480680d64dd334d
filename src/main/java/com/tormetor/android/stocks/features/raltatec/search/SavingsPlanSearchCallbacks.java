/*
 * An interface with no methods, acting only as a type.
 */
package com.tormetor.android.stocks.features.raltatec.search;

public interface SavingsPlanSearchCallbacks {
}
