package com.tormetor.android.stocks.ui.theme

import androidx.compose.ui.text.TextStyle
import com.google.android.gms.internal.mlkit_common.q_2
import com.google.android.gms.internal.mlkit_vision_common.i8_2

/** Running text: the regular (book) face of [fontSize] sp. */
fun regularTextStyle(fontSize: Int): TextStyle = q_2.q(fontSize)

/** Emphasised text: the bold (demi) face of [fontSize] sp. */
fun boldTextStyle(fontSize: Int): TextStyle = i8_2.A(fontSize)

/** Body copy under a title: the regular face of [fontSize] sp. */
fun bodyTextStyle(fontSize: Int): TextStyle = regularTextStyle(fontSize)

/** Titles: the bold face of [fontSize] sp. */
fun titleTextStyle(fontSize: Int): TextStyle = boldTextStyle(fontSize)

/** Large headline figures: the bold face of [fontSize] sp. */
fun headlineTextStyle(fontSize: Int): TextStyle = boldTextStyle(fontSize)
