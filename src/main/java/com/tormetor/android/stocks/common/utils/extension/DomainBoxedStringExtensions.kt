package com.tormetor.android.stocks.common.utils.extension

import android.content.Context
import com.tormetor.android.stocks.common.domain.BoxedString

/** The text that the model layer's string stands for, read from the string's side (see [Context.unbox]). */
fun BoxedString.unbox(context: Context): String = context.unbox(this)
