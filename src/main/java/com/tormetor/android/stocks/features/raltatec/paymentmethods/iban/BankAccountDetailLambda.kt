/*
 * Holds the arguments of one ColumnScope.BankAccountDetail call, so Compose can rerun that call
 * later as a restart block with the composer it is handed.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.iban

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class BankAccountDetailLambda(
    private val `$receiver`: ColumnScope,
    private val `$icon`: Int,
    private val `$value`: String,
    private val `$modifier`: Modifier,
    private val `$$changed`: Int,
    private val `$$default`: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    // ORing 1 into the saved changed flags marks the rerun as forced, so the call is not skipped;
    // the p2 argument is ignored.
    `$receiver`.BankAccountDetail(`$icon`, `$value`, `$modifier`, p1, updateChangedFlags(`$$changed` or 1), `$$default`)
  }
}
