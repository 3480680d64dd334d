/*
 * Empty abstract class with no members, so it cannot be instantiated directly.
 */
package com.tormetor.android.stocks.features.all.common.portfolio;

public abstract class PortfolioPlaceholder {
}
