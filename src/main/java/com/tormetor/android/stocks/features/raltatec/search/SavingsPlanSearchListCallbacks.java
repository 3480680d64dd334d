package com.tormetor.android.stocks.features.raltatec.search;

import identity.Identifiable;

/**
 * Adds no methods beyond those inherited from Identifiable.
 */
public interface SavingsPlanSearchListCallbacks extends Identifiable {
}
