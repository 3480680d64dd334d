/*
 * Names which of two input views, amount or quantity, is selected.
 */
package com.tormetor.android.stocks.features.all.order.input.model

enum class SelectedView {
    AMOUNT, QUANTITY
}
