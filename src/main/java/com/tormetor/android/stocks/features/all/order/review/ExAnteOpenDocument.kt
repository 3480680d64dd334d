/*
 * Review action carrying an input stream for a document.
 */
package com.tormetor.android.stocks.features.all.order.review

import java.io.InputStream

public data class ExAnteOpenDocument(

  public val inputStream: InputStream,
) : ReviewActionBase()
