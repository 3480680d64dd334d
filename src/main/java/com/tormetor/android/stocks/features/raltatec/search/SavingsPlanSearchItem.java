/*
 * An abstract base for search list items, each identifiable through Identifiable.
 */
package com.tormetor.android.stocks.features.raltatec.search;

import identity.Identifiable;

public abstract class SavingsPlanSearchItem implements Identifiable {
}
