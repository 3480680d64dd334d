package com.tormetor.android.stocks.features.all.logbook

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import com.google.crypto.tink.internal.u_2

/**
 * Back-arrow icon, drawn without a content description.
 */
internal val LogbookScreenLambda2: @Composable () -> Unit = {
  Icon(
    painter = u_2.h(R.drawable.ic_back_arrow), 
    contentDescription = null, 
  )
}
