/*
 * Holds an integer label and a text description as one entry in a review list.
 */
package com.tormetor.android.stocks.features.all.portfolio.widget

data class PortfolioValue(
    val label: Int,
    val description: String
) : ReviewListItem()
