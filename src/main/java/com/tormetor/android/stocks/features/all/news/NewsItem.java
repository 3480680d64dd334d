/*
 * Declares a news entry type that adds no members beyond Identifiable.
 */
package com.tormetor.android.stocks.features.all.news;

import identity.Identifiable;

public interface NewsItem extends Identifiable {
}
