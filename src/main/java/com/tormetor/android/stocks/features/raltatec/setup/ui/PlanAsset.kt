/*
 * Holds one plan asset row's text fields, focus flag and optional validity value for display.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

import com.tormetor.android.stocks.common.domain.BoxedString

data class PlanAsset(
    val id: String,
    val name: String,
    val amount: String,
    val allocation: String,
    val hasFocus: Boolean,
    val validity: BoxedString?
)
