/*
 * Empty interface with no members, serving only as a common type.
 */
package com.tormetor.android.stocks.features.all.portfolio.chart;

public interface ChartEvent {
}
