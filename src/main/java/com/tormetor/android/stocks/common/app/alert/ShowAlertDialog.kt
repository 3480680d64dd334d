package com.tormetor.android.stocks.common.app.alert

import androidx.fragment.app.FragmentActivity

/**
 * Shows an alert dialog on the provided activity.
 */
internal fun showAlertDialog(dialog: AlertDialogFragment, activity: FragmentActivity) {
  // Every alert uses this same tag, so a lookup by tag cannot tell concurrent alerts apart.
  dialog.show(activity.supportFragmentManager, "AlertDialogFragment")
}
