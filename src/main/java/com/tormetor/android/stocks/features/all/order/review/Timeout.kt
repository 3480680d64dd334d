/*
 * Review state holding a display string and a button label resource id.
 */
package com.tormetor.android.stocks.features.all.order.review

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString

/**
 * buttonText falls back to R.string.common_ok when the caller omits it.
 */
public data class Timeout(

  public val boxedString: BoxedString,

  public val buttonText: Int = R.string.common_ok,
) : ReviewStateBase()
