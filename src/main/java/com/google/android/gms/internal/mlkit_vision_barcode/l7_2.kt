package com.google.android.gms.internal.mlkit_vision_barcode

import android.widget.TextView
import com.tormetor.android.stocks.common.BoxedString
import com.tormetor.android.stocks.common.utils.extension.unbox

/** The binding adapter that shows a boxed string on a text view; null clears the text. */
@Suppress("ClassName")
object l7_2 {
    @JvmStatic
    fun a(view: TextView, text: com.tormetor.android.stocks.common.domain.BoxedString?) {
        view.text = text?.let { view.context.unbox(it) }
    }

    @JvmStatic
    fun a(view: TextView, text: BoxedString?) {
        view.text = text?.let { view.context.unbox(it) }
    }
}
