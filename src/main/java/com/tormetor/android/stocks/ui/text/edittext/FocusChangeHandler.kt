/*
 * Routes one focus-change listener to four behaviours picked by kind. Each behaviour casts target
 * to the type it needs: an ErrorEditText, an array of EditTexts, a SelectionHolder or an
 * AlertRepository. If target does not match its kind, the cast throws a ClassCastException the
 * first time focus changes.
 */
package com.tormetor.android.stocks.ui.text.edittext

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.view.ViewCompat

import services.SystemServices

import textinput.AlertRepository
import textinput.SelectionHolder

/**
 * Handles focus changed events; [kind] selects what [target] is and how it reacts.
 */
class FocusChangeHandler(
    val target: Any,
    val kind: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val view = target as ErrorEditText
                // The error message is refreshed on losing focus and before the tint is computed,
                // so the tint reads hasError after that refresh.
                if (!hasFocus) view.refreshErrorMessage()
                ViewCompat.setBackgroundTintList(
                    view.binding.indicator,
                    view.resolveStateColor(
                        hasFocus,
                        !view.hasError,
                    ),
                )
            }
            1 -> {
                val editTexts = target as Array<EditText>
                for (editText in editTexts) {
                    // Returns as soon as any field in the array has focus. The code below runs
                    // only when none of them does.
                    if (editText.hasFocus()) return
                }
                // No field of the group keeps focus: hide the keyboard
                val inputMethodManager: InputMethodManager? =
                    SystemServices.getSystemService(v.context, InputMethodManager::class.java)
                inputMethodManager?.hideSoftInputFromWindow(v.windowToken, 0)
            }
            2 -> {
                val view = target as SelectionHolder
                // Re-applies the holder's current selection unchanged, both when focus is gained
                // and when it is lost.
                view.setSelection(view.getSelection())
            }
            else -> {
                val view = target as AlertRepository
                view.focused = hasFocus
                view.refresh()
                // On blur, refresh runs before the view is hidden and pendingUpdate is cleared, so
                // refresh still sees the earlier values of both.
                if (!hasFocus) {
                    view.setVisible(false)
                    view.pendingUpdate = false
                }
            }
        }
    }
}
