package com.tormetor.android.stocks.common.utils.extension

import android.widget.TextView
import com.tormetor.android.stocks.common.BoxedString

/** The binding adapter that shows a boxed string on a text view; null clears the text. */
object BoxedStringBindingAdapters {
    @JvmStatic
    fun setText(view: TextView, text: com.tormetor.android.stocks.common.domain.BoxedString?) {
        view.text = text?.let { view.context.unbox(it) }
    }

    @JvmStatic
    fun setText(view: TextView, text: BoxedString?) {
        view.text = text?.let { view.context.unbox(it) }
    }
}
