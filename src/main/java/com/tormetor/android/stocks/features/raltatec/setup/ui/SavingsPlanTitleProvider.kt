/*
 * Returns state.header.title as a BoxedString, read fresh on each call; turning it into text is
 * left to the caller.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

import com.tormetor.android.stocks.common.domain.BoxedString

@Suppress("FunctionName")
internal class SavingsPlanTitleProvider(
    private val state: SavingsPlanSetupState,
) : () -> BoxedString {

    override fun invoke(): BoxedString = state.header.title
}
