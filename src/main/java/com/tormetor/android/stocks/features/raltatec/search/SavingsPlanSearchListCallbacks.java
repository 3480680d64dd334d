package com.tormetor.android.stocks.features.raltatec.search;

import model.Identifiable;

/**
 * Adds nothing beyond Identifiable, so implementers only need what that interface requires.
 */
public interface SavingsPlanSearchListCallbacks extends Identifiable {
}
