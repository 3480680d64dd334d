/*
 * Lists the states an order can be in, including cancellation outcomes.
 */
package com.tormetor.android.stocks.domain.model.order

enum class OrderState {
  CREATED,
  EXECUTED,
  CANCELLED,
  EXPIRED,
  PENDING,
  REJECTED,
  CANCELLATION_PENDING,
  CANCELLATION_REJECTED
}
