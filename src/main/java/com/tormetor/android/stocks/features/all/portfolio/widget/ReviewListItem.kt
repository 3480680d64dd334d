package com.tormetor.android.stocks.features.all.portfolio.widget

/** A line of the account card's list: a labelled value or the markets-closed message. */
abstract class ReviewListItem
