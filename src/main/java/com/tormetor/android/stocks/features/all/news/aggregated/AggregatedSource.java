/*
 * Declares an empty abstract base class that aggregated source values extend.
 */
package com.tormetor.android.stocks.features.all.news.aggregated;

public abstract class AggregatedSource {

}
