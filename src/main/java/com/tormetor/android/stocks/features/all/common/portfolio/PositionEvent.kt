package com.tormetor.android.stocks.features.all.common.portfolio

/** A change to the user's position on a security, from the portfolio topic. */
sealed class PositionEvent
