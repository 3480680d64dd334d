/*
 * Plain review row pairing a label with a value.
 */
package com.tormetor.android.stocks.features.all.order.review

import com.tormetor.android.stocks.common.domain.BoxedString

data class Regular(val label: BoxedString, val value: BoxedString) : ReviewDialogBase()
