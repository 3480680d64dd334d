/*
 * Exposes a shared INSTANCE of this SavingsPlanState, which holds no fields of its own.
 */
package com.tormetor.android.stocks.features.raltatec.setup;

public final class SavingsPlanLoadingState implements SavingsPlanState {

    public static final SavingsPlanLoadingState INSTANCE = new SavingsPlanLoadingState();
}
