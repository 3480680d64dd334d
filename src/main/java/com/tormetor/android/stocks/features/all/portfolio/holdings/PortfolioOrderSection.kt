/*
 * Pairs a list of orders with one expanded flag for the whole section.
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

data class PortfolioOrderSection(
    val expanded: Boolean,
    val orders: List<PortfolioOrder>
)
