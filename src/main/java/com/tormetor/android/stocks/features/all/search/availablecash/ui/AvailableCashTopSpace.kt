/*
 * Singleton list builder that adds one unkeyed item drawn by AvailableCashScreenLambda1.
 */
package com.tormetor.android.stocks.features.all.search.availablecash.ui

import androidx.compose.foundation.lazy.LazyListScope

internal object AvailableCashTopSpace : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = { AvailableCashScreenLambda1(this) })
    }
}
