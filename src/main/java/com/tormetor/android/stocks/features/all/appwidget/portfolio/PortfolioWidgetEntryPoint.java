/*
 * Declares no members; inject casts the receiver's generated component to it for type 0.
 */
package com.tormetor.android.stocks.features.all.appwidget.portfolio;

public interface PortfolioWidgetEntryPoint {}
