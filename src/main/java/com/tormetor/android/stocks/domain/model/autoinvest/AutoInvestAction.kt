/*
 * Lists the two auto-invest actions, ADD and REMOVE, with no data.
 */
package com.tormetor.android.stocks.domain.model.autoinvest

enum class AutoInvestAction {
    ADD,
    REMOVE
}
