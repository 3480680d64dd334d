/*
 * Review state pairing a display string with a cause; the exception may be null.
 */
package com.tormetor.android.stocks.features.all.order.review

import com.tormetor.android.stocks.common.domain.BoxedString

public data class InsufficientBalance(

  public val boxedString: BoxedString,

  public val exception: Throwable?,
) : ReviewStateBase()
