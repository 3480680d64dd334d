package com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.iban

import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import com.tormetor.android.stocks.ui.util.TrailingSpaceSpan

class IbanSpacingWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Nothing happens here.
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Nothing happens here.
    }

    override fun afterTextChanged(editable: Editable?) {
        if (editable == null) return

        // Remove the spans added on the previous change
        editable.getSpans(0, editable.length, TrailingSpaceSpan::class.java).forEach {
            editable.removeSpan(it)
        }

        // Add a trailing space span after every N characters, but not after the last character
        (1..((editable.length - 1) / N)).forEach {
            val index = (N * it)
            // Spans leave the characters unchanged.
            editable.setSpan(
                TrailingSpaceSpan(),
                index - 1,
                index,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    companion object {
        private const val N = 4
    }
}
