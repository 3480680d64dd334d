/*
 * Declares a news item that also reports a timestamp as a long.
 */
package com.tormetor.android.stocks.features.all.news;

public interface TimestampedNews extends NewsItem{

    long getTimestamp();
}
