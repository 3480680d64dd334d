package com.tormetor.android.stocks.features.all.common.portfolio

/** A change to one of the user's positions from the portfolio channel: changed or deleted. */
sealed class PositionEvent
