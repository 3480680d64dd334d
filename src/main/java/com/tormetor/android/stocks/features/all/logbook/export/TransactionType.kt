/*
 * Lists the categories of logbook transactions that an export can cover.
 */
package com.tormetor.android.stocks.features.all.logbook.export

enum class TransactionType {
    Trades,
    Deposits,
    Withdrawals,
    Dividends,
    Fees,
    Interest,
    Tax,
    Others,
}
