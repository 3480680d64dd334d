/*
 * The two outcomes an alert reports; callers above use CANCEL when nothing was shown.
 */
package com.tormetor.android.stocks.common.app.alert

enum class AlertResult {
  CANCEL,
  ACTION
}
