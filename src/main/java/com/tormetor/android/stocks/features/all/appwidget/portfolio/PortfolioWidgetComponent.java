package com.tormetor.android.stocks.features.all.appwidget.portfolio;

/**
 * Declares no members; injectService casts the result of generatedComponent to it.
 */
public interface PortfolioWidgetComponent {}
