/*
 * Parcelable payload for an alert: its style plus optional text and message.
 */
package com.tormetor.android.stocks.common.app.alert

import android.os.Parcelable
import com.tormetor.android.stocks.common.BoxedString
import kotlinx.parcelize.Parcelize

@Parcelize
data class AlertDialogContent(
  val style: AlertStyle,
  val text: BoxedString?,
  val message: BoxedString?
) : Parcelable
