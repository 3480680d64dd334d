package com.tormetor.android.stocks.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.utils.extension.unbox

/** The text that this stands for, in the current composition. */
@Composable
fun BoxedString.resolve(): String = LocalContext.current.unbox(this)
