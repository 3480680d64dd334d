/*
 * Holds the receiver, the processedBy text, the click callback and the changed flags of one
 * ColumnScope.ProcessedByText call. Compose reruns that call with a new composer and ORs 1 into
 * the flags to force it, leaving p2 unused.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.iban

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class ProcessedByTextLambda(
    private val `$receiver`: ColumnScope,
    private val `$processedBy`: String,
    private val `$onClick`: Function0<Unit>,
    private val `$$changed`: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    `$receiver`.ProcessedByText(`$processedBy`, `$onClick`, p1, updateChangedFlags(`$$changed` or 1))
  }
}
