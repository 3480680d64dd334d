package com.tormetor.android.stocks.ui.compose

import androidx.compose.foundation.text.u_2
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.common.domain.BoxedString

/** The text that this stands for, in the current composition. */
@Composable
fun BoxedString.resolve(): String = u_2.Q(this)
