/*
 * Returns the restriction message of a fixed LoadedState, or null when it has none.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.BoxedString

internal class RestrictionMessageProvider(
    private val state: LoadedState,
) : () -> BoxedString? {
    override fun invoke(): BoxedString? = state.restrictionMessage
}
