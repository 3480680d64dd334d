/*
 * Holds the PortfolioQueryApi passed in as a public final field and adds no methods to
 * LogbookDependencies.
 */
package com.tormetor.android.stocks.features.all.logbook;

import api.PortfolioQueryApi;

public final class LogbookDependenciesImpl implements LogbookDependencies {
    public final PortfolioQueryApi dataSource;

    public LogbookDependenciesImpl(PortfolioQueryApi dataSource) {
        this.dataSource = dataSource;
    }
}
