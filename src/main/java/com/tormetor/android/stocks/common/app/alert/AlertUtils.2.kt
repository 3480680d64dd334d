package com.tormetor.android.stocks.common.app.alert

import androidx.fragment.app.FragmentActivity
import com.tormetor.android.stocks.common.domain.BoxedString

object AlertUtils {

  /**
   * @param[title] The title of the alert, may be `null`.
   * @param[message] The message to be displayed, may be `null`.
   */
  suspend fun showAlertAsync(
      activity: FragmentActivity,
      alertStyle: AlertStyle,
      title: String?,
      message: String?
  ): AlertResult {
    // A null title or message stays null instead of being boxed as an empty string.
    val dialog = AlertDialogContent(
        style = alertStyle,
        text = title?.let { BoxedString.Plain(it) },
        message = message?.let { BoxedString.Plain(it) }
    )

    // The call suspends until showAlertWithResult returns its result.
    return AlertDialogFragment.showAlertWithResult(
        activity = activity,
        dialog = dialog
    )
  }
}
