/*
 * Provides two singleton markers, LOADING and EMPTY, told apart only by reference identity.
 */
package com.tormetor.android.stocks.features.all.news.aggregated;

public final class AggregatedSourceType extends AggregatedSource {

    public static final AggregatedSourceType LOADING = new AggregatedSourceType();

    public static final AggregatedSourceType EMPTY = new AggregatedSourceType();
}
