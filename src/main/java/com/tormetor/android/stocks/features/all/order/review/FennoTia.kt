/*
 * Review-dialog row with a label, drawable resource and downloading flag.
 */
package com.tormetor.android.stocks.features.all.order.review

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString

data class FennoTia(
    val label: BoxedString,
    val drawable: Int,
    val isDownloading: Boolean,
) : ReviewDialogBase() {
    /**
     * Accepts only a Simple label and fills in the ic_download drawable.
     */
    constructor(label: BoxedString.Simple, isDownloading: Boolean) : this(label, R.drawable.ic_download, isDownloading)
}
