package com.tormetor.android.stocks.domain.model.user

enum class StatusReason {
    REGULAR, RENRAVO, TIN
}
