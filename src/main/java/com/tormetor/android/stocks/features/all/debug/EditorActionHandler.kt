/*
 * Routes a text field's editor actions to its owner, depending on kind. Kind 0 submits the deposit
 * on the Send action. Any other kind refreshes an error message.
 */
package com.tormetor.android.stocks.features.all.debug

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.tormetor.android.stocks.ui.text.edittext.ErrorEditText

class EditorActionHandler(val owner: KeyEvent.Callback, val kind: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (kind) {
            0 -> {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // Returning true consumes the Send action. For kind 0 the owner must be a
                    // MockDepositActivity, or the cast throws.
                    with(owner as MockDepositActivity) { submitDeposit() }
                    true
                } else {
                    false
                }
            }
            else -> {
                with(owner as ErrorEditText) {refreshErrorMessage()}
                false
            }
        }
    }
}
