package com.tormetor.android.stocks.ui.numberpad

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_face.e9_2

@Composable
internal fun NumberPadTextKeyLabel(key: String) {
  // Shows the key's label as its visible text.
  Text(
    text = key,
    style = e9_2.h(24),
  )
}
