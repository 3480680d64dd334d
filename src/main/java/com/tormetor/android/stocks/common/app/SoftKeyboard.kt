package com.tormetor.android.stocks.common.app

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard of [activity]. */
fun hideSoftKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: activity.window.decorView
    inputMethodManager(activity).hideSoftInputFromWindow(view.windowToken, 0)
}

/** Shows the soft keyboard for the focused view of [activity]. */
fun showSoftKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: return
    inputMethodManager(activity).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/** Hides the soft keyboard of [activity]'s focused window. */
fun hideFocusedSoftKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: View(activity)
    inputMethodManager(activity).hideSoftInputFromWindow(view.windowToken, 0)
}

private fun inputMethodManager(activity: Activity) =
    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
