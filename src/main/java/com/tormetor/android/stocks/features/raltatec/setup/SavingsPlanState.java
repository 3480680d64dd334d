package com.tormetor.android.stocks.features.raltatec.setup;

/**
 * SavingsPlanLoadingState is one implementor; the interface has no members.
 */
public interface SavingsPlanState {
}
