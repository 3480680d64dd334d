package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.user.contract.UserState

/** True for a user who can deposit or trade, or whose account is blocked: one with an account. */
fun UserState.isDepositReadyOrBlocked(): Boolean =
    this == UserState.DEPOSIT || this == UserState.READY || this == UserState.BLOCKED
