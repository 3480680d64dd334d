/*
 * Title and checked state of one switch row in the toggle list.
 */
package com.tormetor.android.stocks.features.all.debug

data class FlagUiModel(
    val title: String,
    val isChecked: Boolean
)
