/*
 * Supplies the bid of a captured SecurityState on demand, yielding null when the state itself is
 * null.
 */
package com.tormetor.android.stocks.features.all.product

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ProductTitleBidLambda(
    private val state: SecurityState?,
) : Lambda<String?>(0), Function0<String?> {
    override fun invoke(): String? {
        return state?.bid
    }
}
