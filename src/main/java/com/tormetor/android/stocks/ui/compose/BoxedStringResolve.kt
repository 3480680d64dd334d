package com.tormetor.android.stocks.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.utils.extension.unbox

/** The text that this stands for, in the current composition. */
@Composable
fun BoxedString.resolve(): String = LocalContext.current.unbox(this)

/** The text that this stands for, read with the context of the composition that [composer] runs. */
@OptIn(InternalComposeApi::class)
fun BoxedString.resolve(composer: Composer?): String = composer!!.consume(LocalContext).unbox(this)
